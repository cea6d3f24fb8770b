/*
 * Groups the app's shared values in one place: string codes, integer result codes, key names and
 * page positions that other classes compare against or pass along, with no methods and no mutable
 * state. Every field is a primitive or String set from a constant expression, so the Java compiler
 * copies its value into each class that reads it, and every class that uses a changed value must
 * be recompiled or it keeps the old one. Many constants in different groups hold the same value,
 * so a value seen at run time cannot by itself show which constant was meant. ORIGIN_VIDEO_LIMIT
 * is computed in int arithmetic as 500 × 1,048,576 = 524,288,000 and only then widened to long, so
 * raising the 500 past about 2047 would overflow before the widening.
 */
package com.dranoren.dkwgames.utils;

/**
 * Only static fields are declared, so an instance would carry nothing; callers read every value
 * through the class name.
 */
public class DkwConstants {

    /**
     * A long -1; when an int is compared with it, the int is widened, so an int -1 also matches.
     */
    public static final long PERMISSION_ALL_AGREE = -1;

    /**
     * 设备相关
     */
    // 模拟器
    public static final String DEVICE_SIMULATOR = "simulator";
    // 手机
    public static final String DEVICE_MOBILE = "mobile";

    /**
     * 任务相关
     */
    // 任务尚未完成
    public static final String TASK_NOT_COMPLETE = "0";
    // 任务可领取
    public static final String TASK_AVAILABLE = "1";
    // 任务已领取
    public static final String TASK_RECEIVED = "2";
    // 任务码 (RESULT_CHANGE_SUCCESS = 15)
    public static final int RESULT_CHANGE_SUCCESS = 15;
    // 任务码 (RESULT_CANCEL_SUCCESS = 16)：已完成或者已取消
    public static final int RESULT_CANCEL_SUCCESS = 16;
    // 任务码 (RESULT_CHANGE_FAILED = 0)
    public static final int RESULT_CHANGE_FAILED = 0;
    // 任务码 (RESULT_GAIN_SUCCESS = 41004)
    public static final int RESULT_GAIN_SUCCESS = 41004;
    /**
     * 31001 here, 31002 in RESULT_LIKED_FAILED and 31006 in NOT_ENOUGH_KB further down are
     * distinct ints, so each can be its own case label in one switch.
     */
    public static final int NOT_ENOUGH_COIN = 31001;
    /**
     * 40002 differs from the other 400xx codes, CODE_CREATOR_NOT_REALNAME at 40005 and
     * CODE_KICK_OUT at 40015, so all three can sit in one switch.
     */
    public static final int NOT_ENOUGH_RUNES = 40002;
    public static final int RESULT_LIKED_FAILED = 31002;
    /**
     * These strings are matched by content, so they must be tested with equals rather than ==,
     * because a string built at run time is not the same object as the literal.
     */
    public static final String SHARE_FRIEND_CIRCLE = "share_friend_circle";
    public static final String SUBMIT_TO_COMMUNITY = "submit_to_community";
    public static final String SUBMIT_TO_MY_GAME = "submit_to_my_game";
    public static final String SEARCH_TO_GAME_COMMUNITY = "search_to_game_community";
    public static final String SEARCH_TO_GAME_DETAIL = "search_to_game_detail";


    /**
     * 公共相关
     */
    // 向左
    public static final int LEFT = 1;
    // 向右
    public static final int RIGHT = 5;
    // 独立域名
    public static final String DOMAIN_NAME_GZZY128 = "http://cdn-a.example/";
    /**
     * Each domain value ends with a slash, so a path joined onto it must not begin with one or the
     * result holds a double slash.
     */
    public static final String DOMAIN_NAME_YAOFEI365 = "http://cdn-b.example/";

    public static final String BLIND_BOX_MODIFY = "modify"; // 修改
    public static final String LOGIN = "login"; // 登录
    /**
     * "info" is also the value of FRAGMENT_INFO; the two are separate constants, and changing one
     * leaves the other as it is.
     */
    public static final String NAVIGATION_TYPE_INFO = "info"; // 订阅
    /**
     * "index" is also the value of KB_LIMITED_INDEX, PLAZA_INDEX and
     * COMMUNITY_POST_LIST_TYPE_INDEX, so a string equal to it matches all four.
     */
    public static final String NAVIGATION_TYPE_INDEX = "index"; // 首页

    public static final String TYPE_SIGN_IN = "sign_in"; // 签到
    public static final String TYPE_ACTIVE_TASK = "active_task"; // 活跃任务
    /**
     * Only the two welfare types start with type_index_, while sign_in and active_task do not, so
     * a prefix test picks out just the welfare pair.
     */
    public static final String TYPE_INDEX_WELFARE_RETURN = "type_index_welfare_return"; // 回归好礼
    public static final String TYPE_INDEX_WELFARE_NEW_USER = "type_index_welfare_new_user"; // 新人专享

    /**
     * TYPE_REGIST and TYPE_FORGET_PWD are strings while MODIFY_PASSWORD is an int, so they cannot
     * share one typed field or be compared with each other.
     */
    public static final String TYPE_REGIST = "regist"; // 注册
    public static final String TYPE_FORGET_PWD = "forgetPassword"; // 找回密码
    public static final int MODIFY_PASSWORD = 1; // 修改密码
    /**
     * From here to TYPE_VIP_GRADE_NEXT the values come in pairs, creator check/submit, coupon
     * day/month and VIP grade current/next, and each pair holds two different strings.
     */
    public static final String TYPE_RANSOM = "ransom";// 赎回
    public static final String TYPE_CREATOR_CHECK = "check";// 平台 待审核
    public static final String TYPE_CREATOR_SUBMIT = "submit";// 平台 待提交
    /**
     * "day" and "month" here are strings, while VIP_COUPON_DAY and VIP_COUPON_MONTH further down
     * are the ints 0 and 1, so the constant used must match the type of the field it is compared
     * with.
     */
    public static final String TYPE_VIP_COUPON_DAY = "day";// 代金券 每天领取
    public static final String TYPE_VIP_COUPON_MONTH = "month";// 代金券 每月领取
    public static final String TYPE_VIP_GRADE_CURRENT = "current";// 当前VIP等级
    public static final String TYPE_VIP_GRADE_NEXT = "next";// 下一VIP等级

