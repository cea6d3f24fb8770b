/*
 * Keeps the logged-in user's profile, assets and pending rewards in memory as one shared object,
 * filled by setters after login and read by screens through getters. Login state is derived rather
 * than stored: a user counts as logged in exactly when userId is non-empty, so setUserId decides
 * it and clearState ends it. Balances come in mixed types: amount, growthValue and nextLP are
 * ints, while the coin, runes and pending rewards are strings kept as given.
 */
package com.dranoren.dkwgames.info;

import android.text.TextUtils;

/**
 * 当前登录用户的信息（内存中的会话）
 */
public class UserLoginInfo {

    /**
     * Created on the first getInstance call; the same object then serves every session, so logging
     * out clears its fields instead of replacing the object.
     */
    private static UserLoginInfo userLoginInfo = null;

    private String userId;//用户id
    private String user_name;//用户名
    private String callNum;//手机号
    private String userIcon;//头像
    private String nickName;//昵称
    private String sex;//性别
    private String background;//背景图
    private String invitationCode;//邀请码
    private String openId;//微信openid
    private boolean bindingWX;//是否绑定微信
    private boolean realName;//是否实名
    private String vipLevel;//会员等级
    private String vipLevelName;//会员等级名称
    private String vipImg;//会员等级图标
    private int nextLP;//升级所需成长值
    private int growthValue;//成长值
    /**
     * Kept as a whole int; both setAmount overloads write it, the float one after truncating.
     */
    private int amount;//咖币
    private String coin;//平台币
    private String rune_gold;//金符石
    private String rune_silver;//银符石
    private String waitReceiveKb;//待领取咖币
    private String waitReceiveCoin;//待领取平台币
    private String affiliation_channel;//归属渠道
    private String affiliation_cpsid;//归属CPS号
    private boolean showAffiliation;//是否显示归属信息
    private String joinTime;//新用户时间
    private String comebackTime;//回归时间
    private String visitorId;//访客id
    private String portraitFrame;//头像框
    private String wearBadgePic;//佩戴的徽章
    private String personalInformation;//个性签名
    private String clevelPic;//创作者等级图标
    private String birthdayIconUrl;//生日图标
    private String unGetMonthCoupon;//未领取的月度代金券
    private String unGetDayCoupon;//未领取的每日代金券
    private String unGetUpdateGift;//未领取的升级礼包
    private String unGetFestivalGift;//未领取的节日礼包
    /**
     * Not reset by clearState, and neither is copy_text below, so both survive a logout.
     */
    private String customer_service;//客服电话
    private String copy_text;//复制文案

    private UserLoginInfo() {
    }

    public static UserLoginInfo getInstance() {
        if (userLoginInfo == null) {
            userLoginInfo = new UserLoginInfo();
        }
        return userLoginInfo;
    }

    /**
     * 是否登录：有用户id即为已登录
     */
    public boolean isLoginState() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so an empty id also
        // reads as logged out.
        return !TextUtils.isEmpty(userId);
    }

    /**
     * 清除登录状态（退出登录）
     */
    public void clearState() {
        // Setting userId to null is what makes isLoginState return false; the other resets drop
        // the last user's data so a later login does not show stale values.
        userId = null;
        user_name = null;
        callNum = null;
        userIcon = null;
        nickName = null;
        sex = null;
        background = null;
        invitationCode = null;
        openId = null;
        // Booleans and ints go back to false and 0, the same values a fresh object has.
        bindingWX = false;
        realName = false;
        vipLevel = null;
        vipLevelName = null;
        vipImg = null;
        nextLP = 0;
        growthValue = 0;
        amount = 0;
        coin = null;
        rune_gold = null;
        rune_silver = null;
        waitReceiveKb = null;
        waitReceiveCoin = null;
        affiliation_channel = null;
        affiliation_cpsid = null;
        showAffiliation = false;
        joinTime = null;
        comebackTime = null;
        visitorId = null;
        portraitFrame = null;
        wearBadgePic = null;
        personalInformation = null;
        clevelPic = null;
        birthdayIconUrl = null;
        unGetMonthCoupon = null;
        unGetDayCoupon = null;
        unGetUpdateGift = null;
        unGetFestivalGift = null;
    }

    /**
     * Returns null before login and after clearState.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * A non-empty id is the only thing that makes isLoginState return true; no other field is
     * consulted.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCallNum() {
        return callNum;
    }

    public void setCallNum(String callNum) {
        this.callNum = callNum;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isBindingWX() {
        return bindingWX;
    }

    public void setBindingWX(boolean bindingWX) {
        this.bindingWX = bindingWX;
    }

    public boolean isRealName() {
        return realName;
    }

    public void setRealName(boolean realName) {
        this.realName = realName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public void setVipImg(String vipImg) {
        this.vipImg = vipImg;
    }

    public void setNextLP(int nextLP) {
        this.nextLP = nextLP;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * An int argument selects this overload; a float argument selects the truncating one below.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    // 服务器返回的咖币带小数，只保留整数部分
    public void setAmount(float amount) {
        // The cast drops the fraction toward zero, so 12.9 becomes 12 and -0.5 becomes 0; values
        // beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
        this.amount = (int) amount;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setRune_gold(String rune_gold) {
        this.rune_gold = rune_gold;
    }

    public void setRune_silver(String rune_silver) {
        this.rune_silver = rune_silver;
    }

    public void setWaitReceiveKb(String waitReceiveKb) {
        this.waitReceiveKb = waitReceiveKb;
    }

    public void setWaitReceiveCoin(String waitReceiveCoin) {
        this.waitReceiveCoin = waitReceiveCoin;
    }

    public void setAffiliation_channel(String affiliation_channel) {
        this.affiliation_channel = affiliation_channel;
    }

    public void setAffiliation_cpsid(String affiliation_cpsid) {
        this.affiliation_cpsid = affiliation_cpsid;
    }

    public void setShowAffiliation(boolean showAffiliation) {
        this.showAffiliation = showAffiliation;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getComebackTime() {
        return comebackTime;
    }

    public void setComebackTime(String comebackTime) {
        this.comebackTime = comebackTime;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getPortraitFrame() {
        return portraitFrame;
    }

    public void setPortraitFrame(String portraitFrame) {
        this.portraitFrame = portraitFrame;
    }

    public void setWearBadgePic(String wearBadgePic) {
        this.wearBadgePic = wearBadgePic;
    }

    public String getPersonalInformation() {
        return personalInformation;
    }

    public void setPersonalInformation(String personalInformation) {
        this.personalInformation = personalInformation;
    }

    public void setClevelPic(String clevelPic) {
        this.clevelPic = clevelPic;
    }

    public String getBirthdayIconUrl() {
        return birthdayIconUrl;
    }

    public void setBirthdayIconUrl(String birthdayIconUrl) {
        this.birthdayIconUrl = birthdayIconUrl;
    }

    public void setUnGetMonthCoupon(String unGetMonthCoupon) {
        this.unGetMonthCoupon = unGetMonthCoupon;
    }

    public void setUnGetDayCoupon(String unGetDayCoupon) {
        this.unGetDayCoupon = unGetDayCoupon;
    }

    public void setUnGetUpdateGift(String unGetUpdateGift) {
        this.unGetUpdateGift = unGetUpdateGift;
    }

    public void setUnGetFestivalGift(String unGetFestivalGift) {
        this.unGetFestivalGift = unGetFestivalGift;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    public String getCopy_text() {
        return copy_text;
    }

    public void setCopy_text(String copy_text) {
        this.copy_text = copy_text;
    }
}
