/*
 * Fixes the startup order for every subclass. onCreate sets the layout from getLayoutId, then
 * calls initView, initData and initListener in that order, so views are bound before data fills
 * them and listeners attach last. Every click this class receives as a listener is forwarded by
 * view id to setViewClick.
 */
package com.dranoren.dkwgames.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dranoren.dkwgames.mvp.base.BaseView;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Activity 基类：加载布局后依次调用 initView、initData、initListener，点击事件交给 setViewClick
 */
public abstract class BaseActivity extends AppBaseActivity implements BaseView, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    /**
     * 获取布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化监听
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 控件点击事件
     */
    public abstract void setViewClick(int viewId);

    @Override
    public void onClick(View v) {
        setViewClick(v.getId());
    }

    /**
     * 触摸点是否在输入框之外（在外则应隐藏键盘）
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only EditText views are tested; any other view returns false. Edges count as outside
        // because the comparisons are strict. For a field at left 100, top 200, 300 wide and 50
        // high, a touch at (250, 220) returns false and one at (50, 220) returns true.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    /**
     * 视频播放管理（列表播放的返回键处理等）
     */
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }
}