    public static final String KB_LIMITED_INDEX = "index";
    public static final String KB_LIMITED_LIST = "list";

    // 允许自动播放类型
    public static final int AUTO_PLAY_NOT_ASK = 0; // 每次都询问
    /**
     * The AUTO_PLAY_* values cover 0, 1 and 2 with no gap, so an int outside 0 to 2 matches none
     * of them and a switch over them needs a default branch.
     */
    public static final int AUTO_PLAY_AGREE = 1; // 允许
    public static final int AUTO_PLAY_REFUSE = 2; // 拒绝

    /**
     * MAIN_FRAGMENT_* run 0, 1, 2 and then 4, so MAIN_FRAGMENT_MY is 4 although it is the fourth
     * constant listed.
     */
    public static final int MAIN_FRAGMENT_HOMEPAGE = 0;
    public static final int MAIN_FRAGMENT_CATEGORY = 1;
    public static final int MAIN_FRAGMENT_COMMUNITY = 2;
    public static final int MAIN_FRAGMENT_MY = 4;
    // 底部导航
    public static final long NAVI_HOME = 1L;
    /**
     * The NAVI_* longs run 1 to 5 in listing order, unlike the int MAIN_FRAGMENT_* values that
     * start at 0, so the groups are not interchangeable: the value 4 is NAVI_TRANSITION here but
     * MAIN_FRAGMENT_MY above.
     */
    public static final long NAVI_CATEGORY = 2L;
    public static final long NAVI_COMMUNITY = 3L;
    public static final long NAVI_TRANSITION = 4L;
    public static final long NAVI_MY = 5L;
    // 首页推荐布局类型
    public static final String TYPE_H5_PAGE = "1";// 1.H5游戏;
    public static final String TYPE_LOTTERY_PAGE = "2";// 2.抽奖页面;
    public static final String TYPE_ACTIVITY_DETAIL = "3";// 3.活动;
    public static final String TYPE_GAME_DETAIL = "4";// 4.游戏详情页;
    // APP跳转链接
    public static final String TYPE_APP_PAGE = "0";// 0.APP页面;
    /**
     * TYPE_WX_UNBIND is 0 while the two bind types are 1 and 2, so among these three any value
     * above 0 is a bind kind.
     */
    public static final int TYPE_WX_BIND = 1;// 微信绑定
    public static final int TYPE_WX_FORCE_BIND = 2;// 微信强制绑定
    public static final int TYPE_WX_UNBIND = 0;// 微信解绑
    /**
     * CAN_RECEIVE, HAS_RECEIVE and CANT_RECEIVE are 0, 1 and 2 with no gap.
     */
    public static final int CAN_RECEIVE = 0;// 还没领取
    public static final int HAS_RECEIVE = 1;// 已领取
    public static final int CANT_RECEIVE = 2;// 不能领取
    public static final int REAL_NAME_SUCC = 0;// 已实名
    public static final int REAL_NAME = 0;// 唤起实名认证
    public static final int REAL_NAME_FAIL = -1;// 未实名
    public static final int NO_EXPIRE = 0;// 未过期
    /**
     * Sorted by value the four strings give PU_TONG "0", YIN_CANG "1", XIN_YAO "2", WANG_ZHE "3";
     * each is one digit, so comparing them as text keeps the numeric order.
     */
    public static final String PU_TONG = "0";
    public static final String WANG_ZHE = "3";
    public static final String XIN_YAO = "2";
    public static final String YIN_CANG = "1";
    // 通用 ；首页中间瀑布流推荐;
    public static final String PLAZA_TYPE_COMPOSITE = "1";
    // 通用 ；首页 首页中间瀑布流推荐 自拍 ;
    public static final String PLAZA_TYPE_SELFIE = "2";
    // 通用 ；首页 首页中间瀑布流推荐 风景
    public static final String PLAZA_TYPE_LANDSCAPE = "3";

    // 通用 ；首页 首页中间瀑布流推荐 生活
    public static final String PLAZA_TYPE_LIFE = "4";// 生活;
    // 通用 ；首页 首页中间瀑布流推荐 萌宠
    public static final String PLAZA_TYPE_PET = "5";// 萌宠;

    // 通用 ；首页 首页中间瀑布流推荐 全部
    public static final String PLAZA_TYPE_NONE = "";

    // 广点通 自拍
    public static final String SQUARE_68 = "SQUARE_68";
    // 广点通 萌宠
    public static final String SQUARE_74 = "SQUARE_74";
    // 广点通 生活
    public static final String SQUARE_90 = "SQUARE_90";
    // 通用 ；首页类型
    public static final String PLAZA_INDEX = "index";
    // 通用 ；社区类型
    public static final String PLAZA_FOCUS = "focus";
    // 通用 ；推荐类型
    public static final String PLAZA_RECOMMEND = "recommend";
    /**
     * "indexHot" is camelCase while the other PLAZA_* words are lowercase, and String.equals is
     * case-sensitive, so "indexhot" would not match.
     */
    public static final String PLAZA_INDEX_HOT = "indexHot";
    // 首页热门
    public static final String INDEX_HOT_GAME = "game";
    /**
     * INDEX_HOT_GAME and INDEX_HOT_POSTS are the two choices here; "game" is also the value of
     * COMMUNITY_POST_LIST_TYPE_GAME.
     */
    public static final String INDEX_HOT_POSTS = "posts";
    // 任务类型
    public static final String TYPE_NORMAL = "1";
    /**
     * The task tiers "1" to "4" are single characters, so they sort as text in numeric order; a
     * two-digit tier would break this, since "10" sorts before "2".
     */
    public static final String TYPE_GOLD = "2";
    public static final String TYPE_STAR = "3";
    public static final String TYPE_KING = "4";

