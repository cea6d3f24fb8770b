/*
 * Holds the fixed values a client uses to talk to its backend: numeric result codes found in
 * responses, relative paths to H5 pages, API action paths built on one shared prefix, two absolute
 * document addresses, and a test and a production base host. Every member is a public static final
 * int or String set from literals or other constants, so each is a compile-time constant that the
 * Java compiler copies into any class that reads it. There are no methods, shared state or call
 * order. The relative paths carry no host, so they address a server only after being joined to a
 * base host.
 */
package com.dranoren.dkwgames.net;

/**
 * Only static constants are declared, with no instance state. Because every value is a constant
 * expression, editing one here does not change classes already compiled against the old value
 * until those classes are rebuilt too.
 */
public class HttpConstants {
    /**
     * The result codes are plain ints matched against codes returned by the server. The nine
     * values 33012, 25017, 37001, 23, 37002, 16, 15, 100 and 200 are pairwise different, so all of
     * them can sit as case labels in one switch without a duplicate-label compile error. Most
     * names embed their own number, so a name such as RESULT_FAIL_23 has to be renamed along with
     * its value, or the two will disagree.
     */
    public static final int RESULT_FAIL_33012 = 33012;//领取失败
    public static final int RESULT_FAIL_25017 = 25017;//修改密码失败
    public static final int RESULT_FAIL_37001 = 37001;//提交失败
    public static final int RESULT_FAIL_23 = 23;//回购失败
    public static final int RESULT_SUCCESS_37002 = 37002;//取消上架成功
    public static final int RESULT_SUCCESS_16 = 16;//密钥验证成功
    public static final int RESULT_SUCCESS_15 = 15;//密钥验证失败
    /**
     * The round values 100 and 200 overlap none of the other codes here, so one response field can
     * be tested against every constant in this group without ambiguity.
     */
    public static final int RESULT_COLLECTION_SUCCESS = 100;//收藏成功
    public static final int RESULT_COLLECTION_CANCEL = 200;//取消收藏 //取消点赞
    /**
     * The H5 page paths start with /h5/index.php and select a page by the m and a query
     * parameters. The API actions further down all go through /pgame_api/index.php instead.
     */
    public static final String RETURN_GIFT = "/h5/index.php?m=regression&a=index";//老玩家回归活动
    public static final String WELFARE_BIRTH_ACTIVITY = "/h5/index.php?m=birthday&a=index";//生日活动
    public static final String RECHARGE_WELFARE = "/h5/index.php?m=buyWelfare&a=index";//充值福利
    public static final String COMMUNITY_WELFARE = "/h5/index.php?m=joinWelfare&a=community";//加入社群福利
    public static final String BADGE_EXPLAIN = "/h5/index.php?m=description&a=communityBadge";//徽章说明
    public static final String CREATOR_EXPLAIN = "/h5/index.php?m=description&a=index&type=creatorExplain";//创作者说明
    public static final String GROW_TASK_EXPLAIN = "/h5/index.php?m=description&a=communityEx";//成长任务
    /**
     * Ends in dict_type= with no value, so a value must be appended. Appending abc, for example,
     * gives /h5/index.php?m=description&a=commonExplain&dict_type=abc, while appending nothing
     * leaves the parameter empty.
     */
    public static final String GROW_COMMON_EXPLAIN = "/h5/index.php?m=description&a=commonExplain&dict_type=";
    /**
     * Ends in user_id= and expects an id to be appended. For id 42 the result is
     * /h5/index.php?a=index&m=research&user_id=42. Here a comes before m, the reverse of the other
     * H5 paths.
     */
    public static final String TASK_INVESTIGATION = "/h5/index.php?a=index&m=research&user_id=";
    /**
     * This constant and the next two share m=index&a=couponStatement and differ only in dict_type
     * and dict_name, so one page serves three texts. Only this one also sends is_title=2.
     */
    public static final String EXCELLENT_DISCUSS = "/h5/index.php?m=index&a=couponStatement&dict_type=comment&dict_name=boutique&is_title=2";
    //优质评论文章
    public static final String TRANSACTION_QUESTION = "/h5/index.php?m=index&a=couponStatement&dict_type=shelves_explain&dict_name=shelves";
    //交易常见问题
    public static final String COUPON_QUESTION = "/h5/index.php?m=index&a=couponStatement&dict_type=coupon&dict_name=couponStatement";
    //代金券
    public static final String INDEX = "/pgame_api/index.php?m=index&a=";
    /**
     * INDEX ends in a=, so each action name is appended directly after it: INDEX + ocLogin folds
     * to /pgame_api/index.php?m=index&a=ocLogin. Because INDEX is itself a constant, the compiler
     * folds every such concatenation. A change to INDEX therefore reaches each action constant in
     * this class, but reaches other classes only after they are recompiled.
     */
    public static final String UMENG_VERIFY_LOGIN = INDEX + "ocLogin";//友盟一键登录
    /**
     * Action names are sent exactly as written, so keep the capital letters in WxPhoneBinding and
     * WxLogin and the underscore in remove_Account when editing.
     */
    public static final String WX_BINDING_PHONE = INDEX + "WxPhoneBinding";//微信登录绑定手机
    public static final String UPLOADING_FILES = INDEX + "uploadingFiles";//上传文件数据
    /**
     * The action beinviterAward is distinct from getBeinviterAward, which GET_BEINVITER_AWARD
     * sends further down. The two paths differ only by the get prefix, so choose the constant by
     * its exact action string.
     */
    public static final String INVITEE_WELFARE = INDEX + "beinviterAward";//领取被邀请者奖励
    public static final String WAIT_RECEIVE = INDEX + "waitReceive";//老玩家回归等待领取福利
    public static final String WELFARE_RECORDS = INDEX + "welfareRecords";//玩家当前领取福利
    public static final String SEND_OR_RECOVERY = INDEX + "exchangeExchange";//赠送或回收
    public static final String SUBMIT_ACTIVITY_APPLY = INDEX + "submitActivityApply";//提交活动申请
    public static final String GET_ACTIVITY_APPLYS = INDEX + "getActivityApply";//获取活动申请
    public static final String SUBMIT_INVITED_BENEFITS = INDEX + "submitInviteBenefits";//提交被邀请者的福利
    public static final String GET_INVITE_BENEFITS = INDEX + "getInviteBenefits";//领取被邀请时的福利
    public static final String GET_INDEX_HOT_LIST = INDEX + "indexHotList";
    public static final String GET_INVITED_LIST = INDEX + "getInviterList";//邀请人数及福利
    public static final String GET_NEW_GAME_LIST = INDEX + "newGameList";//新游列表
    public static final String GET_PLATFORM_ACTIVITY = INDEX + "platformActivity";//平台活动
    public static final String GET_NAVIGATION_LIST = INDEX + "navigationList";//游戏类别
    public static final String GET_COIN_RECORD = INDEX + "getCoinRecord";//平台币记录
    public static final String PUT_SHELVES = INDEX + "putShelves";//商品上架
    public static final String GET_SHELVES_LIST = INDEX + "getShelvesList";//商品列表
    public static final String GET_SHELVES_INFO = INDEX + "getShelvesInfo";//商品信息
    public static final String RECORD_MALL = INDEX + "recordMall";//兑换记录
    public static final String EXCHANGE_MALL = INDEX + "exchangeMall";//兑换商品
    public static final String GET_MALL_LIST = INDEX + "getMallList";//商城商品
    /**
     * postsComments here and communityPostsComment in COMMUNITY_POSTS_COMMENT are separate
     * actions. Likewise, SUBMIT_POST_COMMENTS and COMMUNITY_POSTS_COMMENT_SUBMIT send different
     * action names.
     */
    public static final String POST_COMMENTS = INDEX + "postsComments";//获取帖子评论
    public static final String SUBMIT_POST_COMMENTS = INDEX + "submitPostsComments";//提交帖子评论
    public static final String PHOME_REGIST = INDEX + "gbRegist";//手机号注册
    public static final String POSTS_LIST = INDEX + "postsList";//获取帖子
    public static final String SUBMIT_POSTS_LIKE = INDEX + "submitPostsLike";//提交帖子点赞
    public static final String GET_INDEX_INFO = INDEX + "indexInfo";//首页信息
    public static final String GET_MEMBER_ORDER = INDEX + "getMemberOrder";//用户支付档位
    public static final String SUBMIT_MEMBER_ORDER = INDEX + "submitMemberOrder";//用户购买会员
    public static final String INDEX_GAME = INDEX + "indexGame";//游戏首页
    public static final String GET_GAME_TASK = INDEX + "getGameTask";//游戏任务
    public static final String GET_COMMUNITY_USER = INDEX + "getCommunityUser";//更新用户社区积分
    public static final String GET_EARNINGS = INDEX + "getEarnings";//获取累计收益
    public static final String GET_EARNINGS_RECORD = INDEX + "getEarningsRecord";//收益记录
    public static final String GET_COMMUNITY_REWARD = INDEX + "getCommunityReward";//奖励明细
    public static final String GET_EARNINGS_INFO = INDEX + "getEarningsInfo";//收益详情
    public static final String GET_GAME_GRADE = INDEX + "getGameGrade";//游戏评分排行
    public static final String GET_USER_EARNINGS = INDEX + "getUserEarnings";//个人累计收益
    public static final String GET_CREATOR_EARNINGS = INDEX + "getCommunityCreatorEarnings";//创作者累计收益
    public static final String GET_BADGE = INDEX + "getBadge";//我的徽章
    public static final String GET_MY_COMMUNITY = INDEX + "getMyCommunity";//我的圈子
    public static final String GET_DISCUSS_LIST = INDEX + "getDiscuss";//获取游戏评论列表
    /**
     * likeDiscuss and the toLike action of COMMENT_TO_LIKE are two different actions, although
     * both are described as liking a comment.
     */
    public static final String LIKE_DISCUSS = INDEX + "likeDiscuss";//评论点赞
    public static final String GET_CATEGORY_LIST = INDEX + "category";//游戏分类列表
    public static final String SUBMIT_DISCUSS = INDEX + "postDiscuss";//提交游戏评论
    public static final String GET_SMS_CODE = INDEX + "getSmsCode";//获取短信
    public static final String GB_LOGIN = INDEX + "gbLogin";//手机,游戏宝登录
    public static final String LOGIN_VERIFY = INDEX + "gbLoginVerify";//登录图形验证
    public static final String BIND_53KF = INDEX + "bind53kf";//绑定客服
    public static final String GET_SEARCH = INDEX + "getSearch";//搜索
    public static final String WX_LOGIN = INDEX + "WxLogin";//微信登录
    public static final String GET_BANNER = INDEX + "getBanner";//获取轮播图
    public static final String WAREHOUSE_LIST = INDEX + "warehouseList";//游戏仓库列表
    public static final String ONE_KEY_LOGIN = INDEX + "oneclickLogin";//一键注册并登录
    public static final String GAME_TASK_RECORD = INDEX + "gameTaskRecord";//获取任务记录
    public static final String GET_REVIEW_LIST = INDEX + "getReviews";//获取游戏点评
    public static final String GET_PLATFORM_GIFT = INDEX + "getPlatformGift";//平台礼包
    public static final String SUBMIT_REVIEW = INDEX + "submitReview";//提交游戏点评
    public static final String GET_CARD_RECORD = INDEX + "getCardRecord";//获取平台礼包记录
    public static final String GET_NEW_JOIN_WELFARE = INDEX + "getNewJoinWelfare";//加入社群福利
    public static final String GET_REPLY = INDEX + "getReply";//获取评论回复
    public static final String BLIND_BOX_LIST = INDEX + "blindBoxList";//盲盒列表
    public static final String BLIND_BOX_TYPE_LIST = INDEX + "blindBoxTypeList";//多个盲盒数据
    public static final String BLIND_BOX_INFO_LIST = INDEX + "blindBoxInfo";//单个盲盒数据
    public static final String BLIND_BOX_GOODS_INFO = INDEX + "blindBoxGoodsInfo";//单个基础商品数据
    public static final String BLIND_BOX_DRAW_CHECK = INDEX + "blindBoxDrawCheck";//抽奖前检查能否抽奖
    public static final String BLIND_BOX_DRAW = INDEX + "blindBoxDraw";//开盒抽奖
    public static final String BLIND_BOX_WAREHOUSE_RESELL = INDEX + "warehouseResell";//仓库回收盒子
    public static final String BLIND_BOX_BUY_RESELL_CHECK = INDEX + "buyResellCheck";//购买时检测是否在回购黑名单
    public static final String BLIND_BOX_CANCEL_APPLY = INDEX + "warehouseCancelApply";//取消回收过程
    public static final String BLIND_BOX_MARQUEE = INDEX + "blindBoxMarquee";//跑马灯
    public static final String BLIND_BOX_MALL_LIST = INDEX + "blindBoxMallList";//柜机列表
    public static final String DEL_ADDRESS = INDEX + "delAddress";//删除收货地址
    public static final String GET_WELFARE_CARD_LIST = INDEX + "getWelfareCardList";//游戏宝月卡
    public static final String GET_WELFARE_CARD_GIFT = INDEX + "getWelfareCardGift";//游戏宝月卡礼包
    public static final String GET_ADDRESS = INDEX + "getAddress";//获取收货地址
    public static final String NEW_ADDRESS = INDEX + "newAddress";//新增收货地址
    /**
     * getGameCouponsList here and couponList in GET_GAME_COUPON_LIST are different actions, while
     * their constant names differ by a single S. Check the action string before choosing one.
     */
    public static final String GET_GAME_COUPONS_LIST = INDEX + "getGameCouponsList";//游戏宝代金卷列表
    public static final String GET_SUB_USER = INDEX + "getSubUser";//获取子账号
    public static final String BUY_SUB_USER = INDEX + "buySubUser";//购买子账号
    public static final String RECYCLAGE_SUB = INDEX + "recyclageSub";//回收子账号
    public static final String CHANGE_PASSWORD = INDEX + "changePassword";//主账号修改子账号密码
    public static final String POINT_RECORD = INDEX + "pointRecord";//积分记录
    public static final String EDIT_INVITATION_CODE = INDEX + "editinvitationCode";//编辑邀请码
    public static final String INDEX_SLIDE_MSG = INDEX + "indexSlideMsg";//首页滑动信息
    public static final String SUBMIT_FEEDBACK = INDEX + "submitFeedback";//提交反馈
    public static final String GET_FEEDBACK = INDEX + "getFeedback";//获取反馈
    public static final String COMMUNITY_POSTS_REMOVE = INDEX + "communityPostsRemove";//删除帖子
    public static final String COMMUNITY_POSTS_CLICK = INDEX + "communityPostsClick";//帖子点赞
    public static final String COMMUNITY_POSTS_INFO = INDEX + "communityPostsInfo";//帖子详情
    public static final String COMMUNITY_POSTS_COMMENT = INDEX + "communityPostsComment";//接受帖子评论
    public static final String COMMUNITY_POSTS_COMMENT_SUBMIT = INDEX + "communityPostsCommentSubmit";//回复帖子
    public static final String COMMUNITY_POSTS_SUBMIT_TYPE = INDEX + "communityPostsSubmitType";//发帖所需分区
    public static final String COMMUNITY_INDEX_GAME = INDEX + "communityIndexGame";//游戏明细
    public static final String COMMUNITY_POSTS_SUBMIT = INDEX + "communityPostsSubmit";//板块管理员发帖
    public static final String COMMUNITY_INDEX_POSTS = INDEX + "communityIndexPosts";//精选帖子
    public static final String COMMUNITY_INDEX_POSTS_TYPE = INDEX + "communityIndexPostsType";//帖子分区
    public static final String COMMUNITY_POSTS_SUBMIT_INFO = INDEX + "communityPostsSubmitInfo";//帖子审核信息
    public static final String COMMUNITY_POSTS_COMMENT_DEL = INDEX + "communityPostsCommentDel";//删除评论回复
    public static final String COMMUNITY_POSTS_COLLECTION = INDEX + "communityPostsCollection";//帖子收藏
    public static final String COMMUNITY_TASK_RECEIVE = INDEX + "communityTaskReceive";//领取任务
    public static final String COMMUNITY_GAME_INFO = INDEX + "communityGameInfo";//游戏详情
    public static final String COMMUNITY_TASK_LIST = INDEX + "communityTaskList";//任务列表
    public static final String COMMUNITY_TASK_RECORD = INDEX + "communityTaskRecord";//任务记录
    public static final String COMMUNITY_HOT_LIST = INDEX + "communityHotList";//热帖
    public static final String COMMUNITY_OFFICIAL_LIST = INDEX + "communityOfficialList";//云玩家官方动态列表
    public static final String NEW_JOIN_WELFARE = INDEX + "newJoinWelfare";//新人领取优惠券
    public static final String FOLLOW_USER = INDEX + "followUser";//关注玩家
    public static final String SEARCH_ACTIVITY_OR_CARD = INDEX + "searchActivityOrCard";//搜索游戏活动或记录卡活动
    public static final String GAMES_INFO = INDEX + "gameInfo";//游戏活动信息
    /**
     * Unlike the API actions, this value is a bare file name with no leading slash, no INDEX
     * prefix and no query. The address it reaches therefore depends entirely on the base it is
     * joined to. RECORD_ERRORS_LOG is a separate error-reporting action routed through INDEX.
     */
    public static final String SUBMIT_EXCEPTION_LOG = "clientLog.php";//异常页面提交错误日志
    /**
     * Unlike the relative paths, the agreement and policy constants are complete https addresses
     * with their own host and path. Switching between the test and production base hosts does not
     * affect them. They differ from each other only in the a value, agreement versus policy.
     */
    public static final String URL_AGREEMENT = "https://portal.service.example/mgame_sdk_api/index.php?m=h5&a=agreement";//协议链接
    public static final String URL_POLICY = "https://portal.service.example/mgame_sdk_api/index.php?m=h5&a=policy";//隐私政策
    public static final String GAMES = INDEX + "games";//游戏列表
    /**
     * blindBoxDetailedPic belongs with the blind-box actions that start at BLIND_BOX_LIST,
     * although it is declared apart from them.
     */
    public static final String BLIND_BOX_DETAIL_ALL_GOODS = INDEX + "blindBoxDetailedPic";//全部奖品图片
    /**
     * 测试环境
     */
    public static final String TEST_PG_GAMEBOX = "http://staging.service.example";

