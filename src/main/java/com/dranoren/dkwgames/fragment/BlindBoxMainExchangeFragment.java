/*
 * Builds a four-tab pager for rune exchange and rune records. initView finds the TabLayout and
 * ViewPager. initData then creates one child fragment per key through FragmentFactory and passes
 * them, with the matching titles, to a VPFAdapter on the child fragment manager. Last, it links
 * the tabs to the pager.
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
 * 符石兑换页：平台币兑换金符石、咖币兑换银符石（RuneExchangeFragment），符石消耗与兑换记录（BlindBoxRecordFragment）
 */
public class BlindBoxMainExchangeFragment extends BaseFragment {

    /**
     * Tab titles are index-aligned with keys: titles[i] labels the page built from keys[i], so
     * both arrays must keep the same length and order.
     */
    private final String[] titles = {"金符石", "银符石", "消耗记录", "兑换记录"};
    private final String[] keys = {FragmentFactory.Type.RUNE_GOLD_EXCHANGE, FragmentFactory.Type.RUNE_SILVER_EXCHANGE, FragmentFactory.Type.RECORD_CONSUME, FragmentFactory.Type.RECORD_EXCHANGE};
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
            // An adapter that is already set means the pages were built on this view, so a repeat
            // call returns here instead of creating a second set of child fragments.
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String key : keys) {
            fragments.add(FragmentFactory.getFragemnt(key));
        }
        viewPager.setAdapter(new VPFAdapter(getChildFragmentManager(), fragments, mContext, titles));
        // A limit equal to the page count (4 here) keeps every tab's fragment alive while the user
        // swipes between tabs.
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
