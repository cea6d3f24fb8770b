/*
 * Shows the user's transaction records as two swipeable tabs, purchased and sold, each backed by a
 * fragment from FragmentFactory and wired to the tabs through VPFAdapter. The only registered
 * click is the back image, which finishes the activity. onDestroy detaches the adapter and empties
 * the fragment list.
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

public class TransactionRecordActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_title;
    private TabLayout tab;
    private ViewPager vp;
    private int thisPosition = 0;
    ArrayList<Fragment> fragments;

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tab = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);

    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void initData() {

        tv_title.setText("交易记录");
        // The titles are index-aligned with the fragments added below, so entry 0 labels the
        // purchase-record page.
        String[] titles = {"已购买", "出售"};

        fragments = new ArrayList<>();
        fragments.add(FragmentFactory.getFragemnt("sub_user_buy_record"));
        fragments.add(FragmentFactory.getFragemnt("sub_user_sell_record"));
        //数据适配器
        VPFAdapter vpfAdapter = new VPFAdapter(getSupportFragmentManager(), fragments,this, titles);
        vp.setAdapter(vpfAdapter);
        // setupWithViewPager builds one tab per adapter page and keeps the tab selection and the
        // pager page in step.
        tab.setupWithViewPager(vp);
    }

    @Override
    public void setViewClick(int vId) {
        // img_return is the only view registered in initListener, so every click closes the
        // screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_record;
    }


    @Override
    public void onDestroy() {
        // The pager is detached from its adapter before the shared fragment list is emptied, so
        // the pager no longer holds the list when it shrinks.
        vp.setAdapter(null);
        fragments.clear();
        super.onDestroy();
    }
}