    /**
     * 生产现网环境
     */
    public static final String GAMEBOX = "https://main.service.example";
    /**
     * Apart from the two document links, the test and production base hosts just above are the
     * only full host addresses in the class. The test host uses http and the production host
     * https, so choosing between them also changes the scheme.
     */
    public static final String SUBSCRIBE_NEW_GAME = INDEX + "upcomingGameList";//即将开服列表
    public static final String GET_NEW_SERVER = INDEX + "newServer";//新服预约
    public static final String REMOVE_ACCOUNT = INDEX + "remove_Account";//注销账号
    public static final String SUBMIT_CIRCLE_POST = INDEX + "submitCirclePosts";//板块发帖
    public static final String GET_CIRCLE_RECOMMEND = INDEX + "getCirclesRecommend";//获取发帖圈子
    public static final String FOLLOW_COMMUNITY = INDEX + "followCommunity";//关注游戏
    /**
     * This constant sends followCircleList, while FOLLOW_CIRCLE just below sends followCircle. The
     * two constant names differ by more than a suffix, so search by action string to find them
     * together.
     */
    public static final String FOLLOW_CIRLCE_LISTS = INDEX + "followCircleList";//关注的板块列表
    public static final String FOLLOW_CIRCLE = INDEX + "followCircle";//关注板块
    public static final String WELFARE_SUPER_CARD_LIST = INDEX + "welfareSuperCardList";//超级会员卡列表
    public static final String WELFARE_MONTH_CARD_LIST = INDEX + "welfareMonthCardList";//月卡列表
    public static final String COMPLAINT_SUBMIT = INDEX + "complaintSubmit";//动态投诉
    public static final String COMMUNITY_MALL_LIST = INDEX + "communityMallList";//圈子商城商品
    public static final String COMMUNITY_MALL_RECORD = INDEX + "communityMallRecord";//圈子兑换商城列表
    public static final String EXCHANGE_COMMUNITY_MALL = INDEX + "exchangeCommunityMall";//兑换社区商品
    public static final String COMMUNITY_EX_RECORD = INDEX + "communityExRecord";//经验记录
    public static final String DOWNLOAD_RECORD = INDEX + "downloadRecord";//下载
    public static final String GET_COMMUNITY_PLAZA_FOCUS = INDEX + "communityPlazaFocus";//社区广场焦点
    public static final String GET_COMMUNITY_POST_LIST = INDEX + "communityPostList";//社区帖子
    public static final String GET_COMMUNITY_PLAZA = INDEX + "communityPlaza";//社区广场
    public static final String GET_COMMUNITY_PLAZA_INFO = INDEX + "communityPlazaInfo";//社区详情
    public static final String COMMUNITY_GAME_RANKING = INDEX + "communityGameRanking";//游戏排行榜
    public static final String GET_COMMUNITY_TASK = INDEX + "getCommunityTask";//社区任务
    public static final String GAME_CIRCLES = INDEX + "circles";//游戏圈子
    public static final String COMMUNITY_ACTIVITY = INDEX + "communityActivity";//社区活动
    public static final String GAME_PAY_WELFARE = INDEX + "gamePayWelfare";//游戏内充值福利
    public static final String GAME_APPOINTMENT = INDEX + "gameAppointment";//游戏预约
    public static final String COMMUNITY_INDEX = INDEX + "communityIndex";//发现
    /**
     * GAME_APPOINTMENT and this constant both exist, with the different actions gameAppointment
     * and reserveUpcomingGame. Each path stands on its own, and neither is built from the other.
     */
    public static final String RESERVE_UPCOMING_GAME = INDEX + "reserveUpcomingGame";//游戏预约 新
    public static final String CREATOR_CHECK = INDEX + "creatorCheck";//创作者审核
    public static final String REVOCATION_SHELVES = INDEX + "revocationShelves";//撤销上架
    public static final String RECEIVE_FESTIVAL = INDEX + "receiveFestival";//领取节日活动
    public static final String RUNE_RECORD = INDEX + "runeRecord";//盲盒交易记录
    public static final String RUNE_EXCHANGE = INDEX + "exRune";//符文兑换
    public static final String GET_FANS_FOLLER_LIST = INDEX + "getFansFollerList";//我的粉丝或者关注的人列表
    public static final String GET_KB_LIMITED = INDEX + "getKbLimited";//限时券

