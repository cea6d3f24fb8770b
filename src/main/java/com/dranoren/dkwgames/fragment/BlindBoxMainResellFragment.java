/*
 * Builds a two-tab pager for resale, the same way as the other tab pages. It adds setCurrentTab,
 * which lets a caller jump to a tab and refresh it. initData must have set the adapter before
 * setCurrentTab is called, because that method casts and reads the pager's adapter.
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
 * 寄售中心页：寄售中心与我的成交两个标签（BlindBoxInsideResellFragment）
 */
public class BlindBoxMainResellFragment extends BaseFragment {

    /**
     * Titles are index-aligned with keys, and setCurrentTab positions follow this same order.
     */
    private final String[] titles = {"寄售中心", "我的成交"};
    private final String[] keys = {FragmentFactory.Type.BLIND_BOX_RESELL_CENTER, FragmentFactory.Type.BLIND_BOX_MY_DEAL};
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
            // An existing adapter means the pages already exist; returning here keeps the child
            // fragments from being built twice.
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String key : keys) {
            fragments.add(FragmentFactory.getFragemnt(key));
        }
        viewPager.setAdapter(new VPFAdapter(getChildFragmentManager(), fragments, mContext, titles));
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initViewListener() {

    }

    /**
     * 切换到第 position 个标签（0 寄售中心，1 我的成交），并刷新该页
     */
    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
        // Gets the fragment the adapter holds at that position. Only a
        // BlindBoxInsideResellFragment gets refresh(); for example, setCurrentTab(1) switches to
        // the second tab and reloads it only if that page is of that type.
        Fragment fragment = ((VPFAdapter) viewPager.getAdapter()).getItem(position);
        if (fragment instanceof BlindBoxInsideResellFragment) {
            ((BlindBoxInsideResellFragment) fragment).refresh();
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
