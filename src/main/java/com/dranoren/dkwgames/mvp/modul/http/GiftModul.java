/*
 * Sends the gift-code requests: remaining gift counts across games, one game's gifts for a user,
 * claiming a code, and the user's claim history. Each method signs a public parameter map holding
 * its own fields and sends it as form data through the GiftApi service. That service is held by a
 * lazily created single instance. The count and per-game list requests share one endpoint and
 * response type.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameGiftNumBean;
import com.dranoren.dkwgames.bean.MyGiftsRecordBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.GiftApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 礼包http接口
 */
public class GiftModul implements BaseModul {

    private GiftApi giftApi;
    private static GiftModul giftModul;

    private GiftModul() {
        giftApi = RetrofitUtil.getApi(GiftApi.class);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so GiftApi is
     * created only once.
     */
    public static GiftModul getInstance() {
        if (giftModul == null) {
            giftModul = new GiftModul();
        }
        return giftModul;
    }

    /**
     * 各游戏剩余可领的礼包数
     */
    public Observable<GameGiftNumBean> getGameGiftNum() {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取礼包数量:\n" + map.toString());
        // This method and getGameGiftList both call getPlatformGift and parse a GameGiftNumBean.
        // They differ only in whether alias and userId are in the signed map.
        return giftApi.getPlatformGift(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 一个游戏的礼包，带当前用户是否已领与领到的码
     */
    public Observable<GameGiftNumBean> getGameGiftList(String alias, String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("alias", alias);
        map.put("userId", userId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取游戏礼包:\n" + map.toString());
        return giftApi.getPlatformGift(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 领取礼包码
     */
    public Observable<BaseBean> getCard(String cardId, String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("cardId", cardId);
        map.put("userId", userId);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("领取礼包:\n" + map.toString());
        return giftApi.getCard(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 用户领取的礼包码记录
     */
    public Observable<MyGiftsRecordBean> getUserGetGiftCodeRecord(String userId, int limit, int page) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        // limit and page are converted from int with String.valueOf, so 20 and 1 are sent as "20"
        // and "1".
        map.put("limit", String.valueOf(limit));
        map.put("page", String.valueOf(page));
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取礼包领取记录:\n" + map.toString());
        return giftApi.getCardRecord(HttpPostParameter.getFormDataMap(map));
    }
}