    // 游戏名称
    public static final String JUMP_GAME_ALIAS = "Jump_game_alias";
    /**
     * GAME_ALIAS and PARAM_ALIAS further down both hold "gameAlias", while JUMP_GAME_ALIAS holds a
     * different string, so those two are separate keys.
     */
    public static final String GAME_ALIAS = "gameAlias";
    // 通用 ；兑撤
    public static final String TYPE_RECOVERY = "1";
    public static final String TYPE_DEFAULT = "";
    public static final String TYPE_HIDE = "2";
    public static final String TYPE_HIDE_CHOOSE_BLOCK = "type_hide_choose_block";
    public static final String TYPE_SHOW_CHOOSE_BLOCK = "type_show_choose_block";
    /**
     * "hot" and "new" also appear as COMMENT_TYPE_HOT/NEW and COMMUNITY_POST_LIST_SORT_HOT/NEW, so
     * equals against one of them matches all of them.
     */
    public static final String TYPE_CHOICE_NESS = "choiceness";
    public static final String TYPE_CIRCLE = "circle";
    public static final String TYPE_HOT = "hot";
    public static final String TYPE_NEW = "new";
    public static final String TYPE_STRATEGY = "strategy";
    public static final String TYPE_BLIND_BOX_MALL = "blind_box_mall";

    public static final String COMMENT_TYPE_HOT = "hot"; // 热门评论
    public static final String COMMENT_TYPE_NEW = "new"; // 最新评论
    public static final String COMMENT_TYPE = "";

    public static final String TYPE_ACTIVITY_AREA = "";
    public static final String TYPE_ACTIVITY_BLINDBOX = "blindBox";
    public static final String TYPE_FANS = "fans";
    public static final String TYPE_FOLLOW = "follow";
    public static final String TYPE_LIKES = "likes";
    /**
     * "collection" is also the value of COMMUNITY_POST_LIST_TYPE_COLLECT.
     */
    public static final String TYPE_COLLECTION = "collection";
    public static final String TYPE_COMMENT = "comment";
    /**
     * "recommend" is shared with PLAZA_RECOMMEND, COMMUNITY_POST_LIST_SORT_RECOMMEND and
     * FRAGMENT_RECOMMEND.
     */
    public static final String TYPE_RECOMMEND = "recommend";
    public static final String TYPE_MY_COMMUNITY = "my_community";
    public static final String TYPE_POINT = "point";
    public static final String TYPE_OTHER = "";
    public static final String TYPE_ALL = "";

    /**
     * These two are key names, unlike the list-type values after them; a value must be stored and
     * read back under the same key string or the read finds nothing.
     */
    public static final String COMMUNITY_LIST_BUNDLE = "communityListBundle";
    public static final String COMMUNITY_LIST_TYPE = "communityListType";
    /**
     * The list types mix digit strings "1" to "3" with words such as "index" and "plaza"; the
     * named values are distinct, so each can be its own case in a switch on a String.
     */
    public static final String COMMUNITY_POST_LIST_TYPE_CATEGORY = "1"; // 分类页帖子列表
    public static final String COMMUNITY_POST_LIST_TYPE_EXPLOSION = "2"; // 爆款帖子列表
    public static final String COMMUNITY_POST_LIST_TYPE_DETAIL_POSTS = "3"; // 详情页热门帖子列表
    public static final String COMMUNITY_POST_LIST_TYPE_INDEX = "index"; // 首页帖子列表
    public static final String COMMUNITY_POST_LIST_TYPE_DETAIL = "gdtDetail"; // 详情帖子列表
    public static final String COMMUNITY_POST_LIST_TYPE_CREATOR = "creator"; // 创作者帖子列表
    public static final String COMMUNITY_POST_LIST_TYPE_GAME = "game"; // 游戏帖子列表
    public static final String COMMUNITY_POST_LIST_TYPE_COLLECT = "collection"; // 收藏帖子列表
    public static final String COMMUNITY_POST_LIST_TYPE_DYNAMIC = "dynamic"; // 动态帖子列表
    private static final String COMMUNITY_POST_LIST_TYPE = "";
    public static final String COMMUNITY_POST_LIST_TYPE_PLAZA = "plaza";
    public static final String COMMUNITY_POST_LIST_SEARCH_RESULT = "communitySearch"; // 帖子搜索结果列表
    public static final String COMMUNITY_POST_LIST_GAME_SEARCH_RESULT = "communityGame"; // 游戏帖子搜索结果列表

    /**
     * Of the four sort words, "hot", "new" and "recommend" repeat other constants' values, while
     * "active" appears only here.
     */
    public static final String COMMUNITY_POST_LIST_SORT_HOT = "hot"; // 帖子列表查询-热门
    public static final String COMMUNITY_POST_LIST_SORT_NEW = "new"; // 帖子列表查询-最新
    public static final String COMMUNITY_POST_LIST_SORT_RECOMMEND = "recommend"; // 帖子列表查询-推荐
    public static final String COMMUNITY_POST_LIST_SORT_ACTIVE = "active"; // 帖子列表查询-活跃
    private static final String COMMUNITY_POST_LIST_SORT = "";

    //限时游戏状态
    public static final String GAME_RELEASE = "1";//正式

    /**
     * GAME_RELEASE "1", GAME_BETA "2" and GAME_ALPHA "3" form one set; a status outside them
     * matches none.
     */
    public static final String GAME_BETA = "2";//测试

    public static final String GAME_ALPHA = "3";//预约

    /**
     * Every destination here is a word except GOTO_TO_BLIND_BOX_MAIN_LIMIT, which is the digit
     * string "2".
     */
    public static final String GOTO_TO_BLIND_BOX_MAIN = "main"; // 盲盒主页
    public static final String GOTO_TO_BLIND_BOX_MAIN_LIMIT = "2";
    public static final String GOTO_TO_BLIND_BOX_MALL = "mall"; // 盲盒商城
    public static final String GOTO_TO_BLIND_BOX_EXCHANGE = "exchange"; // 盲盒回收
    public static final String GOTO_TO_BLIND_BOX_RESELL = "resell"; // 盲盒交易
    public static final String GOTO_TO_BLIND_BOX_DEPOSITORY = "depository"; // 我的仓库

