/*
 * Static helpers for the game-box app. They fetch the logged-in user's membership profile over
 * Retrofit/RxJava and copy it into the UserLoginInfo singleton, build the string maps that
 * ShareBottomDialog consumes, and attach clickable agreement links to a TextView. They also find
 * the resumed activity through reflection and route the user after a creator-check result. The
 * class holds no state of its own; everything it reads or writes lives in singletons such as
 * UserLoginInfo, GameBoxShareInfo and SharedPerferenceModul. All three share helpers use the same
 * five keys ("shareTitle", "shareDescription", "shareWebUrl", "shareIcon", "gameAlias"), so a new
 * key must be added to each of them.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.AppBaseActivity;
import com.dranoren.dkwgames.activity.CreatorCheckActivity;
import com.dranoren.dkwgames.activity.WebviewActivity;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.CreatorCheckBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.info.GameBoxShareInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.AppOnOffManage;
import com.dranoren.dkwgames.manage.EmojiManager;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.view.InstallTipsBottomDialog;
import com.dranoren.dkwgames.view.MyClickableSpan;
import com.dranoren.dkwgames.view.dialog.PromptIconTopDialog;
import com.dranoren.dkwgames.view.dialog.ShareBottomDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 工具类
 */
public class MyUtils {
    //region 会员信息相关

    /**
     * 获取用户的会员等级信息并且保存下来
     */
    public static void getAndSaveUserInfo() {
        // The no-argument form subscribes an observer that only stores a successful result. Errors
        // are dropped, so on failure UserLoginInfo keeps whatever values it already had.
        getAndSaveUserInfo(new MyRxObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                //保存用户的信息
                MyUtils.setUserLoginInfo(userInfoBean);
            }

            // Left empty on purpose so a failed refresh is silent to the user.
            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * 获取会员等级信息
     */
    public static void getAndSaveUserInfo(MyRxObserver<UserInfoBean> observer) {
        // The request uses the user name UserLoginInfo holds at call time, so call this only after
        // login has stored it. RxJavaRetryWhere decides on retries before the observableIO2Main
        // transformer sets the threads that the observer's callbacks run on.
        UserInfoManageModul.getInstance().getUserInfo(UserLoginInfo.getInstance().getUser_name())
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<UserInfoBean>observableIO2Main())
                .subscribe(observer);
    }

