/*
 * Holds two pages, the points exchange and the limited-time exchange fragments from
 * FragmentFactory, in a ViewPager tied to a TabLayout. The header shows the user's points and
 * links to the exchange record list and the mission center. Points and the NEW marker arrive
 * through the CommunityMallActivityView callbacks setCommunityUserInfo and setNewTab.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.mvp.view.CommunityMallActivityView;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 社区商城：我的积分、兑换记录，积分兑换与限时兑换两个标签（CommunityMallFragment）
 */
public class CommunityMallActivity extends BaseActivity implements CommunityMallActivityView {

    /**
     * Tab labels in page order; setNewTab reuses index 1 to rebuild the limited-time label.
     */
    private final String[] titles = {"积分兑换", "限时兑换"};
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager vp;
    private TextView tv_points_num;
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_mall;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);
        tv_points_num = findViewById(R.id.tv_points_num);
    }

    @Override
    public void initData() {
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.MALL_VIP));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.MALL_TIME_LIMIT));
        vp.setAdapter(new VPFAdapter(getSupportFragmentManager(), fragments, this, titles));
        // The limit equals the page count, so switching tabs never destroys either fragment.
        vp.setOffscreenPageLimit(fragments.size());
        // Tabs are built from the pager adapter, so their order follows the fragments list.
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        findViewById(R.id.tv_buy_record).setOnClickListener(this);
        findViewById(R.id.tv_get_points).setOnClickListener(this);
        findViewById(R.id.iv_get_points).setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_buy_record:
                // 兑换记录
                Intent intent = new Intent(this, MallRecordListActivity.class);
                // jump_page_flag "2" is passed to MallRecordListActivity unchanged.
                intent.putExtra("jump_page_flag", "2");
                startActivity(intent);
                break;
            case R.id.tv_get_points:
            case R.id.iv_get_points:
                // 做任务获取积分
                startActivity(new Intent(this, MissionCenterActivity.class));
                break;
        }
    }

    @Override
    public void setCommunityUserInfo(CommunityUserInfoBean.DataBean bean) {
        tv_points_num.setText(bean.getPoint());
    }

    /**
     * 有限时兑换商品时在限时标签上标出
     */
    @Override
    public void setNewTab(boolean status) {
        // Tab 1 is the limited-time page. status true gives "限时兑换 NEW" and false restores the
        // plain label. getTabAt returns null if the tabs are not set up yet.
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null) {
            tab.setText(status ? titles[1] + " NEW" : titles[1]);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
