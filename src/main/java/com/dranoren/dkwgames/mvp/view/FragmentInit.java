/*
 * Callback a home fragment uses to notify its host once it has initialised.
 */
package com.dranoren.dkwgames.mvp.view;

/**
 * 首页碎片初始化完成后通知宿主页面
 */
public interface FragmentInit {

    void getFragInitResult(int x, boolean isFullScreen);
}