    /**
     * getWaitReceive here and waitReceive in WAIT_RECEIVE are two separate actions that differ
     * only by the get prefix.
     */
    public static final String GET_WAIT_RECEIVE = INDEX + "getWaitReceive";//新游特权
    public static final String GET_IMAGES = INDEX + "getImgList";//获取图片
    public static final String GET_TASK = INDEX + "getTask";//获取游戏宝任务
    public static final String SHARE_RECORD = INDEX + "shareRecord"; //分享记录
    /**
     * The coupon actions couponList, couponRecordList and getCoupon are separate from getVipCoupon
     * and receiveVipCoupon just below and from getGameCouponsList above. Each constant maps to
     * exactly one action string.
     */
    public static final String GET_GAME_COUPON_LIST = INDEX + "couponList"; //代金券列表
    public static final String GET_MY_COUPON_LIST = INDEX + "couponRecordList"; //我的代金券列表
    public static final String GET_GAME_COUPON = INDEX + "getCoupon"; //领取代金券
    public static final String GET_VIP_COUPONS_LIST = INDEX + "getVipCoupon";//获取满减券
    public static final String RECEIVE_VIP_COUPON = INDEX + "receiveVipCoupon";//领取满减券
    public static final String GET_PORTRAIT_FRAME = INDEX + "getPortraitFrame";//获取头像框
    public static final String GET_MY_GAME_LIST = INDEX + "myGameList";//我的游戏
    public static final String COMPLAINT_LIST = INDEX + "complaintList";//动态投诉类型列表
    public static final String PLATFORM_GIFT_RECORD = INDEX + "platformGiftRecord";//平台礼包记录
    public static final String GET_STRONG_RECOMMEND = INDEX + "getStrongRecommend";//强推
    public static final String CLIENT_MSG_READ = INDEX + "clientMsgRead";//消息已读
    public static final String CLIENT_MSG_IS_READ = INDEX + "clientMsgIsRead";//是否有未读消息
    public static final String CLIENT_MSG_LIST = INDEX + "clientMsgList";//消息列表
    public static final String RECORD_ERRORS_LOG = INDEX + "recordErrorsLog";//错误回调

