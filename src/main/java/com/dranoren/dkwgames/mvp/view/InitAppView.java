/*
 * Startup screen contract. It reports initialization with its bean and hands over a
 * PermissionDialog.Builder for runtime permission requests. It also exposes steps to initialize,
 * log in automatically, show the splash ad and move on to the main activity.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.InitAppBean;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.view.dialog.PermissionDialog;

public interface InitAppView extends BaseView {
    void initAppResult(boolean isInit, InitAppBean initAppBean);

    void dynamicGetPermission(PermissionDialog.Builder builder);

    /**
     * 初始化跳转方法
     */
    void runToMainActivity();

    /**
     * 获取完权限后初始化
     */
    void initApp();

    /**
     * 自动登录
     */
    void userAutoLogin();

    /**
     * 开屏广告结果
     *
     * @param imgUrl  广告图片url
     * @param linkUrl 广告外链地址
     */
    void setSplashADImagesResult(String imgUrl, String linkUrl);
}
