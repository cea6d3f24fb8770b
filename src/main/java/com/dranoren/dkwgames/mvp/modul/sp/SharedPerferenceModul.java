package com.dranoren.dkwgames.mvp.modul.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranoren.dkwgames.application.LeaderApplication;

/**
 * 本地偏好设置（SharedPreferences）
 */
public class SharedPerferenceModul {

    private static final String SP_NAME = "dkw_games";

    //是否同意隐私协议
    private static final String AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";

    private static SharedPreferences getSp() {
        return LeaderApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getAgreePrivacyAgreement() {
        return getSp().getBoolean(AGREE_PRIVACY_AGREEMENT, false);
    }

    public static void setAgreePrivacyAgreement(boolean agree) {
        getSp().edit().putBoolean(AGREE_PRIVACY_AGREEMENT, agree).apply();
    }
}
