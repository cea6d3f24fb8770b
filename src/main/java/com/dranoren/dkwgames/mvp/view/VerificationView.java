/*
 * Contract driven by VerificationPresenter: whether the code was sent, the outcome of a purchase,
 * recycle or redemption, and network errors. The view also supplies its screen size.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 短信验证后的咖币/平台币支付（购买、回收、赎回）
 */
public interface VerificationView extends BaseView {
    /**
     * 验证码是否已发送
     */
    void getVerificationCodeResult(boolean isSuccess);

    void buyVerification(String verificationCode);

    /**
     * 购买、回收或赎回的结果：errorCode 为服务器返回码（2019 验证码错误），data 为服务器提示
     */
    void buyResult(boolean isSuccess, int errorCode, String data);

    void sellVerification(String verificationCode);

    void sellResult(boolean isSuccess, int errorCode);

    /**
     * VerificationPresenter passes true here from its request error paths.
     */
    void httpError(boolean isNetError);

    int getScreenWidth();

    int getScreenHeight();
}
