package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.bean.RegistUserInfoBean;
import com.dranoren.dkwgames.bean.WxUserInfoBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 登录、注册、短信验证码与注销账号
 */
public interface LoginApi {
    //获取短信验证码
    @Multipart
    @POST(HttpConstants.GET_SMS_CODE)
    Observable<LoginVerificationCodeBean> getSmsCode(@PartMap Map<String, RequestBody> params);

    //手机号注册
    @Multipart
    @POST(HttpConstants.PHOME_REGIST)
    Observable<RegistUserInfoBean> userRegist(@PartMap Map<String, RequestBody> params);

    //手机号/账号密码登录
    @Multipart
    @POST(HttpConstants.GB_LOGIN)
    Observable<LoginUserBean> userLogin(@PartMap Map<String, RequestBody> params);

    //微信登录
    @Multipart
    @POST(HttpConstants.WX_LOGIN)
    Observable<WxUserInfoBean> wxLogin(@PartMap Map<String, RequestBody> params);

    //微信绑定/解绑手机
    @Multipart
    @POST(HttpConstants.WX_BINDING_PHONE)
    Observable<WxUserInfoBean> wxPhoneBinding(@PartMap Map<String, RequestBody> params);

    //一键注册并登录
    @Multipart
    @POST(HttpConstants.ONE_KEY_LOGIN)
    Observable<LoginUserBean> oneKeyLogin(@PartMap Map<String, RequestBody> params);

    //更换绑定手机
    @Multipart
    @POST(HttpConstants.CHANGE_BINDING)
    Observable<BaseBean> changeBinding(@PartMap Map<String, RequestBody> params);

    //注销账号
    @Multipart
    @POST(HttpConstants.REMOVE_ACCOUNT)
    Observable<BaseBean> removeAccount(@PartMap Map<String, RequestBody> params);
}
