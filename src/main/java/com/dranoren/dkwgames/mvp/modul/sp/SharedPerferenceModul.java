/*
 * Reads and writes app-level flags, counters, timestamps and small strings in one private
 * SharedPreferences file through static methods. Each call fetches the preferences through
 * LeaderApplication.getContext(), so the class keeps no state of its own. Writes use apply(),
 * which updates the in-memory values at once and saves them to disk in the background. The
 * first-open flags default to true and their save methods clear them, so a missing key means the
 * screen has not been seen.
 */
package com.dranoren.dkwgames.mvp.modul.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.info.UserLoginInfo;

/**
 * 本地偏好设置（SharedPreferences）
 */
public class SharedPerferenceModul {

    /**
     * Changing this name starts from an empty file, so every flag reads its default again.
     */
    private static final String SP_NAME = "dkw_games";

    //是否同意隐私协议
    private static final String AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";
    //是否第一次打开（新手引导）
    private static final String FIRST_OPEN_GUIDE = "first_open_guide";
    //是否第一次打开首页
    private static final String FIRST_OPEN_INDEX = "first_open_index";
    //是否第一次打开社区（社区引导）
    private static final String FIRST_OPEN_COMMUNITY_GUIDE = "first_open_community_guide";
    //是否第一次打开我的（我的引导）
    private static final String FIRST_OPEN_MY_GUIDE = "first_open_my_guide";
    //常规广告剩余弹出次数
    private static final String ADVERTISEMENT_NUM = "advertisement_num";
    //上次打开APP的时间
    private static final String OPEN_APP_DATE = "open_app_date";
    //用户设置不弹出广告
    private static final String HIDE_ADVERTISEMENT = "hide_advertisement";
    //最近一次权限未全部授予的时间
    private static final String RECENT_PERMISSION_TIME = "recent_permission_time";
    //首页新游是否第一次查看
    private static final String FIRST_INDEX_NEW_GAME = "first_index_new_game";
    //首页邀请是否第一次查看
    private static final String FIRST_INDEX_INVITE = "first_index_invite";
    //限时礼包关闭状态（用户id_礼包id:关闭次数）
    private static final String FLASH_GIFT_STATUS = "flash_gift_status";
    //已提醒的预约游戏（用 - 分隔）
    private static final String GAME_APPOINTMENTS = "game_appointments";
    //收益上次更新时间
    private static final String EARNINGS_LAST_TIME = "earnings_last_time";
    //不再提示安装路径
    private static final String NO_MORE_INSTALL_TIPS = "no_more_install_tips";
    //会员周年庆内容
    private static final String VIP_ANNIVERSARY = "vip_anniversary";
    //私有CPS号
    private static final String PRIVATE_CPS_ID = "private_cps_id";
    //微信客服参数
    private static final String WECHAT_SERVICE_PARAM = "wechat_service_param";

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences getSp() {
        return LeaderApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Defaults to false, so the privacy agreement counts as not accepted until
     * setAgreePrivacyAgreement(true) runs.
     */
    public static boolean getAgreePrivacyAgreement() {
        return getSp().getBoolean(AGREE_PRIVACY_AGREEMENT, false);
    }

    public static void setAgreePrivacyAgreement(boolean agree) {
        getSp().edit().putBoolean(AGREE_PRIVACY_AGREEMENT, agree).apply();
    }

    public static boolean isFirstOpenGuide() {
        return getSp().getBoolean(FIRST_OPEN_GUIDE, true);
    }

    /**
     * Only ever writes false; no method here sets the guide flag back to true.
     */
    public static void saveFirstOpenGuideState() {
        getSp().edit().putBoolean(FIRST_OPEN_GUIDE, false).apply();
    }

    public static boolean isFirstOpenIndex() {
        return getSp().getBoolean(FIRST_OPEN_INDEX, true);
    }

    public static void saveFirstOpenIndexState() {
        getSp().edit().putBoolean(FIRST_OPEN_INDEX, false).apply();
    }

    public static boolean isFirstOpenCommunityGuide() {
        return getSp().getBoolean(FIRST_OPEN_COMMUNITY_GUIDE, true);
    }

    public static void saveFirstOpenCommunityGuideState() {
        getSp().edit().putBoolean(FIRST_OPEN_COMMUNITY_GUIDE, false).apply();
    }

    public static boolean isFirstOpenMyGuide() {
        return getSp().getBoolean(FIRST_OPEN_MY_GUIDE, true);
    }

    public static void saveFirstOpenMyGuideState() {
        getSp().edit().putBoolean(FIRST_OPEN_MY_GUIDE, false).apply();
    }

    /**
     * Returns 0 when nothing is stored, so a fresh install has no remaining ad showings until
     * setAdvertisementNum writes a count.
     */
    public static int getAdvertisementNum() {
        return getSp().getInt(ADVERTISEMENT_NUM, 0);
    }

    public static void setAdvertisementNum(int num) {
        getSp().edit().putInt(ADVERTISEMENT_NUM, num).apply();
    }

    /**
     * Returns 0 when the app has never saved an open time; the unit is whatever saveOpenAppDate
     * was given.
     */
    public static long getLastOpneDate() {
        return getSp().getLong(OPEN_APP_DATE, 0);
    }

    public static void saveOpenAppDate(long time) {
        getSp().edit().putLong(OPEN_APP_DATE, time).apply();
    }

    public static boolean getHideAdvertisement() {
        return getSp().getBoolean(HIDE_ADVERTISEMENT, false);
    }

    public static void setHideAdvertisement(boolean hide) {
        getSp().edit().putBoolean(HIDE_ADVERTISEMENT, hide).apply();
    }

    public static void setRecentPermissionTime(long time) {
        getSp().edit().putLong(RECENT_PERMISSION_TIME, time).apply();
    }

    public static boolean getFirstIndexNewGame() {
        return getSp().getBoolean(FIRST_INDEX_NEW_GAME, true);
    }

    /**
     * Unlike the first-open flags, these index flags take any value, so callers can set them back
     * to true.
     */
    public static void setFirstIndexNewGame(boolean first) {
        getSp().edit().putBoolean(FIRST_INDEX_NEW_GAME, first).apply();
    }

    public static boolean getFirstIndexInvite() {
        return getSp().getBoolean(FIRST_INDEX_INVITE, true);
    }

    public static void setFirstIndexInvite(boolean first) {
        getSp().edit().putBoolean(FIRST_INDEX_INVITE, first).apply();
    }

    public static String getFlashGiftStatus() {
        return getSp().getString(FLASH_GIFT_STATUS, "");
    }

    /**
     * Overwrites the whole entry rather than appending, so only the last closed gift is kept. For
     * example, user "12", id "5" and closeTime 2 store "12_5:2", and with no logged-in user the
     * value is "_5:2".
     */
    public static void saveFlashGiftStatus(String id, int closeTime) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if (userId == null) {
            userId = "";
        }
        getSp().edit().putString(FLASH_GIFT_STATUS, userId + "_" + id + ":" + closeTime).apply();
    }

