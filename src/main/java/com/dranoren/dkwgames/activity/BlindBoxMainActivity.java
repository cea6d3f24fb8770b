/*
 * Hosts five fragments under a bottom navigation bar and switches between them by hiding the
 * current fragment and showing or creating the selected one. TABS and MENU_IDS are parallel
 * arrays, so a menu id's index picks both the fragment type and its slot in fragments. currentTab
 * holds the visible index and stays -1 until the first tab is shown. jumpToResell lets a child
 * screen move the user to the consignment tab and choose one of its inner tabs.
 */
package com.dranoren.dkwgames.activity;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.fragment.BlindBoxMainResellFragment;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.mvp.view.BLindBoxView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 盲盒主页面：底部导航切换盲盒首页、商城、寄售中心、仓库与符石兑换
 */
public class BlindBoxMainActivity extends BaseActivity implements BLindBoxView,
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * 与底部导航菜单的顺序一致
     */
    private static final String[] TABS = {
            FragmentFactory.Type.BLIND_BOX_MAIN,
            FragmentFactory.Type.BLIND_BOX_MALL,
            FragmentFactory.Type.BLIND_BOX_RESELL,
            FragmentFactory.Type.BLIND_BOX_DEPOSITORY,
            FragmentFactory.Type.BLIND_BOX_EXCHANGE};
    /**
     * Must stay in the same order as TABS. For example, R.id.menu_blind_box_depository is at index
     * 3, which selects BLIND_BOX_DEPOSITORY.
     */
    private static final int[] MENU_IDS = {
            R.id.menu_blind_box_main,
            R.id.menu_blind_box_mall,
            R.id.menu_blind_box_resell,
            R.id.menu_blind_box_depository,
            R.id.menu_blind_box_exchange};
    /**
     * Index of BLIND_BOX_RESELL in both TABS and MENU_IDS.
     */
    private static final int RESELL_TAB = 2;

    private final Fragment[] fragments = new Fragment[TABS.length];
    private BottomNavigationView btnnv_bottom;
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blind_box_change;
    }

    @Override
    public void initView() {
        btnnv_bottom = findViewById(R.id.btnnv_bottom);
    }

    @Override
    public void initData() {
        showTab(0);
    }

    @Override
    public void initListener() {
        btnnv_bottom.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        for (int i = 0; i < MENU_IDS.length; i++) {
            if (MENU_IDS[i] == item.getItemId()) {
                showTab(i);
                return true;
            }
        }
        // Returning false for an id that is not in MENU_IDS tells the navigation bar not to mark
        // that item as selected.
        return false;
    }

    /**
     * 显示第 index 个页面，首次显示时创建
     */
    private void showTab(int index) {
        // Reselecting the visible tab does nothing. This also makes a second showTab call for the
        // same index harmless.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        } else {
            // On the first call no tab is tracked yet. After the activity is recreated, the
            // FragmentManager may already hold fragments under these tags, and hiding them keeps
            // old pages from showing underneath the new one.
            for (String tag : TABS) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
                if (restored != null) {
                    transaction.hide(restored);
                }
            }
        }
        if (fragments[index] == null) {
            // A restored fragment found by its tag is reused before a new one is created, so a
            // recreated activity does not add a second copy.
            fragments[index] = getSupportFragmentManager().findFragmentByTag(TABS[index]);
        }
        if (fragments[index] == null) {
            fragments[index] = FragmentFactory.getFragemnt(TABS[index]);
            transaction.add(R.id.fl_main, fragments[index], TABS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the transaction immediately, so fragments[index] is attached when a
        // caller such as jumpToResell uses it right afterwards.
        transaction.commitNow();
        currentTab = index;
    }

    /**
     * 寄售成功后切换到寄售中心的第 position 个标签（1 为我的成交）
     */
    @Override
    public void jumpToResell(int position) {
        // setSelectedItemId moves the bar's highlight. showTab then makes sure
        // fragments[RESELL_TAB] exists and is visible before the cast on the next line.
        btnnv_bottom.setSelectedItemId(MENU_IDS[RESELL_TAB]);
        showTab(RESELL_TAB);
        ((BlindBoxMainResellFragment) fragments[RESELL_TAB]).setCurrentTab(position);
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
