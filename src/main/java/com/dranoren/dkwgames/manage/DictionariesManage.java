/*
 * Fetches image and text resource entries by type key from ResourcesModul and caches successful
 * non-empty results in two in-memory maps on one shared instance. On a cache hit the callback runs
 * at once; on a miss the request is retried through RxJavaRetryWhere and, on success, the callback
 * gets the result, which is then stored. Failed or empty responses are not cached, so the next
 * call for that type goes to the network again. On those paths the caller's callback is not
 * invoked, with two exceptions: an empty splash-ad image list, and image failures when
 * isCallBackNull is set.
 */
package com.dranoren.dkwgames.manage;

import com.dranoren.dkwgames.bean.DictBean;
import com.dranoren.dkwgames.bean.ImageBean;
import com.dranoren.dkwgames.callback.DictionariesCallback;
import com.dranoren.dkwgames.mvp.modul.http.ResourcesModul;
import com.dranoren.dkwgames.mvp.presenter.RecordErrorsLogPresenter;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;

import java.util.HashMap;

/**
 * 资源字典管理器
 * 功能：
 * 1.1 根据type获取text
 * 2.1 根据type获取图片
 */
public class DictionariesManage {

    /**
     * Created on the first getInstance call and then kept, so both caches last as long as the
     * process.
     */
    private static DictionariesManage dictionariesManage;
    /**
     * Maps an image type key to its last successful non-empty response; entries are never removed
     * or refreshed.
     */
    private HashMap<String, ImageBean> imageBeanHashMap = new HashMap<>();
    /**
     * Text counterpart of imageBeanHashMap, with the same fill rule and no eviction.
     */
    private HashMap<String, DictBean> dictBeanHashMap = new HashMap<>();

    private DictionariesManage() {
    }

    public static DictionariesManage getInstance() {
        if (dictionariesManage == null) {
            dictionariesManage = new DictionariesManage();
        }
        return dictionariesManage;
    }


    /*************************************************************图片字典*************************************************************/

    public static final String IMG_SPLASH_AD = "init";//启动页广告（下划线）
    /**
     * Each IMG_ value is passed as the type to getDictionariesImage, where it serves both as the
     * request parameter and as the cache key.
     */
    public static final String IMG_NEW_MEMBER = "newMember";//新人入会图片
    public static final String IMG_DEFAULT_SPLASH = "screen_pic";//默认启动页广告
    public static final String IMG_MALL_PIC = "mallPic";//商城轮播图
    public static final String IMG_GAME_WELFARE = "welfare02";//游戏福利轮播图
    public static final String IMG_GUIDE = "guide";//引导页
    public static final String IMG_PLATFORM_WELFARE = "welfare01";//平台福利轮播图
    public static final String IMG_VIP_PERMISSION = "vipPermission";//VIP特权
    public static final String IMG_ABI = "kabi";//卡币说明
    public static final String IMG_COMMUNITY_GAME = "communityGame ";//社区评价
    public static final String IMG_ELITE = "elite ";//社区精选
    public static final String IMG_COMMUNITY_ACTIVITY_TOP_IMG = "communityActivityTopImg ";//社区活动
    public static final String IMG_BLIND_BOX_TOP_IMG = "blindBoxTopImg";//盲盒顶部图片
    public static final String IMG_PURCHASE_PROCESS = "purchaseProcess";//购买流程图片
    public static final String IMG_SELLING = "selling";//卖货图片
    public static final String IMG_VIP_LEVEL = "vipLevel";//vip权益，对比

    /**
     * Uses isCallBackNull = false, so a failed request never reaches the callback.
     */
    public void getDictionariesImage(String type, DictionariesCallback<ImageBean> callback) {
        getDictionariesImage(type, callback, false);
    }