    /**
     * 保存用户的信息
     *
     * @param userInfoBean
     */
    public static void setUserLoginInfo(UserInfoBean userInfoBean) {
        // A null response or null data leaves every stored field untouched, so a bad reply never
        // half-overwrites the profile.
        if (userInfoBean != null && userInfoBean.getData() != null) {
            UserLoginInfo.getInstance().setVipLevel(userInfoBean.getData().getLevel());
            UserLoginInfo.getInstance().setVipLevelName(userInfoBean.getData().getLevelName());
            UserLoginInfo.getInstance().setNextLP(userInfoBean.getData().getNextLP());
            // Point and amount arrive as strings and are turned into numbers by NumberUtils, so
            // malformed values are handled by NumberUtils' own rules.
            UserLoginInfo.getInstance().setGrowthValue(NumberUtils.parseInt(userInfoBean.getData().getPoint()));
            UserLoginInfo.getInstance().setAmount(NumberUtils.parseFloat(userInfoBean.getData().getAmount()));
            UserLoginInfo.getInstance().setAffiliation_channel(userInfoBean.getData().getChannel());
            UserLoginInfo.getInstance().setAffiliation_cpsid(userInfoBean.getData().getPackageX());
            // Affiliation is shown only when open_customer is exactly "1". Null or any other value
            // stores false.
            UserLoginInfo.getInstance().setShowAffiliation("1".equals(userInfoBean.getData().getOpen_customer()));
            UserLoginInfo.getInstance().setJoinTime(userInfoBean.getData().getJoinTime());
            UserLoginInfo.getInstance().setComebackTime(userInfoBean.getData().getComebackTime());
            UserLoginInfo.getInstance().setCoin(userInfoBean.getData().getCoin());
            UserLoginInfo.getInstance().setVipImg(userInfoBean.getData().getVipImg());
            UserLoginInfo.getInstance().setVisitorId(userInfoBean.getData().getVisitorId());
            UserLoginInfo.getInstance().setWaitReceiveKb(userInfoBean.getData().getWaitReceiveKb());
            UserLoginInfo.getInstance().setWaitReceiveCoin(userInfoBean.getData().getWaitReceiveCoin());
            UserLoginInfo.getInstance().setRune_silver(userInfoBean.getData().getRune_silver());
            UserLoginInfo.getInstance().setRune_gold(userInfoBean.getData().getRune_gold());
            UserLoginInfo.getInstance().setPortraitFrame(userInfoBean.getData().getPortraitFrame());
            UserLoginInfo.getInstance().setWearBadgePic(userInfoBean.getData().getWearBadgePic());
            UserLoginInfo.getInstance().setPersonalInformation(userInfoBean.getData().getPersonalInformation());
            //创作者信息
            UserLoginInfo.getInstance().setClevelPic(userInfoBean.getData().getClevelPic());
            //生日图标
            UserLoginInfo.getInstance().setBirthdayIconUrl(userInfoBean.getData().getBirthdayIconUrl());
            //待领取的数据更新
            if (userInfoBean.getData().getTips() != null) {
                // The tips block is optional. When it is missing, these four unclaimed-reward
                // values keep their previous state instead of being reset.
                UserLoginInfo.getInstance().setUnGetMonthCoupon(userInfoBean.getData().getTips().getVipcoupon());
                UserLoginInfo.getInstance().setUnGetDayCoupon(userInfoBean.getData().getTips().getDay_vipcoupon());
                UserLoginInfo.getInstance().setUnGetUpdateGift(userInfoBean.getData().getTips().getUpgrade());
                UserLoginInfo.getInstance().setUnGetFestivalGift(userInfoBean.getData().getTips().getFestival());
            }
        }
    }
    //endregion

    //region 相关业务

    /**
     * 检验是否不为空
     */
    public static <T> T checkNotNull(T t, String message) {
        // The argument is returned unchanged, so the check can be used inline, e.g. field =
        // checkNotNull(arg, "arg missing").
        if (t == null) {
            throw new NullPointerException(message);
        } else {
            return t;
        }
    }

    /**
     * 检验集合是否不为空
     *
     * @param list 要判断的集合
     * @return 集合是否不为空
     */
    public static boolean isListNotNull(List list) {
        // Both null and an empty list give false.
        return list != null && list.size() > 0;
    }

    /**
     * 获取基础域名
     *
     * @return 域名，带http(s)
     */
    public static String getDomainName() {
        // A system property under RetrofitUtil.HOST_PROPERTY wins when set. Otherwise
        // AppOnOffManage.isHttpTest picks the test host or the production host. The result carries
        // the scheme but no trailing slash, so callers append paths that start with "/".
        return System.getProperty(RetrofitUtil.HOST_PROPERTY, AppOnOffManage.isHttpTest ? "http://test.gamebox.api.testhost.example" : "https://gamebox.api.apihost.example");
    }

    /**
     * 必要时提示安装路径
     */
    public static void showInstallTipsDialog() {
        // The user's "don't show again" choice is checked first. A missing current activity also
        // skips the dialog silently, because the builder needs an Activity.
        if (SharedPerferenceModul.getNoMoreInstallTips()) {
            return;
        }
        Activity activity = AppBaseActivity.getCurrentActivity();
        if (activity == null) {
            return;
        }
        new InstallTipsBottomDialog.Builder(activity).show();
    }

    public static void showCommonShareDialog(Activity activity) {
        // Shares the app-wide link configured in GameBoxShareInfo.
        showCommonShareDialog(activity, GameBoxShareInfo.getInstance().getShareUrl());
    }