    /**
     * COMMUNITY_GAME_POSTS_* run "1" to "6" with no gap.
     */
    public static final String COMMUNITY_GAME_POSTS_ALL = "1";//全部，帖子
    public static final String COMMUNITY_GAME_POSTS_BOUTIQUE = "2";//游戏精选
    public static final String COMMUNITY_GAME_POSTS_OFFICIAL = "3";//官方发布
    public static final String COMMUNITY_GAME_POSTS_STRATEGY = "4";//游戏攻略
    public static final String COMMUNITY_GAME_POSTS_FEEDBACK = "5";//意见反馈
    public static final String COMMUNITY_GAME_POSTS_MAIN = "6";//主贴

    /**
     * By value these lists go CHOOSE "1", RECOVERED "2", RECEIVE "3", COMPLETE "4", and the lists
     * further down carry on with RESELL "5", DEAL "6", ORDER "7", RECOVERY "8" and CONFIRM "10".
     */
    public static final String BLIND_BOX_LIST_CHOOSE = "1";//待选择列表
    public static final String BLIND_BOX_LIST_RECEIVE = "3";//待领取列表
    public static final String BLIND_BOX_LIST_COMPLETE = "4";//已完成列表
    public static final String BLIND_BOX_LIST_RECOVERED = "2";//已回收列表
    //回收列表
    public static final String BLIND_BOX_TYPE_ALL = "1";//全部
    public static final String BLIND_BOX_TYPE_BUY = "2";//购买
    public static final String BLIND_BOX_TYPE_DRAW = "3";//抽奖
    public static final String BLIND_BOX_TYPE_COUPON = "4";//回收
    public static final String BLIND_BOX_TYPE_SOLD = "5";//出售

    //余额支出和收入类型
    public static final String RECORD_TYPE_EX = "ex";
    /**
     * TYPE_COIN "coin" equals PURCHASE_TYPE_COIN, so one string check cannot tell those two apart.
     */
    public static final String RECORD_TYPE_POINT = "point";
    public static final String TYPE_KB = "kb";
    public static final String TYPE_COIN= "coin";

    // 收支类型
    public static final int TYPE_INCOME = 1; // 收入
    /**
     * TYPE_INCOME 1 and TYPE_EXPEND 2 are ints, while the record types just above are strings.
     */
    public static final int TYPE_EXPEND = 2; // 支出

    // 绑定手机类型
    public static final String BIND_PHONE_CHANGE = "1";
    public static final String BIND_PHONE_VERIFY = "";

    // 任务状态
    public static final String STATE_NOT_COMPLETE = "2"; // 任务未完成
    public static final String STATE_HAS_RECEIVED = "1"; // 任务已领取
    public static final String STATE_AVAILABLE = "1"; // 任务可领取
    public static final String STATE_NOT_RECEIVE = "0"; // 任务未领取
    public static final String STATE_RECEIVED = "2"; // 任务已领取

    public static final String BLIND_BOX_RESELL_PUTAWAY = "1";//盲盒上架
    public static final String BLIND_BOX_RESELL_SOLD = "2";

    /**
     * The timeline codes "1" to "7" have no gap and are distinct, so each step has its own value.
     */
    public static final String BLIND_BOX_TIME_GET = "1";//盲盒获得
    public static final String BLIND_BOX_TIME_RECYCLE = "2";//回收
    public static final String BLIND_BOX_TIME_APPLY = "3";//申请实物
    public static final String BLIND_BOX_TIME_COMPLETE = "4";//完成
    public static final String BLIND_BOX_TIME_SOLD = "5";//出售
    public static final String BLIND_BOX_TIME_PUTAWAY = "6";//上架
    public static final String BLIND_BOX_TIME_SENT = "7";//已发货

    //盲盒 回收 状态
    public static final String BLIND_BOX_CANCEL = "cancel";
    /**
     * BLIND_BOX_CANCEL and BLIND_BOX_RESELL are status words, while BLIND_BOX_ID and
     * BLIND_GOODS_ID are key names; "resell" also equals GOTO_TO_BLIND_BOX_RESELL and
     * PURCHASE_TYPE_RESELL.
     */
    public static final String BLIND_BOX_RESELL = "resell";
    public static final String BLIND_BOX_ID = "blindBoxId";
    public static final String BLIND_GOODS_ID = "goodsId";

    public static final String BLIND_BOX_LIST_DEAL = "6";//交易列表
    public static final String BLIND_BOX_LIST_ORDER = "7";//订单列表
    public static final String BLIND_BOX_LIST_RESELL = "5";//售出列表
    public static final String BLIND_BOX_LIST_RECOVERY = "8";//回收列表
    public static final String BLIND_BOX_SEND_OBJECT = "8";
    public static final String BLIND_BOX_SEND_VIRTUAL = "9";
    //盲盒商城 卡币
    public static final String BLIND_BOX_MALL_KABI = "1";
    //盲盒商城 金币
    public static final String BLIND_BOX_MALL_COIN = "2";

    /**
     * "10" is two characters, so as text it sorts before "2" and the other one-digit codes; match
     * it with equals, never by ordering.
     */
    public static final String BLIND_BOX_LIST_CONFIRM = "10";//确认收货