    public static final String WELFARE_CARD_INFO = INDEX + "welfareCardInfo";//当前月卡信息
    public static final String WELFARE_CARD_USER = INDEX + "welfareCardUser";//当前月卡用户或截止时间
    public static final String WELFARE_CARD_RECORD = INDEX + "welfareCardRecord";//记录卡记录
    public static final String CARD_LIST = INDEX + "cardList";//记录卡列表
    public static final String CARD_INFO = INDEX + "cardInfo";//记录信息

    public static final String GET_PAYMENT_LIST = INDEX + "paymentList";//支付方式列表

    //推荐
    public static final String GET_GAME_RECOMMEND = INDEX + "getGamesRecommend";//游戏推荐

    public static final String CURRENCY_EXCHANGE_POINT = INDEX + "currencyExchangePoint";//货币兑换积分

    public static final String CURRENCY_RECORD = INDEX + "currencyRecord";//货币记录

    public static final String CHECK_REAL_NAME = INDEX + "checkRealName";//实名认证验证

    public static final String FORGET_ACCOUNT = INDEX + "forgetAccount";//忘记账号
    public static final String CHANGE_BINDING = INDEX + "changeBinding";//更换绑定
    public static final String FORGET_PASSWORD = INDEX + "forgetPassword";//忘记密码

