/*
 * Shows a blind box's goods in five tabs, one for all goods and one for each of the four rarity
 * tiers, above a header with the box names and each tier's draw odds. initData reads the box id,
 * builds the tab fragments from FragmentFactory in the same order as the tab titles, links the
 * TabLayout to the ViewPager and gives each tab a custom view. setActivityView is public and fills
 * the header from a BlindBoxDetailAllGoodsBean, doing so only while boxTitle is still empty.
 * Opening and finishing use bottom slide animations.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.bean.BlindBoxDetailAllGoodsBean;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒详情更多商品
 */
public class BlindBoxDetailAllGoodsActivity extends BaseActivity {
    private View v_close;
    /**
     * Kept in the same order as the titles array, because tab i is labelled titles[i].
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * boxId is public and set in initData; an empty boxTitle also marks the header as not yet
     * filled.
     */
    public String boxId, boxTitle, subBoxTitle;
    private TextView tv_title, tv_sub_title, tv_ratio_king, tv_ratio_star, tv_ratio_hide, tv_ratio_normal;


    @Override
    public int getLayoutId() {
        return R.layout.activity_blind_box_detail_all_goods;
    }

    @Override
    public void initView() {
        // Runs while the activity is being set up, so the enter animation becomes a slide in from
        // the bottom.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        v_close = findViewById(R.id.v_close);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sub_title = (TextView) findViewById(R.id.tv_sub_title);
        tv_ratio_king = (TextView) findViewById(R.id.tv_ratio_king);
        tv_ratio_star = (TextView) findViewById(R.id.tv_ratio_star);
        tv_ratio_hide = (TextView) findViewById(R.id.tv_ratio_hide);
        tv_ratio_normal = (TextView) findViewById(R.id.tv_ratio_normal);
    }

    @Override
    public void initListener() {
        v_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
        boxId = getIntent().getStringExtra("blindBoxId");
        String[] titles = {"全部", "王者款", "星耀款", "隐藏款", "普通款"};
        fragments.add(FragmentFactory.getFragemnt("blind_box_detail_all"));
        fragments.add(FragmentFactory.getFragemnt("blind_box_detail_king"));
        fragments.add(FragmentFactory.getFragemnt("blind_box_detail_star"));
        fragments.add(FragmentFactory.getFragemnt("blind_box_detail_hide"));
        fragments.add(FragmentFactory.getFragemnt("blind_box_detail_normal"));
        VPFAdapter vpfAdapter = new VPFAdapter(getSupportFragmentManager(), fragments, this, titles);
        viewPager.setAdapter(vpfAdapter);
        // setupWithViewPager makes one tab per adapter page, so initTabLayout has to run after it
        // to find each tab by index.
        tabLayout.setupWithViewPager(viewPager);
        initTabLayout(vpfAdapter, titles);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.v_close:
                finish();
                break;
        }
    }


    public void setActivityView(BlindBoxDetailAllGoodsBean allGoodsBean) {
        // Only the first call that brings a non-empty box name fills the header; later calls
        // return at once, and the bean's data must be non-null.
        if (TextUtils.isEmpty(boxTitle)) {
            boxTitle = allGoodsBean.getData().getBox_name();
            subBoxTitle = allGoodsBean.getData().getBox_name_t();
            tv_title.setText(boxTitle);
            tv_sub_title.setText(subBoxTitle);
            List<String> ratioList = new ArrayList<>();
            // draw_switch "1" picks the silver odds and "2" the gold odds; any other value leaves
            // the list empty, so the odds text is not changed.
            if ("1".equals(allGoodsBean.getData().getDraw_switch())) {
                ratioList = allGoodsBean.getData().getShow_silver_ratio();
            } else if ("2".equals(allGoodsBean.getData().getDraw_switch())) {
                ratioList = allGoodsBean.getData().getShow_gold_ratio();
            }
            // Exactly four entries are expected, in king, star, hidden, normal order; for example
            // ["1","4","10","85"] makes the first label "王者款\n概率：1%", while any other size leaves
            // all four labels untouched.
            if (ratioList != null && ratioList.size() == 4) {
                tv_ratio_king.setText("王者款\n概率：" + ratioList.get(0) + "%");
                tv_ratio_star.setText("星耀款\n概率：" + ratioList.get(1) + "%");
                tv_ratio_hide.setText("隐藏款\n概率：" + ratioList.get(2) + "%");
                tv_ratio_normal.setText("普通款\n概率：" + ratioList.get(3) + "%");
            }
        }
    }

    private void initTabLayout(VPFAdapter vpfAdapter, String[] titles) {
        // Each tab gets the custom item layout, and only tab 0 starts selected because the pager
        // opens on its first page.
        for (int i = 0; i < vpfAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tablayout);
            tab.getCustomView().findViewById(R.id.text1).setSelected(i == 0 ? true : false);
            ((TextView) tab.getCustomView().findViewById(R.id.text1)).setText(titles[i]);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the page slides out at the bottom while the screen below
        // stays still.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }
}
