/*
 * Supplies the WeChat app id and corp id held as constants, and reads the customer-service chat
 * link from stored preferences on each call, so a changed setting is seen at once.
 */
package com.dranoren.dkwgames.wx;

import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;

/**
 * 微信开放平台参数
 */
public class IWXConstantsUtils {

    // 微信 APPID
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    // 企业微信 ID（微信客服）
    private static final String WX_CORP_ID = "YOUR_WX_CORP_ID";

    public static String getWxAppId() {
        return WX_APP_ID;
    }

    public static String getWxCorpId() {
        return WX_CORP_ID;
    }

    /**
     * 微信客服链接，来自运行时配置
     */
    public static String getWxServiceChatUrl() {
        return SharedPerferenceModul.getWechatServiceParam();
    }
}
