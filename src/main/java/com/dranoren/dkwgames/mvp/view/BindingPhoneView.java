/*
 * Callbacks for sending a verification code and for binding a phone to a WeChat login.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.bean.WxUserInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 微信绑定/解绑手机
 */
public interface BindingPhoneView extends BaseView {
    /**
     * Receives the whole code response bean, not just a flag.
     */
    void getVerifyCodeResult(LoginVerificationCodeBean loginVerificationCodeBean);

    //null 为请求失败
    void bindingPhoneResult(WxUserInfoBean userInfoBean);
}
