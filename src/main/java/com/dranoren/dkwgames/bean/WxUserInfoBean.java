package com.dranoren.dkwgames.bean;

/**
 * 微信登录 WxLogin / 微信绑定手机 WxPhoneBinding。
 * code 1009: the openid is bound to no account yet (the phone is bound next). Otherwise data holds
 * the same user payload as a password login.
 */
public class WxUserInfoBean extends BaseBean {

    private LoginUserBean.DataBean data;

    public LoginUserBean.DataBean getData() {
        return data;
    }
}
