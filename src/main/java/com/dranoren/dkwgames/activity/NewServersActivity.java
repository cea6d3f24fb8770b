/*
 * Shows two tabs of new-server listings in a ViewPager linked to a TabLayout with custom tab
 * views; each tab's fragment comes from FragmentFactory. initData builds the fragments and the
 * adapter, links the tabs, then restyles them. onDestroy releases the adapter and the fragment
 * list.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class NewServersActivity extends BaseActivity {

    private ImageView img_return;
    private ViewPager vp_gift;
    private TabLayout tabLayout;
    /**
     * Holds the page fragments in tab order; emptied when the activity is destroyed.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_servers;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tabLayout = findViewById(R.id.tabLayout);
        vp_gift = findViewById(R.id.vp_gift);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String[] titles = {"今日新服", "明日新服"};
        fragments.add(FragmentFactory.getFragemnt("date_1"));
        fragments.add(FragmentFactory.getFragemnt("date_2"));
        VPFAdapter vpfAdapter = new VPFAdapter(getSupportFragmentManager(), fragments, this, titles);
        vp_gift.setAdapter(vpfAdapter);
        // Linking creates one tab per adapter page, which initTabLayout then customizes, so it has
        // to come first.
        tabLayout.setupWithViewPager(vp_gift);
        initTabLayout(vpfAdapter, titles);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    /**
     * The first tab gets the left-shaped layout and every other tab the right-shaped one. Only tab
     * 0 starts with its text selected, and each title is taken from titles by the same index.
     */
    private void initTabLayout(VPFAdapter vpfAdapter, String[] titles) {
        for (int i = 0; i < vpfAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (i == 0) {
                tab.setCustomView(R.layout.item_tablayout_left);
            } else {
                tab.setCustomView(R.layout.item_tablayout_right);
            }
            tab.getCustomView().findViewById(R.id.text1).setSelected(i == 0);
            TextView textView = tab.getCustomView().findViewById(R.id.text1);
            textView.setText(titles[i]);
        }
    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onDestroy() {
        // The pager's adapter is removed and the list emptied before the base teardown runs.
        vp_gift.setAdapter(null);
        fragments.clear();
        super.onDestroy();
    }
}