    public static String getGameAppointments() {
        return getSp().getString(GAME_APPOINTMENTS, "");
    }

    /**
     * 记下已提醒的预约游戏（游戏别名 + 开服时间），用 - 分隔追加
     */
    public static void saveGameAppointment(String key) {
        String saved = getGameAppointments();
        // Appends with "-" and does not check for an existing entry. For example, "" followed by
        // "a" stores "a", then "b" stores "a-b", and saving "a" again gives "a-b-a".
        getSp().edit().putString(GAME_APPOINTMENTS, saved.isEmpty() ? key : saved + "-" + key).apply();
    }

    public static long getEarningsLastTime() {
        return getSp().getLong(EARNINGS_LAST_TIME, 0);
    }

    public static void saveEarningsLastTime(long time) {
        getSp().edit().putLong(EARNINGS_LAST_TIME, time).apply();
    }

    public static boolean getNoMoreInstallTips() {
        return getSp().getBoolean(NO_MORE_INSTALL_TIPS, false);
    }

    /**
     * String values default to "" rather than null, so callers can test isEmpty() directly.
     */
    public static String getVipAnniversary() {
        return getSp().getString(VIP_ANNIVERSARY, "");
    }

    public static void savePrivateCpsId(String cpsId) {
        getSp().edit().putString(PRIVATE_CPS_ID, cpsId).apply();
    }

    public static void saveWechatServiceParam(String param) {
        getSp().edit().putString(WECHAT_SERVICE_PARAM, param).apply();
    }

    public static String getWechatServiceParam() {
        return getSp().getString(WECHAT_SERVICE_PARAM, "");
    }
}