    /**
     * 显示普通的分享
     */
    public static void showCommonShareDialog(Activity activity, String shareLink) {
        HashMap<String, String> shareInfoMap = new HashMap<>();
        shareInfoMap.put("shareTitle", GameBoxShareInfo.getInstance().getShareTitle());
        // The invitation prompt and code are appended only when the user is logged in and has a
        // non-empty code. Otherwise the plain box text is shared.
        if (UserLoginInfo.getInstance().isLoginState() && !TextUtils.isEmpty(UserLoginInfo.getInstance().getInvitationCode())) {
            shareInfoMap.put("shareDescription", GameBoxShareInfo.getInstance().getShareBoxText() + "注册填写邀请码：" + UserLoginInfo.getInstance().getInvitationCode());
        } else {
            shareInfoMap.put("shareDescription", GameBoxShareInfo.getInstance().getShareBoxText());
        }
        shareInfoMap.put("shareWebUrl", shareLink);
        shareInfoMap.put("shareIcon", GameBoxShareInfo.getInstance().getApp_wx_share_img());
        // Generic shares always use the fixed alias "gamecenter" rather than a game's alias.
        shareInfoMap.put("gameAlias", "gamecenter");
        new ShareBottomDialog.Builder(activity, shareInfoMap).show();
    }

    /**
     * 显示普通的分享
     */
    public static void showCommonShareDialog(Activity activity, String shareLink, String title, String shareBoxText, String image) {
        HashMap<String, String> shareInfoMap = new HashMap<>();
        // Title, description and image each fall back to the GameBoxShareInfo default when empty.
        // shareLink is passed through as given, with no fallback.
        shareInfoMap.put("shareTitle", TextUtils.isEmpty(title) ? GameBoxShareInfo.getInstance().getShareTitle() : title);
        if (TextUtils.isEmpty(shareBoxText)) {
            // When shareBoxText is empty, the default box text is used and the invitation-code
            // suffix is appended only when logged in with a non-empty code.
            if (UserLoginInfo.getInstance().isLoginState() && !TextUtils.isEmpty(UserLoginInfo.getInstance().getInvitationCode())) {
                shareInfoMap.put("shareDescription", GameBoxShareInfo.getInstance().getShareBoxText() + "注册填写邀请码：" + UserLoginInfo.getInstance().getInvitationCode());
            } else {
                shareInfoMap.put("shareDescription", GameBoxShareInfo.getInstance().getShareBoxText());
            }
        } else {
            shareInfoMap.put("shareDescription", shareBoxText);
        }
        shareInfoMap.put("shareWebUrl", shareLink);
        shareInfoMap.put("shareIcon", TextUtils.isEmpty(image) ? GameBoxShareInfo.getInstance().getApp_wx_share_img() : image);
        shareInfoMap.put("gameAlias", "gamecenter");
        new ShareBottomDialog.Builder(activity, shareInfoMap).show();
    }

    /**
     * 显示帖子分享
     */
    public static void showPostsShareDialog(Activity activity, CommunityPostsDetailBean.DataBean postsDetail, String userInvitationCode) {
        // A null post shows nothing.
        if (postsDetail != null) {
            String image = postsDetail.getAbbreviation_pic();
            if (TextUtils.isEmpty(image)) {
                image = GameBoxShareInfo.getInstance().getApp_wx_share_img();
            }
            // Post content is converted through EmojiManager before sharing, then cut to its first
            // 50 characters. An 80-character post, for example, keeps characters 0–49.
            String content = EmojiManager.utf8ToString(postsDetail.getContent());
            if (content.length() > 50) {
                content = content.substring(0, 50);
            }
            HashMap<String, String> shareInfoMap = new HashMap<>();
            shareInfoMap.put("shareTitle", postsDetail.getTitle());
            if (UserLoginInfo.getInstance().isLoginState() && !TextUtils.isEmpty(UserLoginInfo.getInstance().getInvitationCode())) {
                // Unlike the common share, a comma separates the truncated content from the
                // invitation prompt.
                shareInfoMap.put("shareDescription", content + "，注册填写邀请码：" + UserLoginInfo.getInstance().getInvitationCode());
            } else {
                shareInfoMap.put("shareDescription", content);
            }
            shareInfoMap.put("shareWebUrl", postsDetail.getShare_url());
            shareInfoMap.put("shareIcon", image);
            // The alias comes from the post, not the fixed "gamecenter" value used for generic
            // shares.
            shareInfoMap.put("gameAlias", postsDetail.getAlias());
            // The builder also receives the post bean itself, next to the map.
            ShareBottomDialog.Builder builder = new ShareBottomDialog.Builder(activity, shareInfoMap, postsDetail);
            builder.show();
        }
    }

