/*
 * Builds a three-tab pager for categories, rankings and reservations. initData creates the child
 * fragments through FragmentFactory and selects the tab stored in pendingPosition.
 * setViewPagerItem can be called before or after the pager exists: it always records the position
 * and switches at once only when the adapter is set.
 */
package com.dranoren.dkwgames.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类（底部导航第二页）：游戏分类、热游排行、游戏预约三个标签
 */
public class CategoryMainFragment extends BaseFragment {

    private TabLayout tab_category;
    private ViewPager vp_category;
    private int pendingPosition = 0;//页面建好前要求显示的标签

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_category_main;
    }

    @Override
    public void initView() {
        tab_category = rootView.findViewById(R.id.tab_category);
        vp_category = rootView.findViewById(R.id.vp_category);
    }

    @Override
    public void initData() {
        // Titles follow the order in which the fragments are added below.
        String[] titles = {"分类", "排行", "预约"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.CATEGORY_GAME));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.CATEGORY_TOP_GAME));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.CATEGORY_SUBSCRIBE_GAME));
        vp_category.setAdapter(new VPFAdapter(getChildFragmentManager(), fragments, mContext, titles));
        // A limit of 3 keeps all three tab fragments alive.
        vp_category.setOffscreenPageLimit(fragments.size());
        tab_category.setupWithViewPager(vp_category);
        // Applies a tab requested before the pager was ready. For example, an early
        // setViewPagerItem(2) makes the pager open on "预约"; with no request it stays on 0.
        vp_category.setCurrentItem(pendingPosition);
    }

    @Override
    public void initViewListener() {
    }

    /**
     * 显示第 position 个标签
     */
    public void setViewPagerItem(int position) {
        // The position is recorded even when the switch happens now, so a later initData rebuild
        // reopens the same tab.
        pendingPosition = position;
        if (vp_category != null && vp_category.getAdapter() != null) {
            vp_category.setCurrentItem(position);
        }
    }

    @Override
    public void setViewClick(int viewId) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }
}
