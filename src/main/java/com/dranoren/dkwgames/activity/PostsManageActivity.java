/*
 * Shows a post-management screen with two tabs, dynamic posts and collected posts, each a
 * CommunityPostListFragment told its page by a jump_page_flag argument. initData builds the
 * fragments, links a ViewPager to the TabLayout and gives every tab a custom view. A tab listener
 * then keeps the selected tab bold and the others normal. The loading dialog is created lazily and
 * reused.
 */
package com.dranoren.dkwgames.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.fragment.CommunityPostListFragment;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 帖子管理
 */
public class PostsManageActivity extends BaseActivity {

    private TextView tvTitle;
    private ImageView imgReturn;
    private TabLayout tabLayout;
    private ViewPager vp;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_activity_square;
    }

    @Override
    public void showLoading() {
        // Built on first show and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void initView() {
        imgReturn = findViewById(R.id.img_return);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);
    }

    @Override
    public void initData() {
        tvTitle.setText("帖子管理");

        initTabLayout();
    }

    @Override
    public void initListener() {
        imgReturn.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return){
            finish();
        }
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Selection shows through the selected state of the tab's text and image and through bold
     * versus normal weight; the size stays 15dp either way.
     */
    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tabs without a custom view are skipped.
            if (tab.getCustomView() != null){
                tab.getCustomView().findViewById(R.id.text1).setSelected(true);
                tab.getCustomView().findViewById(R.id.iv).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Redraw so the new size and weight show at once.
                textView.invalidate();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null){
                tab.getCustomView().findViewById(R.id.text1).setSelected(false);
                tab.getCustomView().findViewById(R.id.iv).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.invalidate();
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void initTabLayout() {
        String[] titles = {"动态", "收藏"};
        fragments.add(initVp("dynamic"));
        fragments.add(initVp("collection"));
        VPFAdapter vpfAdapter = new VPFAdapter(getSupportFragmentManager(), fragments, this, titles);
        vp.setAdapter(vpfAdapter);
        // Linking creates the two tabs from the adapter; without it, getTabAt below would return
        // null.
        tabLayout.setupWithViewPager(vp);
        // The count of 2 matches titles and fragments. Each tab gets the same arc layout, and only
        // tab 0 starts selected.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tablayout_arc2);
            tab.getCustomView().findViewById(R.id.text1).setSelected(i == 0);
            tab.getCustomView().findViewById(R.id.iv).setSelected(i == 0);
            TextView textView = tab.getCustomView().findViewById(R.id.text1);
            textView.setText(titles[i]);
            textView.setSelected(i == 0);
        }
        // 动态默认选中
        TextView selectTv = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.text1);
        // The first tab is made bold at 15dp by hand, matching what the listener applies on
        // selection.
        selectTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        selectTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        selectTv.invalidate();
    }

    private Fragment initVp(String pageFlag) {
        Fragment fragment;
        // Every fragment gets its page flag plus an empty jumpUserId.
        fragment = new CommunityPostListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jump_page_flag", pageFlag);
        bundle.putString("jumpUserId", "");
        fragment.setArguments(bundle);
        return fragment;
    }
}
