/*
 * Turns an action string and one parameter into a page launch for three entry points: a pending
 * scheme link, a message tap and an ad or banner. Each entry point rejects an empty action and
 * passes its own source tag to jumpByAction. For webPage, gameDetail and gameList, jumpByAction
 * hands a bean built by getDiscountBean to GotoPageUtil. For the other known actions it builds an
 * Intent for a fixed activity, starts it and records a "goto_" event with the tag. Unknown actions
 * show an upgrade toast and start nothing.
 */
package com.dranoren.dkwgames.manage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dranoren.dkwgames.activity.BlindBoxMainActivity;
import com.dranoren.dkwgames.activity.CommunityMallActivity;
import com.dranoren.dkwgames.activity.DiscountAreaActivity;
import com.dranoren.dkwgames.activity.GiftDetailActivity;
import com.dranoren.dkwgames.activity.MainActivity;
import com.dranoren.dkwgames.activity.MyActivitysActivity;
import com.dranoren.dkwgames.activity.MyFeedbackActivity;
import com.dranoren.dkwgames.activity.NewUserWelfareActivity;
import com.dranoren.dkwgames.activity.RechargeActivity;
import com.dranoren.dkwgames.activity.StrategyDetailActivity;
import com.dranoren.dkwgames.activity.TransactionRecordActivity;
import com.dranoren.dkwgames.activity.VIPPrivilegeActivity;
import com.dranoren.dkwgames.activity.WelfareCardActivity;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.info.SchemeJumpBoxInfo;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 按 action 与参数跳转页面：scheme 链接、消息、banner 与弹窗广告共用
 * action 为 webPage / gameDetail / gameList 时与活动跳转相同（GotoPageUtil），参数分别为网址、游戏别名、活动 id
 */
public class JumpActivityByActionManege {

    // 网页
    public static final String ACTION_WEB_PAGE = "webPage";
    // 游戏详情，参数为游戏别名
    public static final String ACTION_GAME_DETAIL = "gameDetail";
    // 活动游戏列表，参数为活动 id
    public static final String ACTION_GAME_LIST = "gameList";
    // 优惠专区
    public static final String ACTION_DISCOUNT_AREA = "discountArea";
    // 礼包详情，参数为礼包 id
    public static final String ACTION_GIFT = "gift";
    // 攻略文章详情，参数为文章 id
    public static final String ACTION_STRATEGY = "strategy";
    // 新人礼
    public static final String ACTION_NEW_WELFARE = "newWelfare";
    // 省钱卡
    public static final String ACTION_WELFARE_CARD = "welfareCard";
    // vip 特权
    public static final String ACTION_VIP_PRIVILEGE = "vipPrivilege";
    // 我的反馈
    public static final String ACTION_MY_FEEDBACK = "myFeedback";
    // 商城
    public static final String ACTION_MALL = "mall";
    // 盲盒首页
    public static final String ACTION_BLIND_BOX_MAIN = "blindBoxMain";
    // 交易记录
    public static final String ACTION_TRANSACTION_RECORD = "transactionRecord";
    // 咖币页面（充值）
    public static final String ACTION_KABI = "kabi";
    // 我的活动
    public static final String ACTION_MY_APPLY = "myApply";

    // scheme 链接的参数名：dkwgames://box?action=gameDetail&param=xianxia
    private static final String SCHEME_KEY_ACTION = "action";
    private static final String SCHEME_KEY_PARAM = "param";

    /**
     * 通过 scheme 链接打开应用时，进入首页后按链接跳转一次
     */
    public static void schemeJumpBox(MainActivity activity) {
        // Null means no link is pending, and nothing is cleared or logged.
        Uri uri = SchemeJumpBoxInfo.getInstance().getSchemeStr();
        if (uri == null) {
            return;
        }
        // 只跳转一次
        SchemeJumpBoxInfo.getInstance().setSchemeStr(null);
        // The link has already been cleared just above, so a link with no action, or with an
        // unsupported one, is consumed as well and never retried. A missing key yields null: a
        // null param is passed on, while a null action stops at the check below.
        String action = uri.getQueryParameter(SCHEME_KEY_ACTION);
        String param = uri.getQueryParameter(SCHEME_KEY_PARAM);
        LogUtil.d("scheme跳转: " + uri);
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Example: action=gameDetail&param=xianxia reaches GotoPageUtil with type "gameDetail" and
        // game_alias "xianxia".
        jumpByAction(activity, action, param, UmengEventManager.EVENT_DEC_FROM_SCHEME);
    }

