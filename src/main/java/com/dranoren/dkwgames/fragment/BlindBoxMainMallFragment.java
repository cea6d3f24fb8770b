/*
 * Builds a two-tab pager for the blind-box mall, in the same way as the other tab pages. initData
 * turns each FragmentFactory key into a child fragment and gives the fragments and titles to a
 * VPFAdapter on the child fragment manager. It then ties the TabLayout to the ViewPager.
 */
package com.dranoren.dkwgames.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 盲盒商城页：咖币商品与平台币商品两个标签（BlindBoxInsideMallFragment）
 */
public class BlindBoxMainMallFragment extends BaseFragment {

    /**
     * Titles line up by index with keys, so a new tab must be added to both arrays at the same
     * position.
     */
    private final String[] titles = {"咖币商城", "平台币商城"};
    private final String[] keys = {FragmentFactory.Type.BLIND_BOX_MALL_KABI, FragmentFactory.Type.BLIND_BOX_MALL_COIN};
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_blind_box_tabs;
    }

    @Override
    public void initView() {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        // 子页面放在 ChildFragmentManager 中
        if (viewPager.getAdapter() != null) {
            // The build is skipped when the pager already has an adapter, so repeated calls do not
            // create a second pair of child fragments.
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String key : keys) {
            fragments.add(FragmentFactory.getFragemnt(key));
        }
        viewPager.setAdapter(new VPFAdapter(getChildFragmentManager(), fragments, mContext, titles));
        // With two pages, a limit of 2 keeps both tabs' fragments alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initViewListener() {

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
