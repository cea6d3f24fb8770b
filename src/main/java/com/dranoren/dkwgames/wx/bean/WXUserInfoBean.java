/*
 * Holds the openid from a WeChat authorization; it is set in the constructor and only read
 * afterwards.
 */
package com.dranoren.dkwgames.wx.bean;

/**
 * 微信授权得到的用户信息
 */
public class WXUserInfoBean {

    private String openid;

    public WXUserInfoBean(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
