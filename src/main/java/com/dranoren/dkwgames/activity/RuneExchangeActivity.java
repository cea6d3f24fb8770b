/*
 * Shows the gold and silver rune exchange pages as two tabs over a ViewPager. It opens on the page
 * given by the int extra jump_page_flag.
 */
package com.dranoren.dkwgames.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 符石兑换：金符石（平台币兑换）与银符石（咖币兑换）两个标签；int extra jump_page_flag 0 金符石，1 银符石
 */
public class RuneExchangeActivity extends BaseActivity {

    /**
     * Tab titles in the same order as the fragments added in initData: index 0 is gold, index 1 is
     * silver.
     */
    private final String[] titles = {"金符石", "银符石"};
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rune_exchange;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("符石兑换");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.RUNE_GOLD_EXCHANGE));
        fragments.add(FragmentFactory.getFragemnt(FragmentFactory.Type.RUNE_SILVER_EXCHANGE));
        viewPager.setAdapter(new VPFAdapter(getSupportFragmentManager(), fragments, this, titles));
        // setupWithViewPager builds the tabs from the adapter's titles, so it runs after the
        // adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        // Without the extra the first page, gold, is shown; a value of 1 opens the silver page.
        viewPager.setCurrentItem(getIntent().getIntExtra("jump_page_flag", 0));
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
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
}
