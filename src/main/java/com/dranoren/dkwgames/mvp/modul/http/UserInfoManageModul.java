/*
 * Sends signed requests for the profile, profile edits, password change, real-name verification
 * and the address list, each returning an unsubscribed Retrofit Observable. The profile calls
 * identify the user by user name under the "username" key, while getAddress reads the user id from
 * UserLoginInfo itself. editUserInfo and editPortraitFrame share one endpoint and differ only in
 * which fields they put. The password and identity calls keep sensitive values out of the debug
 * log but still sign them.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.ChangePasswordBean;
import com.dranoren.dkwgames.bean.ModifyUserInfoBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.UserInfoApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 个人信息、密码、实名认证与收货地址 http接口
 */
public class UserInfoManageModul implements BaseModul {

    private static UserInfoManageModul userInfoManageModul;
    private UserInfoApi userInfoApi;

    private UserInfoManageModul() {
        userInfoApi = RetrofitUtil.getApi(UserInfoApi.class);
    }

    public static UserInfoManageModul getInstance() {
        if (userInfoManageModul == null) {
            userInfoManageModul = new UserInfoManageModul();
        }
        return userInfoManageModul;
    }

    /**
     * 获取个人信息（会员等级、资产等）
     */
    public Observable<UserInfoBean> getUserInfo(String userName) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // The user is keyed by user name, not user id, unlike the news and trade calls.
        map.put("username", userName);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取个人信息 " + map.toString());
        return userInfoApi.getUserInfo(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 修改个人信息：空值不修改该项，个性签名除外
     */
    public Observable<ModifyUserInfoBean> editUserInfo(String userName, String nickname, String sex, String face, String background,
                                                       String affiliation_cpsid, String affiliation_channel, String showAffiliation, String signature) {
        // Every profile argument is put, even an empty one, so the same set of keys is signed on
        // every edit.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("face", face);
        map.put("background", background);
        // Several arguments travel under different server keys: affiliation_cpsid as "package",
        // affiliation_channel as "channel", showAffiliation as "open_customer" and signature as
        // "personalInformation".
        map.put("package", affiliation_cpsid);
        map.put("channel", affiliation_channel);
        map.put("open_customer", showAffiliation);
        map.put("personalInformation", signature);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("修改个人信息 " + map.toString());
        return userInfoApi.editUserInfo(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 佩戴头像框（同一修改个人信息接口，只带头像框）
     *
     * @param portraitFrame 头像框id，"-1" 为卸下
     */
    public Observable<ModifyUserInfoBean> editPortraitFrame(String userName, String portraitFrame) {
        // Only username and portraitFrame are put, so the edit endpoint receives no nickname, sex
        // or other profile field on this path.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("portraitFrame", portraitFrame);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("佩戴头像框 " + map.toString());
        return userInfoApi.editUserInfo(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 修改密码：成功为 code 7
     */
    public Observable<ChangePasswordBean> changePassword(String userName, String password, String oldPassword) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("username", userName);
        map.put("password", password);
        map.put("oldPassword", oldPassword);
        // Both passwords are signed and sent like any other field.
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // The passwords are left out of the log.
        LogUtil.d("修改密码 username:" + userName);
        return userInfoApi.changePassword(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 实名认证
     *
     * @param callNum  手机号
     * @param idCard   身份证号
     * @param realName 真实姓名
     */
    public Observable<BaseBean> userRealName(String callNum, String idCard, String realName) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("callNumber", callNum);
        map.put("idCard", idCard);
        map.put("realName", realName);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // Only the phone number is logged; the ID card number and real name stay out of the log
        // while still being signed and sent.
        LogUtil.d("实名认证 callNumber:" + callNum);
        return userInfoApi.userRealName(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 获取当前用户的收货地址列表：成功为 code 16
     */
    public Observable<AddressListBean> getAddress() {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        // The id comes from the saved login rather than from a parameter, so the result belongs to
        // whoever is currently stored as logged in.
        map.put("userId", UserLoginInfo.getInstance().getUserId());
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取收货地址 " + map.toString());
        return userInfoApi.getAddress(HttpPostParameter.getFormDataMap(map));
    }
}