    /**
     * 点击消息，按消息的 action 与 param 跳转
     */
    public static void msgJumpActivity(Activity activity, String action, String param) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        jumpByAction(activity, action, param, UmengEventManager.EVENT_DEC_NEWS);
    }

    /**
     * banner 与弹窗广告：按广告的类型与地址跳转
     */
    public static void JumpAdPopupWindow(Activity activity, String type, String address) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // The ad type takes the place of an action and the address the place of param, so ad types
        // are matched against the same ACTION_ strings.
        jumpByAction(activity, type, address, UmengEventManager.EVENT_DEC_FROM_POPUP);
    }

    /**
     * Every caller has already rejected a null or empty action, so the string switch below, which
     * would throw on null, never receives one.
     */
    private static void jumpByAction(Activity activity, String action, String param, String from) {
        // A null or finishing activity gets no navigation, no toast and no event.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent;
        // Matching is exact and case-sensitive, so "WebPage" falls through to the upgrade toast.
        switch (action) {
            case ACTION_WEB_PAGE:
            case ACTION_GAME_DETAIL:
            case ACTION_GAME_LIST:
                // These three return here, so the startActivity and "goto_" event below do not run
                // for them. GotoPageUtil receives EVENT_ID_SCHEME_CLICK but not the caller's
                // source tag.
                new GotoPageUtil().gotoNextPage(activity, getDiscountBean(action, param), UmengEventManager.EVENT_ID_SCHEME_CLICK);
                return;
            case ACTION_DISCOUNT_AREA:
                intent = new Intent(activity, DiscountAreaActivity.class);
                break;
            case ACTION_GIFT:
                intent = new Intent(activity, GiftDetailActivity.class);
                // param is put under "cardId" unchanged, with no empty check; the same applies to
                // "strategyId" below. The remaining cases ignore param.
                intent.putExtra("cardId", param);
                break;
            case ACTION_STRATEGY:
                intent = new Intent(activity, StrategyDetailActivity.class);
                intent.putExtra("strategyId", param);
                break;
            case ACTION_NEW_WELFARE:
                intent = new Intent(activity, NewUserWelfareActivity.class);
                break;
            case ACTION_WELFARE_CARD:
                intent = new Intent(activity, WelfareCardActivity.class);
                break;
            case ACTION_VIP_PRIVILEGE:
                intent = new Intent(activity, VIPPrivilegeActivity.class);
                break;
            case ACTION_MY_FEEDBACK:
                intent = new Intent(activity, MyFeedbackActivity.class);
                break;
            case ACTION_MALL:
                intent = new Intent(activity, CommunityMallActivity.class);
                break;
            case ACTION_BLIND_BOX_MAIN:
                intent = new Intent(activity, BlindBoxMainActivity.class);
                break;
            case ACTION_TRANSACTION_RECORD:
                intent = new Intent(activity, TransactionRecordActivity.class);
                break;
            case ACTION_KABI:
                intent = new Intent(activity, RechargeActivity.class);
                break;
            case ACTION_MY_APPLY:
                intent = new Intent(activity, MyActivitysActivity.class);
                break;
            default:
                // Returns before the event call, so unknown actions are not counted.
                ToastUtil.showToast(activity, "请升级到最新版本查看");
                return;
        }
        activity.startActivity(intent);
        // The event value is "goto_" plus the action. For example, a message tap on a gift logs
        // "goto_gift" with EVENT_DEC_NEWS as the source.
        UmengEventManager.getInstance().onUmengMultiEvent(UmengEventManager.EVENT_ID_SCHEME_CLICK, "goto_" + action, from);
    }

    /**
     * 转成活动跳转用的数据：网址、游戏别名或活动 id 放到各自的字段
     */
    private static DiscountAreaBean.DataBean getDiscountBean(String action, String param) {
        DiscountAreaBean.DataBean dataBean = new DiscountAreaBean.DataBean();
        // type carries the action unchanged, and param is stored in exactly one field chosen by
        // it.
        dataBean.setType(action);
        switch (action) {
            case ACTION_WEB_PAGE:
                dataBean.setUrl(param);
                break;
            case ACTION_GAME_DETAIL:
                dataBean.setGame_alias(param);
                break;
            // Of the actions jumpByAction sends here, only gameList reaches default, so its
            // activity id goes into param.
            default:
                dataBean.setParam(param);
                break;
        }
        return dataBean;
    }
}
