/*
 * Runs one-tap phone-number login. verifySdkInit must be called first: it stores the callback,
 * fail listener and fail mode on the shared singleton, and every later getLoginToken call reads
 * them. getLoginToken asks the verify SDK for a carrier token. On success, oneKeyLogin exchanges
 * that token with the server, saves the login state and notifies the callback. On a token failure,
 * the callback receives the SDK code and message, and then either the fail listener or the login
 * screen takes over.
 */
package com.dranoren.dkwgames.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.hander.SaveUserLoginStateHandler;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * 友盟一键登录：取号得到 token 后向服务端登录
 */
public class UmengVerifyHelper {

    /**
     * Token request timeout in milliseconds, i.e. 5 seconds.
     */
    private static final int TOKEN_TIME_OUT = 5000;

    /**
     * Created lazily on the first getInstance call and reused afterwards, so settings from the
     * last verifySdkInit apply to every later login.
     */
    private static UmengVerifyHelper instance;

    private UmengVerifyLoginCallback loginCallback;
    private OnTokenFailListener failListener;
    /**
     * Chooses which failure path getLoginToken takes after the callback has been told.
     */
    private boolean isHandleFail;

    /**
     * 取号失败回调，参数为失败信息（UMTokenRet 的 JSON）
     */
    public interface OnTokenFailListener {
        void onTokenFail(String info);
    }

    private UmengVerifyHelper() {
    }

    public static UmengVerifyHelper getInstance() {
        if (instance == null) {
            instance = new UmengVerifyHelper();
        }
        return instance;
    }

    /**
     * @param isHandleFail true：取号失败交给 failListener；false：取号失败时打开登录页
     */
    public void verifySdkInit(UmengVerifyLoginCallback callback, OnTokenFailListener failListener, boolean isHandleFail) {
        this.loginCallback = callback;
        this.failListener = failListener;
        this.isHandleFail = isHandleFail;
    }

    public void getLoginToken(Context context) {
        UMVerifyHelper.getInstance(context, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // The SDK hands back JSON; only the token field is needed for the server login.
                oneKeyLogin(UMTokenRet.fromJson(ret).getToken());
            }

            @Override
            public void onTokenFailed(String ret) {
                LogUtil.d("一键登录取号失败 " + ret);
                UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
                // The callback is always told about the failure first, before the fallback path
                // runs.
                if (loginCallback != null) {
                    loginCallback.onUloginFail(tokenRet.getCode(), tokenRet.getMsg());
                }
                if (isHandleFail) {
                    // With isHandleFail true, failListener must be non-null, because it is called
                    // here without a check.
                    failListener.onTokenFail(ret);
                } else {
                    // Without a custom handler, the user falls back to the regular login screen,
                    // opened from the same context that requested the token.
                    LoginActivity.gotoLoginActivity(context);
                }
            }
        }).getLoginToken(context, TOKEN_TIME_OUT);
    }

    private void oneKeyLogin(String token) {
        // The server exchange runs on the IO scheduler, and its result arrives on the main thread
        // through the shared transformer.
        LoginRelatedModul.getInstance().oneKeyLogin("", token)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<LoginUserBean>() {
                    @Override
                    public void onSuccess(LoginUserBean loginUserBean) {
                        // A response counts as logged in only if it carries data with a non-empty
                        // user id; any other response is reported as a failure using the server's
                        // code and message.
                        if (loginUserBean.getData() != null && !TextUtils.isEmpty(loginUserBean.getData().getUserId())) {
                            SaveUserLoginStateHandler.saveUserLogin(loginUserBean);
                            if (loginCallback != null) {
                                loginCallback.onULoginSuccess(loginUserBean);
                            }
                        } else if (loginCallback != null) {
                            loginCallback.onUloginFail(String.valueOf(loginUserBean.getCode()), loginUserBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Network and parsing errors arrive already mapped to a code and message
                        // by the shared observer.
                        if (loginCallback != null) {
                            loginCallback.onUloginFail(String.valueOf(responeThrowable.code), responeThrowable.message);
                        }
                    }
                });
    }
}
