/*
 * Builds the account requests: SMS codes, phone registration, password login, WeChat login and
 * phone binding, one-key login, changing the bound phone, and removing the account. Each method
 * signs a public parameter map holding its own fields and sends it as form data through the shared
 * LoginApi service of a lazily created single instance. Every method that sends a phone number
 * puts it under callNumber, except oneKeyLogin, which uses mobile. Invitation codes go under
 * invitation_code.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.bean.RegistUserInfoBean;
import com.dranoren.dkwgames.bean.WxUserInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.LoginApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 登录、注册、短信验证码与注销账号 http接口
 */
public class LoginRelatedModul implements BaseModul {

    private static LoginRelatedModul loginRelatedModul;
    private LoginApi loginApi;

    /**
     * getApi is called only here, and every request method reuses the stored service.
     */
    private LoginRelatedModul() {
        loginApi = RetrofitUtil.getApi(LoginApi.class);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static LoginRelatedModul getInstance() {
        if (loginRelatedModul == null) {
            loginRelatedModul = new LoginRelatedModul();
        }
        return loginRelatedModul;
    }

    /**
     * 获取短信验证码
     *
     * @param callNum 手机号
     * @param type    用途：regist 注册，cancelled 注销账号，binding 绑定手机
     */
    public Observable<LoginVerificationCodeBean> getVerificationCode(String callNum, String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("callNumber", callNum);
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // Only the type is logged, not the map, so the phone number stays out of this log line.
        LogUtil.d("获取短信验证码 type:" + type);
        return loginApi.getSmsCode(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 手机号注册
     */
    public Observable<RegistUserInfoBean> userRegist(String callNum, String password, String code, String inviteCode) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("callNumber", callNum);
        // The password and the SMS code are signed together with the phone number, so the sign
        // depends on the raw password value.
        map.put("password", password);
        map.put("code", code);
        map.put("invitation_code", inviteCode);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // The password is left out of the log.
        LogUtil.d("手机号注册 invitation_code:" + inviteCode);
        return loginApi.userRegist(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 账号（用户id或手机号）密码登录
     */
    public Observable<LoginUserBean> userLogin(String userName, String password) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("password", password);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // Only the username is logged. The map holding the password is not.
        LogUtil.d("账号密码登录 username:" + userName);
        return loginApi.userLogin(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 微信登录：openid 未绑定账号时返回 1009
     */
    public Observable<WxUserInfoBean> wxLogin(String openid) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("openid", openid);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // Unlike userLogin, this logs the whole map, including the openid.
        LogUtil.d("微信登录 " + map.toString());
        return loginApi.wxLogin(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 微信绑定手机
     *
     * @param type 0 解绑，1 绑定，2 微信登录时绑定手机（注册）
     */
    public Observable<WxUserInfoBean> wxPhoneBinding(String openid, String callNum, String code, String type, String inviteCode) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("openid", openid);
        map.put("callNumber", callNum);
        map.put("code", code);
        map.put("type", type);
        // invitation_code is sent for every binding type, not only for the registration case.
        map.put("invitation_code", inviteCode);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("微信绑定手机 " + map.toString());
        return loginApi.wxPhoneBinding(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 一键注册并登录：手机号与一键登录的令牌
     */
    public Observable<LoginUserBean> oneKeyLogin(String mobile, String token) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("mobile", mobile);
        // The one-key token is signed together with the mobile number.
        map.put("token", token);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // The log keeps the mobile number but leaves out the token.
        LogUtil.d("一键登录 mobile:" + mobile);
        return loginApi.oneKeyLogin(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 更换绑定手机：新手机号与其短信验证码
     */
    public Observable<BaseBean> changeBinding(String userId, String callNum, String code) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        // The account is named by userId, while callNumber and code both refer to the phone being
        // bound, and all three are signed.
        map.put("callNumber", callNum);
        map.put("code", code);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("更换绑定手机 " + map.toString());
        return loginApi.changeBinding(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 注销账号
     */
    public Observable<BaseBean> removeAccount(String callNum, String userId, String code) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("callNumber", callNum);
        map.put("userId", userId);
        map.put("code", code);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("注销账号 " + map.toString());
        return loginApi.removeAccount(HttpPostParameter.getFormDataMap(map));
    }
}
