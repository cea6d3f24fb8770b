/*
 * Shows VIP privileges in one of two modes chosen by jump_page_flag. An index outside 0..8 hides
 * the tab strip and shows the level overview fragment. A valid index shows a horizontal strip of
 * the nine privilege names and that privilege's page. Privilege pages are made once, cached in
 * pages, and switched by hide/show inside fl_content, so each keeps its state. The upgrade-gift
 * page gets its data from a presenter created on its first display and asked again on every
 * display.
 */
package com.dranoren.dkwgames.activity;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.TextViewAdapter;
import com.dranoren.dkwgames.fragment.VIPLevelPrivilegeFragment;
import com.dranoren.dkwgames.fragment.VipHolidayGiftFragment;
import com.dranoren.dkwgames.fragment.VipPrivilegeFragment01;
import com.dranoren.dkwgames.fragment.VipPrivilegeFragment02;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.mvp.presenter.VipPrivilegePresenter;

import java.util.Arrays;

/**
 * VIP 特权。extra "jump_page_flag"（int）为特权页序号 0..8，页序号也是 vipPermission 字典的下标：
 * 升级好礼（4）为礼包时间线，节日福利（5）与会员日礼（6）为节日礼包页，其余为文字特权页。
 * 没有页序号时显示各等级特权总览，总览里点一项特权再打开对应的页
 */
public class VIPPrivilegeActivity extends BaseActivity {

    /**
     * Nine names; the array index is the page number and the tab position.
     */
    private static final String[] PRIVILEGES = {"每日礼券", "每月礼券", "线下福利", "专属礼包", "升级好礼",
            "节日福利", "会员日礼", "客服绿色通道", "专属经理"};
    /**
     * Page numbers that get their own page types; every other number uses the text page.
     */
    private static final int UPDATE_GIFT = 4;
    private static final int HOLIDAY_GIFT = 5;
    private static final int MEMBER_DAY_GIFT = 6;

    private ImageView img_return;
    private TextView tv_title;
    private RecyclerView rv_privilege;
    private TextViewAdapter privilegeAdapter;

    /**
     * The privilege pages made so far, by page number.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();
    /**
     * Kept apart from pages so the upgrade-gift presenter can attach to it.
     */
    private VipPrivilegeFragment01 timeLineFragment;
    /**
     * Loads the upgrade gifts into the time-line page.
     */
    private VipPrivilegePresenter updateGiftPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_privilege;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        rv_privilege = findViewById(R.id.rv_privilege);
    }

    @Override
    public void initData() {
        tv_title.setText("VIP特权");
        // Pages the system restores after a recreate are not in pages, so they are removed and
        // the current page is made again; otherwise two pages would overlap.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.fl_content) {
                restored.remove(page);
            }
        }
        // Runs synchronously so the old pages are gone before the new page is added.
        restored.commitNow();
        int type = getIntent().getIntExtra("jump_page_flag", -1);
        // Example: the default -1, or 9 and above, falls into the overview mode.
        if (type < 0 || type >= PRIVILEGES.length) {
            rv_privilege.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new VIPLevelPrivilegeFragment())
                    .commitNow();
            return;
        }
        privilegeAdapter = new TextViewAdapter(rv_privilege, type);
        privilegeAdapter.setTexts(Arrays.asList(PRIVILEGES));
        rv_privilege.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_privilege.setAdapter(privilegeAdapter);
        // Brings the selected tab into view.
        rv_privilege.scrollToPosition(type);
        showPrivilege(type);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        // privilegeAdapter is null in overview mode, so there is no tab listener then.
        if (privilegeAdapter != null) {
            privilegeAdapter.setOnRecycleItemClickListener(new OnRecycleItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    showPrivilege(position);
                }

                @Override
                public void onLongItenClick(View view, int position, Object data) {

                }
            });
        }
    }

    /**
     * Shows the page of one privilege; each privilege has its own page, made on first use.
     */
    private void showPrivilege(int type) {
        // Example: type 4 the first time creates the time-line page, caches it, hides the other
        // added pages, adds it, then creates the presenter and requests data. Later taps on 4 show
        // the cached page and request again.
        Fragment target = pages.get(type);
        if (target == null) {
            if (type == UPDATE_GIFT) {
                timeLineFragment = new VipPrivilegeFragment01(type);
                target = timeLineFragment;
            } else if (type == HOLIDAY_GIFT || type == MEMBER_DAY_GIFT) {
                target = new VipHolidayGiftFragment(type);
            } else {
                target = new VipPrivilegeFragment02(type);
            }
            pages.put(type, target);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.valueAt(i);
            // Hiding instead of replacing keeps every cached page alive.
            if (page != target && page.isAdded()) {
                transaction.hide(page);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.fl_content, target);
        }
        // Synchronous, so the target is added and visible before the gift data is requested.
        transaction.commitNow();
        if (type == UPDATE_GIFT) {
            // Created once and attached to timeLineFragment, which is itself created only once
            // because it is cached in pages.
            if (updateGiftPresenter == null) {
                updateGiftPresenter = new VipPrivilegePresenter();
                updateGiftPresenter.attachView(timeLineFragment);
            }
            updateGiftPresenter.getUpdateGiftData();
        }
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity's own teardown.
        if (updateGiftPresenter != null) {
            updateGiftPresenter.detachView();
        }
        super.onDestroy();
    }
}
