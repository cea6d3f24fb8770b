/*
 * Hosts a message center with three tabs of message lists, each a NewsListFragment given its type
 * through a newsType argument of 1, 2 or 3. A header button toggles an edit mode held in isEdit.
 * The new state is pushed only to the fragment on the current page, which the page listener tracks
 * in currentPosition. Switching pages turns edit mode off on all three fragments and resets the
 * button label.
 */
package com.dranoren.dkwgames.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.VPFAdapter;
import com.dranoren.dkwgames.fragment.NewsListFragment;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_title, tv_edite;
    private TabLayout tab_news_type;
    private ViewPager vp_news;
    private LoadingDialog loadingDialog;
    /**
     * Index of the visible page, 0 to 2; notifyEditState maps it to a fragment.
     */
    private int currentPosition = 0;
    /**
     * True while the current list is in edit mode.
     */
    private boolean isEdit = false;

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            LogUtil.d("当前消息position = " + position);
            // Any page change exits edit mode, and every fragment is told, so none stays in edit
            // mode off-screen.
            isEdit = false;
            tv_edite.setText("编辑");
            systemNewsListFragment.notifyEditState(isEdit);
            activityNewsListFragment.notifyEditState(isEdit);
            otherNewsListFragment.notifyEditState(isEdit);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Assigned in initData; the page listener uses all three, so they must exist before any page
     * change.
     */
    private NewsListFragment systemNewsListFragment, activityNewsListFragment, otherNewsListFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_edite = findViewById(R.id.tv_text);
        tab_news_type = findViewById(R.id.tab_news);
        vp_news = findViewById(R.id.vp_news);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        vp_news.addOnPageChangeListener(onPageChangeListener);
        tv_edite.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_title.setText("消息中心");
        tv_edite.setText("编辑");
        tv_edite.setVisibility(View.VISIBLE);
        String[] titles = {"系统消息", "活动消息", "其他消息"};
        List<Fragment> fragmentList = new ArrayList<>();

        systemNewsListFragment = new NewsListFragment(this);
        Bundle systemBundle = new Bundle();
        systemBundle.putInt("newsType", 1);
        systemNewsListFragment.setArguments(systemBundle);
        fragmentList.add(systemNewsListFragment);

        activityNewsListFragment = new NewsListFragment(this);
        Bundle activityBundle = new Bundle();
        activityBundle.putInt("newsType", 2);
        activityNewsListFragment.setArguments(activityBundle);
        fragmentList.add(activityNewsListFragment);

        otherNewsListFragment = new NewsListFragment(this);
        Bundle otherBundle = new Bundle();
        otherBundle.putInt("newsType", 3);
        otherNewsListFragment.setArguments(otherBundle);
        fragmentList.add(otherNewsListFragment);

        VPFAdapter vpfAdapter = new VPFAdapter(getSupportFragmentManager(), fragmentList, this, titles);
        vp_news.setAdapter(vpfAdapter);
        // A limit of 3 exceeds the two neighbours any of the three pages can have, so all
        // fragments stay alive and keep their state.
        vp_news.setOffscreenPageLimit(3);
        tab_news_type.setupWithViewPager(vp_news);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_text:
                // Flip the state first, then notify, so the fragment receives the new value.
                setEditState(isEdit);
                notifyEditState();
                break;
        }
    }

    @Override
    public void dimissLoading() {

    }

    /**
     * Only the fragment at currentPosition gets the new state. A position outside 0 to 2 leaves it
     * null and nothing happens.
     */
    public void notifyEditState() {
        NewsListFragment newsListFragment = null;
        switch (currentPosition) {
            case 0:
                newsListFragment = systemNewsListFragment;
                break;
            case 1:
                newsListFragment = activityNewsListFragment;
                break;
            case 2:
                newsListFragment = otherNewsListFragment;
                break;
        }
        if (null != newsListFragment) {
            newsListFragment.notifyEditState(isEdit);
        }
    }

    /**
     * Takes the current edit state and inverts it. With true, the label returns to edit and isEdit
     * becomes false; with false, the label offers to cancel and isEdit becomes true.
     */
    public void setEditState(boolean isStatePackUp) {
        if (isStatePackUp) {
            tv_edite.setText("编辑");
        } else {
            tv_edite.setText("取消编辑");
        }
        isEdit = !isStatePackUp;
    }

}