    public static final String GET_USER_INFO = INDEX + "getUserInfo";//获取个人信息
    public static final String EDIT_USER_INFO = INDEX + "editUserInfo";//修改个人信息

    public static final String GET_SERVERES = INDEX + "getServers";//开服列表

    public static final String GET_RUNTIME_CONF = INDEX + "getRuntimeConf";//开关

    //公告
    public static final String ARTICLE = INDEX + "article";//公告
    /**
     * ARTICLE and ARTICLE_LIST send article and articleList, two different actions that share the
     * same comment.
     */
    public static final String ARTICLE_LIST = INDEX + "articleList";//公告

    public static final String ADV_LIST = INDEX + "advList";//广告
    public static final String GET_BROADCAST = INDEX + "getBroadcast";//密集广播
    public static final String GET_FESTIVAL = INDEX + "getFestival";//节日

    /*
    活动大厅
     */
    //已接受的活动申请
    public static final String GET_ACTIVITY_LIST = INDEX + "getActivityList";
    //赛事详情
    public static final String GET_ACTIVITY_INFO = INDEX + "getActivityInfo";
    //删除邮寄信息
    public static final String DEL_INFO = INDEX + "delInfo";

    //兑换码
    public static final String GET_FLASH_GIFT = INDEX + "getFlashGift";

