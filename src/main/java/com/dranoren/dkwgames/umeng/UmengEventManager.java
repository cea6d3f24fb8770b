/*
 * Keeps one lazily created instance that sends Umeng analytics events through
 * MobclickAgent.onEventObject, always with the application context from
 * LeaderApplication.getContext(). Most of the class is fixed strings for callers to pass in:
 * readable descriptions (EVENT_DEC_*), event ids (EVENT_ID_*) and attribute keys or values
 * (EVENT_ARGS_*). Callers get the object from getInstance and then call one of four send methods.
 * The methods differ only in how the attribute map is built: a single "dec" entry, a
 * caller-supplied map, a single key/value pair, or a caller map sent later on a Handler. Only
 * onUmengEventObject touches the shared map field; the other methods never read or write it.
 */
package com.dranoren.dkwgames.umeng;

import android.os.Handler;

import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengEventManager implements BaseModul {

    /**
     * The one shared instance. It stays null until the first getInstance call and is reused by
     * every call after that.
     */
    private static UmengEventManager umengEventManager;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private UmengEventManager() {}

    /**
     * The first call builds the instance and every later call returns that same object, so the map
     * field is shared by all callers.
     */
    public static UmengEventManager getInstance() {
        if (umengEventManager == null) {
            umengEventManager = new UmengEventManager();
        }
        return umengEventManager;
    }


    /**
     * Reassigned to a fresh HashMap on each onUmengEventObject call and otherwise unused. The
     * three-argument onUmengMultiEvent declares its own local map, which hides this field.
     */
    private HashMap<String, Object> map;


    // 盲盒
    public static final String EVENT_DEC_BLIND_BOX = "用户点击进入 - 盲盒";

    // 分享弹窗
    public static final String EVENT_DEC_BOX_SHARE = "用户点击打开 - 分享弹窗";

    // 查看更多
    public static final String EVENT_DEC_MORE_GAMES = "用户点击进入 - 查看更多 - ";

    // 成长任务
    public static final String EVENT_DEC_CHECK = "用户点击进入 - 成长任务";

    // 试玩任务
    public static final String EVENT_DEC_GAME_TASK = "用户点击进入 - 试玩任务";

    // 首页新游（上线新游）
    public static final String EVENT_DEC_NEW_GAME = "用户点击进入 - 上线新游";

    // 超值卡
    public static final String EVENT_DEC_WELFARE_CARD = "用户点击进入 - 超值卡";

    // 首页重磅推荐
    public static final String EVENT_DEC_RECOMMEND_GAME = "用户点击进入 - 重磅推荐";

    // 大咖回归礼
    public static final String EVENT_DEC_RETURN_WELFARE = "用户点击进入 - 大咖回归礼";

    // 首页底部 - 查看更多游戏
    public static final String EVENT_DEC_BOTTOM_MORE_GAMES = "用户点击进入 - 首页底部 - 查看更多游戏";

    // 活动专区
    public static final String EVENT_DEC_DISCOUNT_AREA = "用户点击进入 - 活动专区";

    // 游戏搜索
    public static final String EVENT_DEC_GAME_SEARCH = "用户点击进入 - 游戏搜索";

    // 通过scheme协议跳转到
    public static final String EVENT_DEC_SCHEME_GOTO_MALL = "通过scheme协议跳转到 - 商城";
    /**
     * The scheme-jump descriptions share the prefix of EVENT_DEC_SCHEME_GOTO_MALL. Passed as dec
     * to onUmengEventObject, each becomes the value of the "dec" attribute.
     */
    public static final String EVENT_DEC_SCHEME_GOTO_NEW_WELFARE = "通过scheme协议跳转到 - 新人礼";
    public static final String EVENT_DEC_SCHEME_GOTO_RETURN_WELFARE = "通过scheme协议跳转到 - 回归礼";
    public static final String EVENT_DEC_SCHEME_GOTO_WELFARE_CARD = "通过scheme协议跳转到 - 省钱卡";
    public static final String EVENT_DEC_SCHEME_GOTO_GAME_DETAIL = "通过scheme协议跳转到 - 游戏详情";
    public static final String EVENT_DEC_SCHEME_GOTO_BLIND_BOX_MAIN = "通过scheme协议跳转到 - 盲盒首页";
    public static final String EVENT_DEC_SCHEME_GOTO_BLIND_BOX_DETAIL = "通过scheme协议跳转到 - 盲盒详情";
    public static final String EVENT_DEC_SCHEME_GOTO_MY_FEEDBACK = "通过scheme协议跳转到 - 我的反馈";
    public static final String EVENT_DEC_SCHEME_GOTO_TRANSACTION_RECORD = "通过scheme协议跳转到 - 交易记录";
    public static final String EVENT_DEC_SCHEME_GOTO_VIP_PRIVILEGE = "通过scheme协议跳转到 - vip特权";
    public static final String EVENT_DEC_SCHEME_GOTO_GIFT = "通过scheme协议跳转到 - 游戏礼包详情";
    public static final String EVENT_DEC_SCHEME_GOTO_ACTIVITY = "通过scheme协议跳转到 - 游戏活动";
    public static final String EVENT_DEC_SCHEME_GOTO_DISCOUNT_AREA = "通过scheme协议跳转到 - 优惠专区";
    public static final String EVENT_DEC_SCHEME_GOTO_MY_APPLY = "通过scheme协议跳转到 - 我的活动";
    public static final String EVENT_DEC_SCHEME_GOTO_KABI = "通过scheme协议跳转到 - 咖币页面";
    public static final String EVENT_DEC_SCHEME_GOTO_STRATEGY = "通过scheme协议跳转到 - 攻略文章详情";


    // 点击导航栏切换至
    public static final String EVENT_DEC_NAV_BLIND_BOX_MAIN = "用户点击导航栏切换到 - 盲盒首页";
    /**
     * Navigation-bar descriptions. Like the scheme group, they differ from each other only after
     * the common prefix.
     */
    public static final String EVENT_DEC_NAV_BLIND_BOX_EXCHANGE = "用户点击导航栏切换到 - 符石兑换页";
    public static final String EVENT_DEC_NAV_BLIND_BOX_RESELL = "用户点击导航栏切换到 - 寄售中心页";
    public static final String EVENT_DEC_NAV_BLIND_BOX_DEPOSITORY = "用户点击导航栏切换到 - 盲盒仓库页";
    public static final String EVENT_DEC_NAV_MALL = "用户点击导航栏切换到 - 商城页";


    // 头部banner
    public static final String EVENT_DEC_BANNER = "用户点击进入 - 头部banner";

    // 消息中心
    public static final String EVENT_DEC_NEWS = "用户点击进入 - 消息中心";

    // 游戏活动气泡
    public static final String EVENT_DEC_FLASH_GIFT = "用户点击进入 - 活动气泡";

    // 跑马灯
    public static final String EVENT_DEC_HOMEPAGE_MARQUEE = "用户点击进入 - 跑马灯";

    // 盒子首页
    public static final String EVENT_DEC_FROM_HOME_PAGE = "从 - 盒子首页 - 点击进入";

    // 弹窗广告
    public static final String EVENT_DEC_FROM_POPUP = "从 - 弹窗广告 - 点击进入";

    // scheme协议
    public static final String EVENT_DEC_FROM_SCHEME = "从 - scheme协议 - 点击进入";

    // 用户选中tab
    public static final String EVENT_DEC_SELECT_TAB = "用户选中tab - ";

    // 今日新服 - 点击更多
    public static final String EVENT_DEC_NEW_SERVER = "用户点击进入 - 今日新服";

    // 新手福利 - 点击更多
    public static final String EVENT_DEC_NEW_WELFARE = "用户点击进入 - 新手福利";

    // 充值返利 - 点击更多
    public static final String EVENT_DEC_RECHARGE_REBATE = "用户点击进入 - 充值返利";


    // =======================================================================================
    // id
    public static final String EVENT_ID_MAIN_BANNER = "main_banner";
    /**
     * Event ids are plain snake_case strings. These become the eventId argument under which Umeng
     * groups the attributes.
     */
    public static final String EVENT_ID_MAIN_HOT = "main_hot";
    public static final String EVENT_ID_MAIN_RECOMMEND_GAME = "main_recommend_game";
    public static final String EVENT_ID_MAIN_FLASH_GIFT = "flash_gift";
    public static final String EVENT_ID_MAIN_HOMEPAGE_MARQUEE = "homepage_marquee";

    // 盲盒主页点击盲盒套(推荐or类型)
    public static final String EVENT_ID_BOX_MAIN_CLICK = "box_main_click";

    // 切换tab
    public static final String EVENT_ARGS_ENTRANCE_TO_TRIGGER = "entrance_to_trigger";
    /**
     * The value reaching Umeng is "tab_to_trigger", not a string containing "select". Reports will
     * show that value, whatever the constant name says.
     */
    public static final String EVENT_ARGS_TAB_TO_SELECT = "tab_to_trigger";

    // 购物中心界面点击游戏
    public static final String EVENT_ARGS_COMMODITY_GAME = "commodity_game";

    // 下载游戏界面触发
    public static final String EVENT_ARGS_DOWNLOAD_GAME = "download_game";

    // 支付
    public static final String EVENT_ARGS_PAY_TYPE = "pay_type";
    /**
     * Sits next to EVENT_ARGS_PAY_TYPE as a second payment-related string.
     */
    public static final String EVENT_ARGS_PAY_FAILED = "pay_failed";

    // 盲盒商品点击
    public static final String EVENT_ID_BLIND_BOX_BOX_GOODS_CLICK = "blind_box_goods_click";
    /**
     * The four values share the blind_box_ prefix. In reports they can only be told apart by their
     * suffix: list, limit_list, popup or top.
     */
    public static final String EVENT_ARGS_BLIND_BOX_LIST_CLICK = "blind_box_list";
    public static final String EVENT_ARGS_BLIND_BOX_LIMIT_LIST_CLICK = "blind_box_limit_list";
    public static final String EVENT_ARGS_BLIND_BOX_POPUP_CLICK = "blind_box_popup";
    public static final String EVENT_ARGS_BLIND_BOX_TOP_CLICK = "blind_box_top";

    // 社区导航
    public static final String EVENT_ID_COMMUNITY_MAIN_CLICK = "community_main_click";
    /**
     * Every community event id below carries the community_ prefix except
     * EVENT_ID_INVITATION_CLICK, whose value is just "invitation_click".
     */
    public static final String EVENT_ID_COMMUNITY_MAIN_CARD_CLICK = "community_main_card_click";
    public static final String EVENT_ID_COMMUNITY_POST_CLICK = "community_post_click";
    public static final String EVENT_ID_COMMUNITY_HOT_CLICK = "community_hot_click";
    public static final String EVENT_ID_COMMUNITY_PUBLISH_JUMP = "community_publish_jump";           // 跳转到发布页面
    public static final String EVENT_ID_COMMUNITY_POPULAR_CLICK = "community_popular_click";         // 热门区域
    public static final String EVENT_ID_INVITATION_CLICK = "invitation_click";                       // 邀请玩游戏

    // 帖子详情
    public static final String EVENT_ARGS_FROM_SCHEME = "from_scheme";
    /**
     * The from_ values name the screen a click came from. The goto_ values further down name the
     * screen being opened.
     */
    public static final String EVENT_ARGS_FROM_BLIND_BOX_DETAIL = "from_blind_box_detail";          // 盲盒详情页点击好物推荐内容
    public static final String EVENT_ARGS_FROM_BLIND_BOX_DETAIL_RECOMMEND = "from_blind_box_detail_recommend";// 盲盒详情页点击相关推荐
    public static final String EVENT_ARGS_FROM_BLIND_BOX_DEPOSITORY = "from_blind_box_depository";  // 盲盒仓库页点击盲盒套/盲盒
    public static final String EVENT_ARGS_FROM_BLIND_BOX_MAIN = "from_blind_box_main";              // 盲盒首页点击盲盒套(推荐or新品)
    public static final String EVENT_ARGS_GOTO_GAME_DETAIL = "goto_game_detail";                   // 进入游戏详情（游戏名称）
    public static final String EVENT_ARGS_GOTO_GOODS_DETAIL = "goto_goods_detail";                 // 进入商品详情（商品名称）
    public static final String EVENT_ARGS_GOTO_POSTS_DETAIL = "goto_posts_detail";                 // 进入帖子详情（贴子标题）
    public static final String EVENT_ARGS_GOTO_DISCOUNT_DETAIL = "goto_discount_detail";           // 进入游戏活动详情（活动名称）

    /**
     * The sent value is the generic "switch_tab". Any event that uses it must be told apart by its
     * event id.
     */
    public static final String EVENT_ARGS_COMMUNITY_SWITCH_TAB = "switch_tab";                     // 一级tab切换

    // 商品详情
    public static final String EVENT_ARGS_MALL_TO_GOODS_DETAIL = "mall_to_goods_detail";           // 商城首页切换到商品详情页
    /**
     * Both values end in _to_goods_detail. The community_ prefix is the only thing separating the
     * community-plaza entry from the mall entry.
     */
    public static final String EVENT_ARGS_COMMUNITY_MALL_TO_GOODS_DETAIL = "community_mall_to_goods_detail";   // 社区广场页的商品模块进入商品详情页

    // 社区
    public static final String EVENT_ARGS_COMMUNITY_NOTICE = "notice";                             // 公告
    /**
     * These community values are single short words such as "notice" or "share". They carry no
     * prefix, so they only mean something together with an event id.
     */
    public static final String EVENT_ARGS_COMMUNITY_STRATEGY = "strategy";                         // 攻略
    public static final String EVENT_ARGS_COMMUNITY_TO_OWN = "to_own";                             // 自己的社区
    public static final String EVENT_ARGS_COMMUNITY_FOLLOW = "follow";                             // 关注
    public static final String EVENT_ARGS_COMMUNITY_UNFOLLOW = "unfollow";                         // 取消关注
    public static final String EVENT_ARGS_COMMUNITY_SHARE = "share";                               // 分享
    public static final String EVENT_ARGS_COMMUNITY_WELFARE_GIFT = "welfare_gift";                 // 福利礼包
    /**
     * The two exposure values are the longest in this group. As spelled here they are exactly what
     * appears in Umeng.
     */
    public static final String EVENT_ARGS_COMMUNITY_COMPARISON_OF_INLET_EXPOSURES = "comparison_of_inlet_exposures";// 对比入口曝光
    public static final String EVENT_ARGS_COMMUNITY_EXPOSURE_STATISTICS = "exposure_statistics";   // 曝光统计

    // 搜索
    public static final String EVENT_ID_COMMUNITY_SEARCH_CLICK = "community_search_click";
    /**
     * Two alternative search values: searching by keyword, or picking a game.
     */
    public static final String EVENT_ARGS_COMMUNITY_SEARCH_KEYWORD = "search_keyword";   // 根据关键词搜索
    public static final String EVENT_ARGS_COMMUNITY_SEARCH_GAME = "search_game";   // 选择游戏

    // 我的社区
    public static final String EVENT_ID_COMMUNITY_PLAZA_FOLLOW = "community_plaza_follow";

    // 主页游戏专区（我要玩 话题）
    public static final String EVENT_ID_COMMUNITY_GAME_JUMPED = "community_game_jumped";            // 跳转数
    /**
     * The community game ids differ only in their last word: jumped, download or follow.
     */
    public static final String EVENT_ID_COMMUNITY_GAME_DOWNLOAD = "community_game_download";         // 下载数
    public static final String EVENT_ID_COMMUNITY_GAME_FOLLOW = "community_game_follow";            // 关注数
    public static final String EVENT_ID_COMMUNITY_ACTIVITY_CLICK = "community_activity_click";      // 游戏活动
    public static final String EVENT_ID_COMMUNITY_FORUM_AREA = "community_forum_area";              // 论坛专区
    public static final String EVENT_ID_COMMUNITY_GAME_BANNER_CLICK = "community_game_banner_click";// 游戏广告点击

    /**
     * The value is "change_tab", not "switch_tab" as in EVENT_ARGS_COMMUNITY_SWITCH_TAB, so the
     * two tab changes show up under different strings.
     */
    public static final String EVENT_ARGS_GAME_DETAIL_CHANGE_TAB = "change_tab";                   // 游戏详情tab切换

    // 优惠专区
    public static final String EVENT_ID_DISCOUNT_AREA_CLICK = "discount_area_click";
    /**
     * Paired with EVENT_ID_DISCOUNT_AREA_CLICK above. The value drops the trailing _click that the
     * constant name has.
     */
    public static final String EVENT_ARGS_GOTO_DISCOUNT_AREA_CLICK = "goto_discount_area";

    // 所有游戏
    public static final String EVENT_ID_ALL_GAME_LIST_GAME_ON_CLICK = "all_game_list_game_on_click";        // （全部游戏）上架的游戏列表被点击
    /**
     * The two blind-box ids differ only in main versus detail.
     */
    public static final String EVENT_ID_GOTO_BLIND_BOX_MAIN_CLICK = "goto_blind_box_main_click";           // 盲盒被点击
    public static final String EVENT_ID_GOTO_BLIND_BOX_DETAIL_CLICK = "goto_blind_box_detail_click";       // 进入盲盒详情
    public static final String EVENT_ID_RECENTLY_NEW_GAME_CLICK = "recently_new_game_click";                // （全部游戏）最近上线的新游时
    public static final String EVENT_ARGS_GOTO_SUBSCRIBE_GAME = "goto_subscribe_game";                      // 热门游戏预约数
    public static final String EVENT_ID_TRANSACTION_COMMODITY_LIST_CLICK = "transaction_commodity_list_click";// 盲盒的交易商品列表被点击
    public static final String EVENT_ID_TODAY_GAME_LIST_GAME_ON_CLICK = "today_game_list_game_on_click";     // 今日新游
    public static final String EVENT_ARGS_CANCEL_RESELL = "cancel_resell";                                 // 取消上架
    /**
     * The values reverse the word order of their constant names. EVENT_ARGS_RECOVERY_CLICK sends
     * "click_recovery", and the next two constants behave the same way.
     */
    public static final String EVENT_ARGS_RECOVERY_CLICK = "click_recovery";                               // 回收
    public static final String EVENT_ARGS_RESELL_CLICK = "click_resell";                                   // 寄售
    public static final String EVENT_ARGS_SEND_CLICK = "click_send";                                       // 发货

    // 游戏详情
    public static final String EVENT_ID_GAME_DETAIL_CLICK = "game_detail_click";

    // 用户中心
    public static final String EVENT_ID_MISSION_CENTER_CLICK = "mission_center_click";              // 任务中心
    /**
     * Unlike its neighbours, it has no Chinese label. Its value is "game_task_click".
     */
    public static final String EVENT_ID_GAME_TASK_CLICK = "game_task_click";
    /**
     * A click-unrelated id in the user-centre block. It sits beside the http_code_ values below.
     */
    public static final String EVENT_ID_HTTP_ERROR = "http_error";
    public static final String EVENT_ID_RESELL_CENTER_CLICK = "resell_center_click";               // 寄售中心
    public static final String EVENT_ID_BLIND_BOX_DEPOSITORY_CLICK = "blind_box_depository_click"; // 盲盒仓库
    public static final String EVENT_ID_BLIND_BOX_EXCHANGE_CLICK = "blind_box_exchange_click";     // 符石兑换
    /**
     * Ends in an underscore, so a status code can be appended. For example, "http_code_" + 500
     * gives "http_code_500". The constant on the next line is exactly this prefix plus 202.
     */
    public static final String EVENT_ARGS_HTTP_CODE_OTHER = "http_code_";
    public static final String EVENT_ARGS_HTTP_CODE_202 = "http_code_202";
    /**
     * A fixed value with no code appended, separate from the http_code_ family.
     */
    public static final String EVENT_ARGS_OLD_RETROFIT_ERROR = "old_retrofit_error";
    public static final String EVENT_ARGS_GET_THE_TASK = "get_the_task";
    public static final String EVENT_ID_KF_QUESTION_CLICK = "kf_question_click";                   // 常见问题
    public static final String EVENT_ID_KF_CUSTOMER_SERVICE_CLICK = "kf_customer_service_click";   // 联系客服
    public static final String EVENT_ID_KF_ICON_CLICK = "kf_icon_click";                           // 用户点击我的-联系客服
    /**
     * Two alternative values, changing the price and changing the sort. Reports distinguish them
     * only by change_price versus change_sort.
     */
    public static final String EVENT_ARGS_CHANGE_PRICE = "change_price";                           // 改价
    public static final String EVENT_ARGS_CHANGE_SORT = "change_sort";                             // 排序

    // 盲盒首页
    public static final String EVENT_ID_BLIND_BOX_NAVIGATION_SWITCH = "blind_box_navigation_switch"; // （盲盒首页）底部导航栏切换

    // 提交订单
    public static final String EVENT_ARGS_SUBMIT_ORDER = "submit_order";
    /**
     * Paired with EVENT_ARGS_SUBMIT_ORDER in the order block.
     */
    public static final String EVENT_ARGS_PATH_INFORMATION = "path_information";   // 路径信息

    // 创作者中心
    public static final String EVENT_ID_CREATOR_CENTER_MAIN = "creator_center_main";            // 激励中心页面
    /**
     * Several creator-centre strings carry no creator prefix, so "jump_page", "banner_click" and
     * similar values appear in Umeng without any hint of the creator centre.
     */
    public static final String EVENT_ARGS_CREATOR_CENTER_JUMP_PAGE = "jump_page";               // 跳转页面
    /**
     * Despite the EVENT_ID_ name, the value is the generic "banner_click". Any other event sent
     * with that same string would be counted with it.
     */
    public static final String EVENT_ID_CREATOR_CENTER_BANNER_CLICK = "banner_click";           // Banner点击
    public static final String EVENT_ID_CREATOR_ACTIVITY_SQUARE = "creator_activity_square";    // 小圆点（活动广场、第一个）
    public static final String EVENT_ARGS_CREATOR_CENTER_ACTIVITY_CLICK = "activity_click";     // 活动点击、第二个
    /**
     * "creator_pick" is the id. The pick_click value on the next line is its companion attribute.
     */
    public static final String EVENT_ID_CREATOR_PICK = "creator_pick";                          // 精选Banner点击
    public static final String EVENT_ARGS_CREATOR_CENTER_PICK_CLICK = "pick_click";             // 精选政策

    /**
     * These three are a scheme-jump id, a home-popup id and a popup-share value.
     */
    public static final String EVENT_ID_SCHEME_CLICK = "scheme_click";          // scheme跳转
    public static final String EVENT_ID_POPUP_WINDOWS_CLICK = "popup_windows_click";          // 首页弹窗
    public static final String EVENT_ARGS_SHARE_CLICK = "share_click";          // 首页弹窗分享

    // 分享
    public static final String EVENT_ID_SHARE_EVENT = "share_event";
    /**
     * Two values under the share block: where a share happened (path) and how (type).
     */
    public static final String EVENT_ARGS_SHARE_PATH = "share_path";
    public static final String EVENT_ARGS_SHARE_TYPE = "share_type";

    // 下载打开插屏点击
    public static final String EVENT_ID_DOWNLOAD_OPEN_INSERT_CLICK = "download-open-insert_click";

    /**
     * * 友盟事件埋点
     *
     * @param eventId event id
     */
    public void onUmengEventObject(String eventId, String dec) {
        // The field gets a new map instead of being cleared. Because of this, a later call never
        // changes the contents of a map handed to MobclickAgent earlier.
        map = new HashMap<>();
        // The description always goes under the single key "dec". For example,
        // onUmengEventObject("main_banner", d) sends event main_banner with the attribute map
        // {dec=d}.
        map.put("dec", dec);
        // The application context is used, so callers need no Activity. The call happens on the
        // calling thread with no delay.
        MobclickAgent.onEventObject(LeaderApplication.getContext(), eventId, map);
    }

    /**
     * * 友盟事件埋点
     *
     * @param eventId event id
     */
    public void onUmengMultiEvent(String eventId, HashMap<String, Object> map) {
        // The caller's map is forwarded as given, with no "dec" key added. Its entries are exactly
        // the attributes sent, and it is never stored in the field.
        MobclickAgent.onEventObject(LeaderApplication.getContext(), eventId, map);
    }

    /**
     * * 友盟事件埋点
     *
     * @param eventId event id
     */
    public void onUmengMultiEvent(String eventId, String key, String value) {
        // This local map hides the field, so the field keeps whatever onUmengEventObject last put
        // there.
        HashMap<String, Object> map = new HashMap<>();
        // Exactly one attribute is sent. For example, ("share_event", "share_type", "x") produces
        // event share_event with {share_type=x}.
        map.put(key, value);
        MobclickAgent.onEventObject(LeaderApplication.getContext(), eventId, map);
    }

    /**
     * * 友盟事件埋点
     *
     * @param eventId event id
     */
    public void onUmengDelayEvent(String eventId, HashMap<String, Object> map, long delay) {
        // new Handler() binds to the calling thread's Looper, so calling this from a thread
        // without a Looper throws a RuntimeException. The delay is in milliseconds. The lambda
        // captures the map reference, and the map is read only when it runs, so changes the caller
        // makes before then are included. The Handler is not kept, so a scheduled send cannot be
        // cancelled through this class.
        new Handler().postDelayed(() -> MobclickAgent.onEventObject(LeaderApplication.getContext(), eventId, map), delay);
    }
}