    /**
     * 商城相关
     *
     **/
    public static final String SORT_PRICE_ASC = "priceAsc";
    /**
     * The sort keys are camelCase, and equals is case-sensitive, so "priceasc" would not match
     * SORT_PRICE_ASC.
     */
    public static final String SORT_PRICE_DESC = "priceDesc";
    public static final String SORT_TIME_DESC = "timeDesc";
    //商品状态：1售出 2待审核 3上架 4交易审核中 5已撤架 6交易审核失败
    public static final String STATUS_SOLD = "1";
    public static final String STATUS_SHELVES_REVIEW = "2";
    public static final String STATUS_SHELVES = "3";
    public static final String STATUS_TRANSACTION_REVIEW = "4";
    public static final String STATUS_CANCEL_SHELVES = "5";
    public static final String STATUS_TRANSACTION_REVIEW_FAIL = "6";
    //商品类型：1虚拟 2实物
    public static final String MALL_VIRTUAL = "1"; // 虚拟
    /**
     * Here "2" means physical, while in MALL_TYPE_VIRTUAL just below "2" means virtual, so the
     * field a value came from decides its meaning.
     */
    public static final String MALL_PHYSICAL = "2"; // 实物
    //商城类型
    public static final String MALL_TYPE_OTHER = "0";
    public static final String MALL_TYPE_VIRTUAL = "2";
    //商城商品类型：1金币 2优惠券 3头像框
    public static final String MALL_GOODS_TYPE_COIN = "1";
    public static final String MALL_GOODS_TYPE_COUPON = "2";
    public static final String MALL_GOODS_TYPE_PORTRAIT_FRAME = "3";
    //头像框状态
    public static final String PORTRAIT_FRAME_CANCEL = "-1";
    /**
     * The frame states run "-1", "0", "1"; "-1" is two characters, so numeric comparison needs
     * Integer.parseInt first.
     */
    public static final String PORTRAIT_FRAME_UNUSED = "0";
    public static final String PORTRAIT_FRAME_USING = "1";
    //流水记录：1卡币 2积分
    public static final String MALL_RECORD_KABI = "1"; // 流水记录 卡币
    /**
     * MALL_RECORD_KABI and MALL_RECORD_COIN reuse "1" and "2", the same strings as
     * MALL_RECORD_COMPLETE and MALL_RECORD_BUY below.
     */
    public static final String MALL_RECORD_COIN = "2"; // 流水记录 积分
    //订单状态：1完成 2购买 3已发货 5实物
    public static final String MALL_RECORD_COMPLETE = "1"; // 记录完成
    public static final String MALL_RECORD_BUY = "2"; // 记录购买
    public static final String MALL_RECORD_SENT = "3"; // 记录已发货
    /**
     * The order states skip "4", so MALL_RECORD_ENTITY is "5".
     */
    public static final String MALL_RECORD_ENTITY = "5"; // 实物
    // 购买时效范围：0不限 1限今天
    public static final String MALL_VIP = "0"; // vip
    public static final String MALL_TIME_LIMIT = "1"; // 限今天

    // 主题
    public static final int THEME_BLACK_TEXT_COLOR = 0; // 黑色字体
    public static final int THEME_WHITE_TEXT_COLOR = 1; // 白色字体

    // 是否领取
    public static final String UNCLAIMED = "0"; // 未领取
    /**
     * UNCLAIMED "0" and RECEIVED "1" are strings, unlike the int CAN_RECEIVE/HAS_RECEIVE values
     * above, so an int receive state must be converted before comparing.
     */
    public static final String RECEIVED = "1"; // 已领取

    // 中奖
    public static final String NOT_GET = "未获得";

    // 0为普通福利卡
    public static final String WELFARE_CARD_SUPER = "0";
    // 1为超级福利卡
    public static final String WELFARE_SUPER_CARD = "1";
    // 周卡
    public static final String WELFARE_WEEK_CARD = "2";
    // 月卡
    public static final String WELFARE_MONTH_CARD = "3";
    // 未激活
    public static final String WELFARE_STATUS_NONACTIVATED = "0";
    // 已激活
    public static final String WELFARE_STATUS_ACTIVATED = "1";
    // 付费会员 过期
    public static final String WELFARE_STATUS_OVERDUE = "2";
    // 是否续费启动
    public static final String WELFARE_CARD_IS_RENEW = "1";

    // 福利卡1次性礼包类型
    public static final String WELFARE_CARD_ONE_GIFT = "1";
    // 已激活
    public static final String WELFARE_CARD_STATUS_ACTIVATED = "1";

    // 升级礼包
    public static final int VIP_UPDATE_GIFT = 4;
    // 节日礼包
    public static final int VIP_HOLIDAY_GIFT = 5;
    /**
     * The three VIEWPAGER_* ints are positions 0, 1, 2 in listing order.
     */
    public static final int VIEWPAGER_SUBSCRIBE_GAME = 0;
    public static final int VIEWPAGER_ELITE_TEST = 1;
    public static final int VIEWPAGER_GAME_CATEGORY = 2;

    /**
     * 展示类型
     */
    // 展示为图片
    public static final int SHOW_PICTURE = 0;
    // 展示为视频
    public static final int SHOW_VIDEO = 1;

    // 兑换金币
    public static final int EXCHANGE_GOLD = 0;
    // 兑换银币
    public static final int EXCHANGE_SILVER = 1;

    /**
     * SHOW_GOLD and SHOW_SILVER are words, EXCHANGE_GOLD/EXCHANGE_SILVER above are the ints 0 and
     * 1, and TYPE_SILVER is the string "1"; each group fits a differently typed field.
     */
    public static final String SHOW_GOLD = "gold";
    public static final String SHOW_SILVER = "silver";
    public static final String TYPE_SILVER = "1";
    // 金银币开关: 1只有银币 2只有金币 3都有
    public static final String SWITCH_ONLY_SILVER = "1";
    public static final String SWITCH_ONLY_GOLD = "2";
    public static final String SWITCH_BOTH = "3";

    // 默认充值类型
    // 0 : 卡币
    // 1 : 余额
    public static final String PAY_BY_KABI = "0";
    public static final String PAY_BY_CASH = "1";
    // 充值金额: 0列表金额 1自定义金额
    public static final String AMOUNT_LIST = "0";
    public static final String AMOUNT_DIY = "1";
    // 支付方式
    public static final String TYPE_ALIPAY = "alipay";
    public static final String TYPE_WECHAT = "weixin";

    // 未开始
    public static final String STATE_NOT_START = "0";

