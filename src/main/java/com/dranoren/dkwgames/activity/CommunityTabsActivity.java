/*
 * Shared screen for community pages that show only a title and a row of tabs. The layout and the
 * back button are fixed here, and a subclass supplies the title, tab names and page keys through
 * setTabs. The back icon is the only click handled, and it closes the screen.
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
import java.util.List;

/**
 * 社区里只有标题和几个标签页的界面（共用 activity_community_tabs）：子类在 initData 里调用 setTabs
 */
public abstract class CommunityTabsActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_title;
    private TabLayout tabLayout;
    private ViewPager vp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_tabs;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);
    }

    /**
     * 标题、标签名数组，以及各标签页在 FragmentFactory 里的键
     */
    protected void setTabs(int titleId, int tabsId, String... fragmentKeys) {
        tv_title.setText(titleId);
        String[] titles = getResources().getStringArray(tabsId);
        List<Fragment> fragments = new ArrayList<>();
        // Pages are built from the keys in the order given. That order is the page order handed to
        // the adapter alongside the names read from tabsId.
        for (String key : fragmentKeys) {
            fragments.add(FragmentFactory.getFragemnt(key));
        }
        vp.setAdapter(new VPFAdapter(getSupportFragmentManager(), fragments, this, titles));
        // setupWithViewPager creates the tabs from the adapter's pages, so it runs after the
        // adapter is set.
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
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
