package com.dranoren.dkwgames.umeng;

/**
 * Each vendor's ID or key is paired with the key or secret on the line below it, so keep the two
 * in step when editing.
 */
public class UmengConstants {

    // 友盟 KEY
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    // 友盟 渠道号
    public static final String CHANNEL = "yaowan";

    // 友盟 消息密匙
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    // 友盟 验证密匙
    public static final String UMENG_VERIFY_KEY = "YOUR_UMENG_VERIFY_KEY";

    // 小米 智能推送 ID
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    // 魅族 智能推送 ID
    public static final String MEI_ZU_ID = "填写您在魅族后台APP对应的app id";
    public static final String MEI_ZU_KEY = "填写您在魅族后台APP对应的app key";

    // OPPO 智能推送密匙
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";
}
