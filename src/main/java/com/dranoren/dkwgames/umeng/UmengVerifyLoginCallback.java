/*
 * Receives the result of one-tap login: the saved login bean on success, or a code and message for
 * any failure.
 */
package com.dranoren.dkwgames.umeng;

import com.dranoren.dkwgames.bean.LoginUserBean;

/**
 * 一键登录结果回调
 */
public interface UmengVerifyLoginCallback {

    void onULoginSuccess(LoginUserBean loginUserBean);

    void onUloginFail(String code, String msg);
}
