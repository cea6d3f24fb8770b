/*
 * Shows income and expense records in two tabs. Each tab holds a fragment from FragmentFactory in
 * a ViewPager that is linked to a TabLayout. Each tab then gets a custom view, with the left-style
 * layout for the first tab and the right-style layout for the other, and only the first tab is
 * marked selected at the start.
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

/**
 *  充值记录
 * */
public class RechargeRecordActivity extends BaseActivity{
    private ImageView img_return;
    private TabLayout tabLayout;
    private ViewPager vp_gift;
    /**
     * Created empty in the constructor, filled with the two fragments in initData and cleared in
     * onDestroy.
     */
    ArrayList<Fragment> fragments;

    public RechargeRecordActivity(){
        fragments = new ArrayList<>();
    }

    @Override
    public  int getLayoutId(){
        return R.layout.activity_new_servers;
    }

    @Override
    public void initView(){
        img_return = findViewById(R.id.img_return);
        tabLayout = findViewById(R.id.tabLayout);
        vp_gift = findViewById(R.id.vp_gift);
    }

    @Override
    public void initListener(){
        img_return.setOnClickListener(this);
    }

    @Override
    public void initData(){
        String[] titles = new String[]{"收入记录", "支出记录"};
        fragments.add(FragmentFactory.getFragemnt("record_income"));
        fragments.add(FragmentFactory.getFragemnt("record_expend"));
        VPFAdapter vpfAdapter = new VPFAdapter(getSupportFragmentManager(), fragments, this, titles);
        vp_gift.setAdapter(vpfAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views can only
        // be attached after this call.
        tabLayout.setupWithViewPager(vp_gift);
        initTabLayout(vpfAdapter, titles);
    }

    @Override
    public void setViewClick(int id){
        switch (id){
            case R.id.img_return:
                finish();
                break;
        }
    }

    private void initTabLayout(VPFAdapter adapter, String[] titles) {
        // For each page, the tab gets its custom layout and its title, and only index 0 starts
        // selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (i == 0) {
                tabAt.setCustomView(R.layout.item_tablayout_left);
            } else {
                tabAt.setCustomView(R.layout.item_tablayout_right);
            }
            tabAt.getCustomView().findViewById(R.id.text1).setSelected(i == 0 ? true : false);
            ((TextView) tabAt.getCustomView().findViewById(R.id.text1)).setText(titles[i]);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onDestroy(){
        // The pager's adapter is removed before the fragment list it reads is cleared.
        vp_gift.setAdapter(null);
        fragments.clear();
        super.onDestroy();
    }
}
