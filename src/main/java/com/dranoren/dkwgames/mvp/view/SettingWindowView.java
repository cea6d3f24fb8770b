/*
 * Callbacks for the real-name and password dialogs in settings.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 设置中的实名认证与修改密码弹窗
 */
public interface SettingWindowView extends BaseView {
    void realName();

    //0 认证成功，-1 失败（msg 为原因）
    void realNameResult(int result, String msg);

    void modifyPassword();

    void modifyPasswordResult();

    /**
     * Besides callbacks, the view has to supply its screen size to the caller.
     */
    int getScreenWidth();

    int getScreenHeight();
}
