/*
 * Splits Umeng setup into two stages. preInit gathers no device information, so it can run before
 * the user accepts the privacy policy. initPushSDK does the full initialisation and then registers
 * for push, so it belongs after consent.
 */
package com.dranoren.dkwgames.umeng;

import android.content.Context;

import com.dranoren.dkwgames.utils.LogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟统计与推送的初始化
 */
public class UmengHelper {

    /**
     * 预初始化：不采集设备信息，用户同意隐私协议前也可调用
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, UmengConstants.APP_KEY, UmengConstants.CHANNEL);
    }

    /**
     * 正式初始化并注册推送，须在用户同意隐私协议后调用
     */
    public static void initPushSDK(Context context) {
        // Full init must come before push registration, since the push agent relies on the
        // configured app key and message secret.
        UMConfigure.init(context, UmengConstants.APP_KEY, UmengConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, UmengConstants.MESSAGE_SECRET);
        // The registration outcome is only logged; the device token is not stored anywhere by this
        // code.
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.d("UmengHelper", "push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtil.d("UmengHelper", "push register failed: " + code + " " + message);
            }
        });
    }
}
