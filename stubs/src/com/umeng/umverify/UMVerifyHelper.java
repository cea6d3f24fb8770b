package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * Stand-in for the one-key (carrier gateway) login SDK, which no registry serves. There is no
 * carrier gateway here, so every token request answers, on the main thread, that one-key login
 * is unavailable; apps fall back to their SMS login.
 */
public class UMVerifyHelper {

    /** The code of the answer: one-key login is unavailable on this device. */
    public static final String CODE_UNAVAILABLE = "600001";

    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        String answer = new UMTokenRet(CODE_UNAVAILABLE, "本机无法使用一键登录，请使用验证码登录", null).toJson();
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(answer));
    }
}
