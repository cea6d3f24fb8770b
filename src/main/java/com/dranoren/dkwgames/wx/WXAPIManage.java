/*
 * Keeps one lazily built IWXAPI for the WeChat Open SDK, registers the app with it and starts an
 * authorization request. getInstance and getApi both create on first use and reuse afterwards, so
 * registerAppToWX and wxAuthorizeLogin share one api object. wxAuthorizeLogin reports through the
 * callback only the failures it sees locally.
 */
package com.dranoren.dkwgames.wx;

import android.content.Context;

import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.wx.bean.WXUserInfoBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台：注册应用与授权登录
 */
public class WXAPIManage {

    public static final int ERROR_NOT_INSTALLED = -1;//未安装微信
    public static final int ERROR_SEND_FAILED = -2;//授权请求发送失败

    private static WXAPIManage wxapiManage;

    private IWXAPI api;

    private WXAPIManage() {
    }

    public static WXAPIManage getInstance() {
        if (wxapiManage == null) {
            wxapiManage = new WXAPIManage();
        }
        return wxapiManage;
    }

    private IWXAPI getApi(Context context) {
        if (api == null) {
            // Built from the application context, so the cached api holds no activity; once api
            // exists, the context passed on later calls is ignored.
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), IWXConstantsUtils.getWxAppId(), true);
        }
        return api;
    }

    public void registerAppToWX(Context context) {
        getApi(context).registerApp(IWXConstantsUtils.getWxAppId());
    }

    /**
     * 拉起微信授权；未安装微信或请求发送失败时回调 onFail（授权结果由微信客户端回调）
     */
    public void wxAuthorizeLogin(IWXConnectCallback<WXUserInfoBean> callback) {
        IWXAPI wxapi = getApi(LeaderApplication.getContext());
        if (!wxapi.isWXAppInstalled()) {
            callback.onFail(ERROR_NOT_INSTALLED, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "dkw_login";
        // A false return means the request did not go out; on true the method ends without calling
        // the callback, and it never calls onSuccess.
        if (!wxapi.sendReq(req)) {
            callback.onFail(ERROR_SEND_FAILED, "微信授权请求发送失败");
        }
    }
}