    /**
     * A null callback returns at once, before any cache lookup or request is made.
     */
    public void getDictionariesImage(String type, DictionariesCallback<ImageBean> dictionariesCallback, boolean isCallBackNull) {
        if (dictionariesCallback == null) {
            return;
        }
        // A cache hit invokes the callback synchronously, before the method returns.
        if (imageBeanHashMap.get(type) != null) {
            dictionariesCallback.onResult(imageBeanHashMap.get(type));
        } else {
            //首次请求需要保证接口返回成功且图片有效，否则启动多次
            final ResourcesModul imgModul = ResourcesModul.getInstance();
            // Retries are handled by RxJavaRetryWhere before onError is reached; the result is
            // then delivered through RxSchedulers.observableIO2Main.
            imgModul.getImageByType(type)
                    .retryWhen(new RxJavaRetryWhere())
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(new MyRxObserver<ImageBean>() {
                        @Override
                        public void onSuccess(ImageBean imageBean) {
                            // Null data gives no callback; likewise, an empty list for any type
                            // other than IMG_SPLASH_AD gives no callback.
                            if (imageBean.getData() != null) {
                                if (imageBean.getData().size() > 0) {
                                    // The callback runs before the result is cached; only results
                                    // with at least one item are stored.
                                    dictionariesCallback.onResult(imageBean);
                                    imageBeanHashMap.put(type, imageBean);
                                } else if (IMG_SPLASH_AD.equals(type)) {//下划线的启动页为空
                                    // For the splash-ad type ("init"), an empty list gives
                                    // onResult(null) and nothing is cached, so the next call
                                    // requests again.
                                    dictionariesCallback.onResult(null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Only callers that asked for it get a null result on failure;
                            // everyone else is left without a callback.
                            if (isCallBackNull) {
                                dictionariesCallback.onResult(null);
                            }
                            LogUtil.e("获取图片资源失败：type " + type + ", Throwable: " + e.getMessage());
                            // Records the failure under the "getImgList" tag, after writing it to
                            // the local log.
                            RecordErrorsLogPresenter.recordErrorsLog(e, responeThrowable, "getImgList");
                        }
                    });
        }
    }


    /*************************************************************文字字典*************************************************************/

    public static final String TEXT_GAME_TASK_01 = "explain1";//游戏任务-模块一
    /**
     * Like the IMG_ keys, these strings are sent as the type to getDictionariesText and used as
     * its cache key.
     */
    public static final String TEXT_GAME_TASK_02 = "explain2";//游戏任务-模块二
    public static final String TEXT_GAME_TASK_03 = "explain3";//游戏任务-模块三

    public static final String GAME_PAY_WELFARE = "gamePayWelfare";//游戏充值福利
    public static final String TEXT_EXCLUSIVE_MANAGER = "exclusive_manager";//专属经理

    //商城社区
    public static final String TEXT_COMMUNITY_MALL = "communityMall";//社区商城
    public static final String TEXT_MONTH_CARD = "monthCard";//月卡礼包购买
    public static final String TEXT_BUYERS_NEED_TO_KNOW = "buyersNeedToKnow";//买家必知
    public static final String TEXT_SELLERS_NEED_TO_KNOW = "SellersNeedToKnow";//卖家必知
    public static final String TEXT_TRANSACTION_DESCRIPTION = "transactionDescription";//交易说明
    public static final String TEXT_PLATFORM_CURRENCY_PRIVILEGE = "platformCurrencyPrivilege";//平台币特权
    public static final String TEXT_WHAT_IS_PLATFORM_CURRENCY = "whatIsPlatformCurrency";//平台币是什么
    public static final String TEXT_HOW_TO_GET_GROWTH_VALUE = "howToGetGrowthValue";//成长值获取途径
    public static final String TEXT_INTRODUCTION_TO_GROWTH_VALUE = "introductionToGrowthValue";//成长值说明
    public static final String TEXT_CDKEY_TIPS = "cdKeyTips";//cdKey提醒文案
    public static final String TEXT_XIAOHAO_EXPLAIN = "xiaoHaoExplain";//小号说明
    public static final String TEXT_PURCHASE_DIALOG_DESC = "shelves_explain";//购买二维码弹窗上架时间提示
    public static final String TEXT_VIP_PERMISSION = "vipPermission";//vip特权说明
    public static final String TEXT_BLIND_BOX_INFO = "blindBoxInfo";
    public static final String TEXT_RUNE_RATE = "runeRate";//盲盒概率

    //盲盒,寄售中心
    public static final String TEXT_BLIND_CONSIGNMENT_CENTER = "consignmentCenter";//寄售中心
    public static final String TEXT_BLIND_WAREHOUSE_TIPS = "Blind_warehouse_tips";//仓库资源提示
    public static final String TEXT_BLIND_PLAY = "Blind_play";//玩法
    public static final String TEXT_BLIND_RATIO = "Blind_ratio";//稀有度概率
    public static final String TEXT_BLIND_DISTRIBUTION = "Blind_distribution";//色碱分布概率
    public static final String TEXT_BLIND_AFTER_SALE = "Blind_after_sale";//售后提醒
    public static final String TEXT_BLIND_RECYCLING = "Blind_recycling";//回收
    public static final String TEXT_BLIND_SIGNGOODS = "Blind_signgoods";//签售
    public static final String TEXT_BLIND_TIPS = "Blind_tips";//流程

    //平台币界面文案
    public static final String TEXT_COIN_EXPLAIN = "coin_explain";

    public static final String TEXT_EARNINGS_EXPLAIN = "earningsExplain";//盈利说明
    public static final String SUB_RECYCLE = "sub_recycle ";//回收
    public static final String SUB_RECYCLE_SELLER = "sub_recycle_seller";//回收卖家
    public static final String SUB_RECYCLE_REDEEM = "sub_recycle_redeem";//回收回购
    public static final String VIP_ANNIVERSARY = "vipAnniversary";//VIP周年庆
    public static final String TEXT_EX_VALUE_CARD = "exValueCard";//经验值卡
    public static final String TEXT_INVITE_RULE = "inviteRule";//好邻居说明
    public static final String TEXT_USER_CLOSE = "userClose";//高级闭关
    public static final String TEXT_EXTRA_MISSION = "extraMission";//多交易场景
    public static final String TEXT_CREATOR_EARNING = "creatorEarning";//大V佣金一口价
    public static final String TEXT_EARNINGS_INFO = "earningsInfo";//盈利排行信息
    public static final String TEXT_INVITE_TIPS = "inviteTips";//邀请提醒
    public static final String TEXT_SERVICE = "service";//服务模式说明
    public static final String TEXT_SUBMIT_POSTS_EXPLAIN = "postExplain";//大v说明
    public static final String TEXT_CUSTOMER_SERVICE_TIME = "customer_service_time";//客服上班时间
    public static final String TEXT_ELITE = "elite ";//精选专题顶部文案
    public static final String TEXT_GREEN_CHANNEL = "green_channel";//绿色通道常见问题提醒文案
    public static final String TEXT_banner_01_desc = "banner_0.1_desc";//商城0.1折
    public static final String TEXT_KABI_QUANTITY_USED = "kabi_quantity_used";//卡币使用规则


    /**
     * Unlike the image lookup, this has no option for a null result: on failure or empty data the
     * callback is never called.
     */
    public void getDictionariesText(String type, DictionariesCallback<DictBean> dictionariesCallback) {
        if (dictionariesCallback == null) {
            return;
        }
        // A cache hit answers synchronously with the stored DictBean.
        if (dictBeanHashMap.get(type) != null) {
            dictionariesCallback.onResult(dictBeanHashMap.get(type));
        } else {
            //请求需要保证接口返回成功且数据有效，否则启动多次（如果对字典数据时效要求高，需要作判断请求）
            final ResourcesModul textModul = ResourcesModul.getInstance();
            textModul.getDictByType(type)
                    .retryWhen(new RxJavaRetryWhere())//重试机制
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(new MyRxObserver<DictBean>() {
                        @Override
                        public void onSuccess(DictBean dictBean) {
                            // Each level is checked in turn: null bean, null data, then an empty
                            // list; any of these ends without a callback or a cache entry.
                            if (dictBean != null) {
                                if (dictBean.getData() != null) {
                                    if (dictBean.getData().size() > 0) {
                                        dictionariesCallback.onResult(dictBean);
                                        // Stored only after a non-empty result has been delivered,
                                        // so later calls for this type skip the network.
                                        dictBeanHashMap.put(type, dictBean);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Errors are logged and recorded under the "getDict" tag; nothing is
                            // cached, so the next call for this type tries again.
                            LogUtil.e("文字资源字典获取失败：type " + type + ", Throwable: " + e.getMessage());
                            RecordErrorsLogPresenter.recordErrorsLog(e, responeThrowable, "getDict");
                        }
                    });
        }
    }
}
