/*
 * Shows the recycle records as three pager tabs, each backed by a fragment from FragmentFactory.
 * Every tab uses the custom item_tablayout_line view. onTabSelectedListener switches a tab's text
 * between a selected look (17dip bold) and an unselected look (15dip normal). The first tab's
 * selected look is applied directly in initTabLayout, because adding the listener does not report
 * the tab that is already selected.
 */
package com.dranoren.dkwgames.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecycleRecordActivity extends BaseActivity {

    private ImageView imgReturn;
    private TextView tvTitle;
    private TabLayout tabLayout;
    private ViewPager vp;

    /**
     * initTabLayout appends to this list, so it must run only once per activity; a second call
     * would add three more pages.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    public void initView() {
        imgReturn = findViewById(R.id.img_return);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);
    }

    @Override
    public void initData() {
        tvTitle.setText("回收记录");
        initTabLayout();
    }

    private void initTabLayout() {
        // The titles are index-aligned with the three fragments added below; the titles are also
        // written into each custom tab view.
        String[] titles = {"待赎回", "已赎回", "已过期"};
        fragments.add(FragmentFactory.getFragemnt("transaction_recycle_ransom"));
        fragments.add(FragmentFactory.getFragemnt("transaction_recycle_ransomed"));
        fragments.add(FragmentFactory.getFragemnt("transaction_recycle_expired"));
        //数据适配器
        VPFAdapter vpfAdapter = new VPFAdapter(
                getSupportFragmentManager(),
                fragments,
                this,
                titles);
        vp.setAdapter(vpfAdapter);
        tabLayout.setupWithViewPager(vp);

        // The loop runs after setupWithViewPager, so a tab exists for every adapter page before
        // its default view is replaced by the custom layout.
        for (int i = 0; i < vpfAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tablayout_line);

            // Only index 0 starts selected, matching the pager's initial page 0.
            tab.getCustomView().findViewById(R.id.text1).setSelected(i == 0 ? true : false);
            tab.getCustomView().findViewById(R.id.iv).setSelected(i == 0 ? true : false);

            TextView tabText = tab.getCustomView().findViewById(R.id.text1);
            // The custom view does not show the tab title on its own, so text1 gets the title from
            // titles[i].
            tabText.setText(titles[i]);
            tabText.setSelected(i == 0 ? true : false);
        }

        //手动设置第一个 Tab 的选中样式
        TextView tab = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.text1);
        // DIP units scale with screen density, not with the user's font scale; these values must
        // match onTabSelected.
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.invalidate();
    }

    @Override
    public void initListener() {
        imgReturn.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Each style change is paired: selecting sets text1 selected at 17dip bold, unselecting clears
     * it at 15dip normal. Reselecting a tab changes nothing.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The selected state drives any state-dependent drawable or color that the custom
            // layout defines for text1.
            tab.getCustomView().findViewById(R.id.text1).setSelected(true);

            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.text1);

            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabText.invalidate();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.getCustomView().findViewById(R.id.text1).setSelected(false);

            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.text1);

            // 15dip and normal weight are the unselected look; a changed size must also change on
            // both paths above.
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabText.invalidate();
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void setViewClick(int vId) {
        // img_return is the only view registered with this activity, so other ids are ignored.
        if (vId == R.id.img_return) {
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
    public int getLayoutId() {
        return R.layout.activity_trans_recycle_record;
    }
}