    // 无需兑换
    public static final String NO_NEED_TO_EXCHANGE = "0";
    // 需要兑换
    public static final String NEED_TO_EXCHANGE = "1";
    /**
     * IS_BUY, IS_LAST and IS_FIRST all hold "1", as do IS_FOLLOW, IS_PASS, IS_LIKE and IS_GET
     * below; calling equals on the constant, as IS_BUY.equals(value), gives false for null instead
     * of throwing.
     */
    public static final String IS_BUY = "1";
    public static final String IS_LAST = "1";
    public static final String IS_FIRST = "1";
    public static final String INCOMPLETE = "2";

    /**
     * By value the limit types go DAILY "1", ALL "2", ACTIVITY "7", SCHEME "8", not in listing
     * order.
     */
    public static final String TYPE_LIMIT_ALL = "2";
    public static final String TYPE_LIMIT_DAILY = "1";
    public static final String TYPE_LIMIT_SCHEME = "8";
    public static final String TYPE_LIMIT_ACTIVITY = "7";
    public static final String HOME_WEB_H5 = "h5";
    public static final String ACTIVITY_ID = "activityId";
    /**
     * "creator" also equals COMMUNITY_POST_LIST_TYPE_CREATOR.
     */
    public static final String ACTIVITY_TYPE_PLATFORM = "platform";//platform === 平台
    public static final String ACTIVITY_TYPE_COMMUNITY_PLAZA = "communityPlaza";//communityPlaza === 社区广场
    public static final String ACTIVITY_TYPE_FORUM = "forum";//forum === 论坛
    public static final String ACTIVITY_TYPE_CREATOR = "creator";
    public static final String ACTIVITY_TYPE_NOW = "now";
    public static final String ACTIVITY_TYPE_OLD = "old";
    // 按钮类型: 已结束
    public static final String BUTTON_TYPE_OVER = "0";
    public static final String HOME_WEB_ACTIVITY = "activity";
    /**
     * The page sources run 1 to 6 and then 8; FROM_GAME_COUPON and FROM_VIP_COUPON reuse 1 and 2
     * for a separate choice, so the int alone does not show which group it belongs to.
     */
    public final static int FROM_HOME_PAGE = 1;
    public final static int FROM_DISCOUNT_DETAIL = 2;
    public final static int FROM_MORE_GAME = 3;
    public final static int FROM_CATEGORY = 4;
    public final static int FROM_NEW_SERVER = 5;
    public final static int FROM_TOP_GAME = 6;
    public final static int FROM_COMMUNITY_SEARCH = 8;
    public final static int FROM_GAME_COUPON = 1;
    public final static int FROM_VIP_COUPON = 2;
    /**
     * The blind box pager positions are 0 to 3; VIEWPAGER_SELECT_ITEM_1 is 1, the same as
     * VIEWPAGER_BLIND_BOX_RECOVERY.
     */
    public final static int VIEWPAGER_BLIND_BOX_CHOOSE = 0;
    public final static int VIEWPAGER_BLIND_BOX_RECOVERY = 1;
    public final static int VIEWPAGER_BLIND_BOX_RECEIVE = 2;
    public final static int VIEWPAGER_BLIND_BOX_COMPLETE = 3;
    public final static int VIEWPAGER_SELECT_ITEM_1 = 1;
    /**
     * 15 is also RESULT_CHANGE_SUCCESS, FOLLOW_SUCCESS and CODE_CREATOR_SUBMIT_SUCCESS, so a
     * switch may hold only one of these names as a case label.
     */
    public static final int CD_KEY_EXCHANGE_SUCCESS = 15;//兑换成功
    public static final int CD_KEY_EXCHANGE_ALREADY = 25010;//卡密兑换数量已达上限
    public static final int CD_KEY_EXCHANGE_FAIL = 37001;//兑换失败
    public static final int CD_KEY_EXCHANGE_NULL = 23;//兑换码为null
    public static final String IS_FOLLOW = "1";
    public static final String IS_PASS = "1";
    /**
     * The live states are distinct snake_case strings.
     */
    public static final String LIVING_STATE_START = "living_state_start";//直播开始
    public static final String LIVING_STATE_END = "living_state_end";//直播结束
    public static final String LIVING_STATE_NOT_START = "living_state_not_start";//未开始
    /**
     * These two store types are a separate set from MALL_TYPE_OTHER and MALL_TYPE_VIRTUAL above.
     */
    public static final String MALL_TYPE_BLIND_BOX = "1";
    public static final String MALL_TYPE_COMMUNITY_MALL = "2";
    public static final String IS_LIKE = "1";
    /**
     * IS_NOT_FOLLOW and FOLLOW_FALSE hold the same "0", as IS_FOLLOW and FOLLOW_TRUE hold "1".
     */
    public static final String IS_NOT_FOLLOW = "0";
    // 关注
    public static final String FOLLOW_FALSE = "0";
    public static final String FOLLOW_TRUE = "1";
    /**
     * FOLLOW_SUCCESS 15 and CANCEL_FOLLOW_SUCCESS 16 equal RESULT_CHANGE_SUCCESS and
     * RESULT_CANCEL_SUCCESS at the top.
     */
    public static final int FOLLOW_SUCCESS = 15;
    public static final int CANCEL_FOLLOW_SUCCESS = 16;
    //时效
    public static final String FOREVER_TIME = "0";
    /**
     * FOREVER_TIME "0" is the code, and FOREVER is the text paired with it.
     */
    public static final String FOREVER = "永久";
    //模块类型
    public static final String FRAGMENT_HOT_GAME = "hotPlay";//最热玩
    /**
     * "h5" equals HOME_WEB_H5 and "strategy" equals TYPE_STRATEGY.
     */
    public static final String FRAGMENT_NEW_GAME = "newGame";//新游预约
    public static final String FRAGMENT_GAME_SUBSCRIBE = "gameSubscribe";//游戏订阅
    public static final String FRAGMENT_H5GAME = "h5";//h5
    public static final String FRAGMENT_COMMUNITY = "community";//社区页面
    public static final String FRAGMENT_DEAL = "deal";//交易页面
    public static final String FRAGMENT_INFO = "info";//订阅页面
    public static final String FRAGMENT_WEB_PAGE = "webPage";//网页
    public static final String FRAGMENT_RECOMMEND = "recommend";//推荐
    public static final String FRAGMENT_TOP_GAME = "topGame";//奇趣H5
    public static final String FRAGMENT_ELITE_TEST = "eliteTest";//精英内测
    public static final String FRAGMENT_STRATEGY = "strategy";//攻略
    public static final String FRAGMENT_COMMENT = "comment";//评论
    public static final String FRAGMENT_HOT = "hot";//热门
    /**
     * FROM_POSTS "3" and FROM_TASK "2" are strings, unlike the int FROM_* values above.
     */
    public static final String FROM_POSTS = "3";
    public static final String FROM_TASK = "2";
    public static final String PAGE_TITLE = "page_title";
    /**
     * Each PAGE_TYPE_n holds the digit in its own name.
     */
    public static final String PAGE_TYPE_1 = "1";
    public static final String PAGE_TYPE_2 = "2";
    public static final String PAGE_TYPE_3 = "3";
    public static final String PAGE_TYPE_4 = "4";
    /**
     * REQUEST_URL and REQUEST_URL_WITH_IS_APP are key names; writer and reader must use the same
     * one.
     */
    public static final String REQUEST_URL = "request_url";
    public static final String REQUEST_URL_WITH_IS_APP = "request_url_with_is_app";
    // 参数相关
    public static final String PARAM_ALIAS = "gameAlias";
    /**
     * Each PARAM_* value is a name used with a value; PARAM_ALIAS above holds the same string as
     * GAME_ALIAS.
     */
    public static final String PARAM_KEYWORD = "keyword";
    public static final String PARAM_PLAZA_TYPE = "plaza_type";
    public static final String PARAM_BOUTIQUE = "boutique";
    public static final String PARAM_POSTS_PLAZA = "posts_plaza";
    public static final String PARAM_SORT = "sort";
    public static final String PARAM_PTYPE = "ptype";
    /**
     * The purchase types are distinct words; "coin" and "resell" also appear as TYPE_COIN and
     * BLIND_BOX_RESELL.
     */
    public static final String PURCHASE_TYPE_BUYACCOUNT = "recoverySubAccount";
    public static final String PURCHASE_TYPE_COIN = "coin";
    public static final String PURCHASE_TYPE_REDEEM = "redeem";
    public static final String PURCHASE_TYPE_RESELL = "resell";
    public static final String PURCHASE_TYPE_SUBACCOUNT = "subAccount";
    public static final String PURCHASE_TYPE_WELFARECARD = "welfareCard";

