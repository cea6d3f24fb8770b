/*
 * Hosts the four storage tabs in a ViewPager under a TabLayout and routes one shared recovery
 * button to whichever tab is showing. bindRecovery is the single place that sets the button's
 * visibility and click target. It runs once at setup, on every page change and after any child
 * fragment's view is created. onResume asks each tab that is a BlindBoxInsideDepositoryFragment to
 * reload.
 */
package com.dranoren.dkwgames.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 盲盒仓库页：仓库、申请中、已发货、已完成四个标签（BlindBoxInsideDepositoryFragment）。
 * 批量回收按钮 img_recovery 在本页布局中，点击交给当前显示的标签页；只有仓库与申请中两页显示它
 */
public class BlindBoxMainDepositoryFragment extends BaseFragment {

    private final String[] titles = {"仓库", "申请中", "已发货", "已完成"};
    /**
     * Same order as titles: index i of titles, keys and fragments all describe the same tab.
     */
    private final String[] keys = {FragmentFactory.Type.BLIND_BOX_CHOOSE, FragmentFactory.Type.BLIND_BOX_RECOVERY,
            FragmentFactory.Type.BLIND_BOX_RECEIVE, FragmentFactory.Type.BLIND_BOX_COMPLETE};
    /**
     * Filled once in initData; its order is the pager order, and bindRecovery indexes it by page
     * position.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView img_recovery;
    private View fl_recovery;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_blind_box_main_depository;
    }

    @Override
    public void initView() {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        img_recovery = rootView.findViewById(R.id.img_recovery);
        fl_recovery = rootView.findViewById(R.id.fl_recovery);
    }

    @Override
    public void initData() {
        // An adapter means the tabs were already built; returning here keeps a second set of four
        // fragments from being added to the list.
        if (viewPager.getAdapter() != null) {
            return;
        }
        for (String key : keys) {
            fragments.add(FragmentFactory.getFragemnt(key));
        }
        // 每个标签页建好视图时都会把回收按钮的点击设成自己，这里再交还给当前页
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                              @Nullable Bundle savedInstanceState) {
                // Runs for every child view creation, whatever fragment f is, and rebinds to the
                // current page rather than to f.
                bindRecovery(viewPager.getCurrentItem());
            }
        }, false);
        // Child fragment manager, so the tab fragments belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new VPFAdapter(getChildFragmentManager(), fragments, mContext, titles));
        // A limit equal to the tab count keeps all four pages alive, so each page's view is
        // created up front and kept.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Binds the first tab at once, before any page change is reported.
        bindRecovery(0);
    }

    @Override
    public void initViewListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page switch moves the button's click target to the newly selected tab.
                bindRecovery(position);
            }
        });
    }

    private void bindRecovery(int position) {
        // Positions 0 and 1 show the button and 2 and 3 hide it; switching to the tab at position
        // 2 hides it.
        fl_recovery.setVisibility(position <= 1 ? View.VISIBLE : View.GONE);
        // Each tab fragment must implement View.OnClickListener, or this cast throws
        // ClassCastException. The listener is set even when the container is hidden.
        img_recovery.setOnClickListener((View.OnClickListener) fragments.get(position));
    }

    /**
     * 从发货、回收页面返回时重新加载各标签页
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only tabs of type BlindBoxInsideDepositoryFragment are reloaded; other entries are
        // skipped.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BlindBoxInsideDepositoryFragment) {
                ((BlindBoxInsideDepositoryFragment) fragment).resetRequest();
            }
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