    /**
     * Builds two tappable ranges in msg. The first opens the agreement page and the second the
     * privacy-policy page, both in WebviewActivity under the same title. Offsets are character
     * indices with an exclusive end and must lie within 0..msg.length() with start ≤ end, or
     * setSpan throws. For example, clickStart 5 and clickEnd 11 link and colour characters 5–10.
     * The caller must still set the returned string on the TextView.
     */
    public static SpannableString getAgreementClickableSpan(final Context context, TextView textView, String msg, int clickStart, int clickEnd,
                                                            int secondClickStart, int secondClickEnd) {
        // 构建一个SpannableString对象
        SpannableString s1 = new SpannableString(msg);
        // 构建内容区域
        // 这里的"内容区域"指代点击后跳转的相应内容区域
//————————————————————————————协议内容———————————————————————————//
        final MyClickableSpan clickableSpan1 = new MyClickableSpan(v -> {
            Intent intent = new Intent(context, WebviewActivity.class);
            String url = "https://sdk.api.apihost.example/mgame_sdk_api/index.php?m=h5&a=agreement";
            intent.putExtra("request_url", url);
            intent.putExtra("page_title", "协议与政策");
            context.startActivity(intent);
        });
//————————————————————————————隐私政策———————————————————————————//
        final MyClickableSpan clickableSpan2 = new MyClickableSpan(v -> {
            Intent intent = new Intent(context, WebviewActivity.class);
            String url = "https://sdk.api.apihost.example/mgame_sdk_api/index.php?m=h5&a=policy";
            intent.putExtra("request_url", url);
            intent.putExtra("page_title", "协议与政策");
            context.startActivity(intent);
        });
        // 设置部分文字点击事件
        s1.setSpan(clickableSpan1, clickStart, clickEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The click spans use INCLUSIVE_EXCLUSIVE and the colour spans EXCLUSIVE_INCLUSIVE. These
        // flags only matter when text is inserted at a boundary, which a SpannableString never
        // allows, so both cover the same characters.
        s1.setSpan(clickableSpan2, secondClickStart, secondClickEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gb_blue));
        // Each range gets its own ForegroundColorSpan, because one span object can be attached to
        // only one range.
        s1.setSpan(foregroundColorSpan, clickStart, clickEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.gb_blue));
        s1.setSpan(foregroundColorSpan2, secondClickStart, secondClickEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 配置给TextView
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // ClickableSpans receive taps only through LinkMovementMethod. The transparent highlight
        // hides the coloured background that otherwise flashes over a pressed link.
        textView.setHighlightColor(Color.TRANSPARENT);
        return s1;
    }

