/*
 * Groups two view contracts: Login for password and WeChat login, and Regist for code-based
 * registration with automatic login afterwards.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 登录与注册界面
 */
public interface LoginActivityView {

    /**
     * 登录（账号密码、微信）
     */
    interface Login extends BaseView {
        void loginResult(boolean success);

        //微信未绑定手机，去绑定
        void gotoWxBindingPhoneActivity(String openid);
    }

    /**
     * 注册（验证码、注册后自动登录）
     */
    interface Regist extends BaseView {
        //null 为发送失败
        void verificationCodeResult(LoginVerificationCodeBean bean);

        /**
         * Declared again here because Regist does not extend Login.
         */
        void loginResult(boolean success);
    }
}