    /**
     * The record kinds are the ints 0 to 3 with no gap.
     */
    public final static int SUB_USER_BUY_RECORD = 0;//个人申请购买账号记录
    public final static int SUB_USER_SELL_RECORD = 1;//个人申请出售账号记录
    public final static int SUB_USER_REQUEST_SELL_RECORD = 2;//求售
    public final static int SUB_USER_REQUEST_BUY_RECORD = 3;//求购
    //TYPE
    public final static String TYPE_PERSONAL="personal";
    /**
     * TYPE_SEND is the digit string "2" while the other TYPE_ values around it are words.
     */
    public final static String TYPE_SEND="2";
    public final static String TYPE_SELL="sell";
    public final static String TYPE_RECYCLE="recycle";
    public final static String TYPE_NREACHED="nreached";
    public final static String TYPE_CANCELLED="cancelled";
    public final static String IS_GET="1";

    /**
     * The coupon kinds here are 0 and 1, and the other VIP benefits use 2, 3, 6, 7 and 8;
     * VIP_UPDATE_GIFT 4 and VIP_HOLIDAY_GIFT 5 above fill the gap.
     */
    public final static int VIP_COUPON_DAY=0;
    public final static int VIP_COUPON_MONTH=1;
    public final static int VIP_MEMBER_GIFT=6;
    public final static int VIP_EXCLUSIVE_GIFT=3;
    public final static int VIP_OFFLINE_RETURN=2;
    public final static int VIP_EXCLUSIVE_MANAGER=8;
    public final static int VIP_GREEN_ROAD=7;

    /**
     * RECEIVER_ADD 1 and RECEIVER_EDIT 2 are two distinct ints for adding or editing.
     */
    public final static int RECEIVER_ADD=1;
    public final static int RECEIVER_EDIT=2;
    // 更改评论数量
    public static final int CHANGE_COMMENT_COUNT = 1;
    // 更改关注状态
    public static final int CHANGE_FOLLOW_STATE = 2;
    // 删除帖子
    public static final int CHANGE_DELETE_POST = 3;

    public static final int NOT_ENOUGH_KB = 31006;

    /** 0代表等待审核, 1代表审核通过, 2代表审核失败 */
    public static final String STATE_EXAMINING = "0";
    public static final String STATE_EXAMINE_PASS = "1";
    public static final String STATE_EXAMINE_FAIL = "2";

    /**
     * These JUMP_* strings are key names; a value stored under one is found only by reading with
     * that same string, so a typo on either side reads nothing rather than failing.
     */
    public static final String JUMP_PAGE_DATA_EXTRA = "jump_page_data_extra";
    public static final String JUMP_PAGE_STRING_DATA = "jump_page_string_data";
    public static final String JUMP_PAGE_STRING_DATA2 = "jump_page_string_data2";
    public static final String JUMP_PAGE_INT_DATA = "jump_page_int_data";
    public static final String JUMP_PAGE_POSTS_ID = "jump_page_posts_id";
    public static final String JUMP_PAGE_COMMENT_ID = "jump_page_comment_id";
    public static final String JUMP_USERNAME = "jumpUserName";
    public static final String JUMP_USERID = "jumpUserId";
    public static final String JUMP_PAGE_FLAG = "jump_page_flag";
    public static final String JUMP_VIEWPAGER_FLAG = "jump_viewpager_flag";
    public static final String JUMP_IMG_URL = "jump_img_url";
    // 转售跳转页面
    public static final int JUMP_PAGE_RESELL_CENTER = 0;
    /**
     * JUMP_PAGE_RESELL_CENTER 0 and JUMP_PAGE_RESELL_DEAL 1 are the two ints for this choice.
     */
    public static final int JUMP_PAGE_RESELL_DEAL = 1;
    public static final String JUMP_PAGE_REFRESH_FLAG = "jump_page_refresh_flag";
    public static final String SET_RESULT_DATA_EXTRA = "set_result_data_extra";