    /**
     * 创作者协议
     *
     * @param context
     * @param textView
     * @param msg
     * @param clickStart
     * @param clickEnd
     * @return
     */
    public static SpannableString getCreatorClickableSpan(final Context context, TextView textView, String msg, int clickStart, int clickEnd) {
        // 构建一个SpannableString对象
        SpannableString s1 = new SpannableString(msg);
        // 构建内容区域
        // 这里的"内容区域"指代点击后跳转的相应内容区域
//————————————————————————————协议内容———————————————————————————//
        final MyClickableSpan clickableSpan1 = new MyClickableSpan(v -> {
            // The URL is built at tap time, so a host override set after the span was created
            // still applies.
            String url = MyUtils.getDomainName() + "/h5/index.php?m=description&a=index&type=creatorExplain";
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("request_url", url);
            intent.putExtra("page_title", "创作者协议");
            context.startActivity(intent);
        });
        // 设置部分文字点击事件
        s1.setSpan(clickableSpan1, clickStart, clickEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 配置给TextView
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Unlike the agreement variant, no ForegroundColorSpan is added here, so only the click
        // range is configured.
        textView.setHighlightColor(Color.TRANSPARENT);
        return s1;
    }

    /**
     * Reads the hidden ActivityThread.mActivities map by reflection and returns the activity of
     * the first record whose paused flag is false. If several records are unpaused, the map's
     * iteration order decides which one is returned. Any of the caught reflection failures, or
     * finding no unpaused record, yields null.
     */
    public static Activity getCurrActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so invoke receives null as its target.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                // A record whose paused field is false is the one currently in the foreground.
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断创作者返回的状态, 并进行跳转
     *
     * @param bean
     * @param context
     * @param alias
     * @param gameTitle
     * @param tag
     * @param topic_id
     */
    public static void checkCreatorResult(CreatorCheckBean bean, Context context, String alias, String gameTitle, String tag, String topic_id) {
        // bean must be non-null, because its code is read straight away to choose the branch.
        switch (bean.getCode()) {
            // Three codes share one outcome: a confirm dialog whose positive action opens
            // CreatorCheckActivity to start or redo certification.
            case DkwConstants.CODE_CREATOR_NOT_REALNAME: // 未成为创作者
            case DkwConstants.CODE_CREATOR_NOT_SUBMIT:
            case DkwConstants.CODE_CREATOR_CHECK_FAIL:
                new PromptIconTopDialog.Builder(context, "未认证创作者", "未认证创作者无法进行创作者模式发帖是否前往<font color='#FF8D44'>创作者中心认证</font>", "是", "否")
                        .setListener(dialog -> context.startActivity(new Intent(context, CreatorCheckActivity.class))).show();
                break;
            case DkwConstants.CODE_CREATOR_CHECK_SUCCESS: // 已成为创作者
                // An empty or null topic_id picks the overload without a topic. Otherwise the
                // topic is passed on to the post editor.
                if (TextUtils.isEmpty(topic_id)) {
                    ActivityRouteUtils.gotoSubmitPostsInfoMainActivity(context, alias, gameTitle);
                } else {
                    ActivityRouteUtils.gotoSubmitPostsInfoMainActivity(context, alias, gameTitle, topic_id);
                }
                // Two analytics events follow navigation. tag is concatenated into the second
                // event, so a null tag appears as "null".
                UmengEventManager.getInstance().onUmengEventObject("community_main_click", "用户点击跳转 - 发帖页");
                UmengEventManager.getInstance().onUmengEventObject("community_publish_jump", "用户在" + tag + "进行发帖");
                break;
            case DkwConstants.CODE_CREATOR_CHECKING: // 审核中
                ToastUtil.showToast("创作者认证审核中");
                break;
            default: // 其它（给错误信息提示用户）
                // Unknown codes show the server message followed directly by the code with no
                // separator, e.g. message "error" and code 500 give "error500".
                ToastUtil.showToast(bean.getMessage() + bean.getCode());
                break;
        }
    }
    //endregion

    //region 接口相关

    public interface Consumer<T> {
        /**
         * Single-value callback used in place of java.util.function.Consumer.
         */
        void accept(T t);
    }

    public interface ThrottleConsumer<T> {
        /**
         * Callback that receives a throttle interval in milliseconds together with the value. Any
         * throttling is up to the caller and implementer.
         */
        void accept(int millisecondThrottle, T t);
    }

    public interface ThrottleConsumerThree<T> {
        /**
         * Same as ThrottleConsumer, but carries two values of the same type.
         */
        void accept(int millisecondThrottle, T t1, T t2);
    }
    //endregion
}