    /**
     * clientActionLog, recordErrorsLog and the bare clientLog.php name are three distinct logging
     * targets, and only the first two are INDEX actions.
     */
    public static final String CLIENT_ACTION_LOG = INDEX + "clientActionLog";//客户端行为日志
    public static final String COMMENT_TO_LIKE = INDEX + "toLike";//评论点赞
    /**
     * getGameCardList here is separate from cardList in CARD_LIST and from getCard in GET_CARD,
     * which is declared three lines below.
     */
    public static final String GAMES_CARD_LIST = INDEX + "getGameCardList";//游戏卡列表
    public static final String GAME_TASK = INDEX + "gameTask";//游戏任务
    public static final String GET_BEINVITER_AWARD = INDEX + "getBeinviterAward";//获取被邀请者奖励
    public static final String GET_CARD = INDEX + "getCard";//领取卡
    /**
     * The three community search actions share the communitySearch prefix and differ only in the
     * Game, Info or User suffix. GET_SEARCH, by contrast, sends getSearch.
     */
    public static final String GET_COMMUNITY_SEARCH_GAME = INDEX + "communitySearchGame";//社区搜索游戏
    public static final String GET_COMMUNITY_SEARCH_INFO = INDEX + "communitySearchInfo";//社区搜索信息
    public static final String GET_COMMUNITY_SEARCH_USER = INDEX + "communitySearchUser";//社区搜索用户
    public static final String GET_DICT = INDEX + "getDict";//获取字典
    public static final String GET_REWARD = INDEX + "getReward";//领取奖励
    /**
     * Like most constants above, this one is INDEX plus an action name. A new endpoint on the same
     * entry point follows the same pattern, with the action written exactly as it must be sent.
     */
    public static final String RECOVERY_RECORD = INDEX + "recoveryRecord";//回收记录

}