    public static final int GDT_DISCUSS_LIMIT = 5;

    //跳转地址
    public static final int ADDRESS_FROM_PAY = 1;
    //跳转地址
    public static final int ADDRESS_FROM_USERINFO = 2;
    /**
     * TYPE_POSTS_CREATOR/TYPE_POSTS_NORMAL and POSTS_TYPE_GAME/POSTS_TYPE_PLAZA below are separate
     * pairs over the same two strings "1" and "0".
     */
    public static final String TYPE_POSTS_CREATOR = "1";
    public static final String TYPE_POSTS_NORMAL = "0";
    /**
     * The creator codes 41000 to 41003 are consecutive; RESULT_GAIN_SUCCESS at the top is 41004,
     * the next number, so a range check from 41000 to 41003 leaves it out.
     */
    public static final int CODE_CREATOR_NOT_SUBMIT = 41000;
    public static final int CODE_CREATOR_CHECK_SUCCESS = 41001;
    public static final int CODE_CREATOR_NOT_REALNAME = 40005;
    public static final int CODE_CREATOR_CHECK_FAIL = 41002;
    /**
     * CODE_KICK_OUT 40015 sits in the 400xx range with CODE_CREATOR_NOT_REALNAME 40005 and
     * NOT_ENOUGH_RUNES 40002, and all three differ.
     */
    public static final int CODE_KICK_OUT = 40015;//踢下线
    public static final int CODE_CREATOR_CHECKING = 41003;
    public static final int CODE_CREATOR_SUBMIT_SUCCESS = 15;
    public static final String TYPE_POSTS_DETAIL_IMG = "img";
    public static final String TYPE_POSTS_DETAIL_TEXT = "text";
    public static final String POSTS_TYPE_GAME = "1";
    public static final String POSTS_TYPE_PLAZA = "0";
    public static final String TYPE_CHANGE_BINDING = "changeBinding";
    /**
     * The job IDs 1000210 to 1000212 are consecutive and distinct, so each job has its own
     * identifier.
     */
    public static final int JOB_ID_CLOSE_APP = 1000210;
    public static final int JOB_ID_INIT_APP = 1000211;
    public static final int JOB_ID_INIT_X5_WEBVIEW = 1000212;

    /**
     * 自定义
     */
    // 间隔符:
    public static final String DELIMITED_COLON = ":";
    // 间隔符_
    public static final String DELIMITED_UNDERLINE = "_";
    // 无数据
    public static final String NO_DATA = "";
    // 无记录
    public static final String NO_RECORD = "0";
    // 一秒
    public static final int A_SECOND = 1000;
    // 1秒 == 多少毫秒
    public static final int S_TO_MS = 1000;
    // H5游戏状态: 正常
    public static final int GAME_STATE_NORMAL = 0;
    // H5游戏状态: 停运
    public static final int GAME_STATE_STOP = 1;
    // H5游戏任务状态: 领取任务
    public static final int GAME_TASK_TASK_GET = 0;
    // H5游戏任务状态: 已领任务
    public static final int GAME_TASK_TASK_GOT = 1;
    // H5游戏任务状态: 无任务
    public static final int GAME_TASK_TASK_NONE = 2;
    // H5游戏任务状态: 领取奖励
    public static final int GAME_TASK_AWARD_GET = 3;
    // H5游戏任务状态: 已领奖励
    public static final int GAME_TASK_AWARD_GOT = 4;
    // H5游戏任务状态: 尚未开始
    public static final int GAME_TASK_NOT_STARTED = 5;
    // H5游戏任务状态: 游戏活动已结束
    public static final int GAME_TASK_ALREADY_OVER = 6;
    // 设置获取
    public static final String GET_TASK = "1";
    /**
     * GET_TASK "1" and GET_AWARD "2"; REFRESH_RUNE is also "2", and GET_ALL and REFRESH_ALL are
     * both "1", so the field decides which meaning a value has.
     */
    public static final String GET_AWARD = "2";
    // 设置更新
    public static final String REFRESH_RUNE = "2";
    //设置获取
    public static final String GET_ALL = "1";
    public static final String REFRESH_ALL = "1";
    // 游戏详情转发链接
    public static final String FROM_GAME = "1";
    /**
     * FROM_GUIDE is the int 1 while FROM_GAME just above is the string "1"; an Integer never
     * equals a String, so the two cannot be matched directly.
     */
    public static final int FROM_GUIDE = 1;
    // 更新弹窗特殊说明
    public static final int FROM_UPDATE_DIALOG = -1;
    // 小游戏按钮偏移量: 上
    public static final int BTN_OFFSET_TOP = 0;
    // 小游戏按钮偏移量: 下
    public static final int BTN_OFFSET_BOTTOM = 3;
    // 小游戏按钮偏移量: 左
    public static final int BTN_OFFSET_LEFT = 14;
    // 小游戏按钮偏移量: 右
    public static final int BTN_OFFSET_RIGHT = 8;
    // 原视频大小上限(500MB)
    public static final long ORIGIN_VIDEO_LIMIT = 500 * (1 << 20);

    // 礼包类型
    public static final String TYPE_GIFT_COMMUNITY = "1";
    /**
     * TYPE_GIFT_COMMUNITY "1" and TYPE_GIFT_GAME "2" are the two gift kinds; any other value
     * matches neither.
     */
    public static final String TYPE_GIFT_GAME = "2";
}
