/*
 * Builds signed form requests for the welfare card features and returns each as an RxJava
 * Observable from a Retrofit WelfareCardApi. Every method follows the same order. It takes
 * SignInfoUtil's public parameter map and puts its own fields. It then signs the ascending-sorted
 * parameters, puts the sign, logs the map and passes the form data map to one API call. Each call
 * builds its own local map, so no request parameters stay on the instance between calls. One
 * lazily created instance is shared through getInstance.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.WelfareCardBean;
import com.dranoren.dkwgames.bean.WelfareCardInfoBean;
import com.dranoren.dkwgames.bean.WelfareCardRecordBean;
import com.dranoren.dkwgames.bean.WelfareCardUserBean;
import com.dranoren.dkwgames.bean.WelfareMonthCardListBean;
import com.dranoren.dkwgames.bean.WelfareSuperCardBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.WelfareCardApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

public class WelfareCardModul implements BaseModul {

    /**
     * Set on the first getInstance call and reused afterwards; the constructor is private, so
     * getInstance is the only way to get an instance.
     */
    private static WelfareCardModul welfareCardModul = null;
    private WelfareCardApi welfareCardApi = null;

    private WelfareCardModul() {
        welfareCardApi = RetrofitUtil.getApi(WelfareCardApi.class);
    }

    public static WelfareCardModul getInstance() {
        if (welfareCardModul == null) {
            welfareCardModul = new WelfareCardModul();
        }
        return welfareCardModul;
    }

    /**
     * 获取省钱卡列表
     */
    public Observable<WelfareCardBean> getWelfareCardList(String userId) {
        Map<String, String> paramMap = SignInfoUtil.getPublicParamMap();
        paramMap.put("userId", userId);
        // The sign is computed from the parameters put so far, so a field added after this point
        // would still be sent but would not be covered by the signature.
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(paramMap);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        paramMap.put("sign", signStr);
        // Logging happens after signing, so the logged map includes the sign value that goes to
        // the server.
        LogUtil.d("获取省钱卡列表  " + paramMap.toString());
        return welfareCardApi.getWelfareCardList(HttpPostParameter.getFormDataMap(paramMap));
    }

    /**
     * 领取超值卡礼包
     */
    public Observable<BaseBean> getWelfareCardGift(String userId, String monthCardId) {
        Map<String, String> paramMap = SignInfoUtil.getPublicParamMap();
        paramMap.put("userId", userId);
        // The caller's monthCardId is sent and signed under the key cardId.
        paramMap.put("cardId", monthCardId);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(paramMap);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        paramMap.put("sign", signStr);
        LogUtil.d("领取超值卡礼包  " + paramMap.toString());
        return welfareCardApi.getWelfareCardGift(HttpPostParameter.getFormDataMap(paramMap));
    }

    /**
     * 获取超值卡信息
     */
    public Observable<WelfareSuperCardBean> getWelfareSuperCardList(String userId) {
        Map<String, String> paramMap = SignInfoUtil.getPublicParamMap();
        paramMap.put("userId", userId);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(paramMap);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        paramMap.put("sign", signStr);
        LogUtil.d("获取超值卡信息  " + paramMap.toString());
        // Same parameters as getWelfareCardList (only the user id), but the request goes to a
        // different endpoint and the result is parsed as WelfareSuperCardBean.
        return welfareCardApi.getWelfareSuperCardList(HttpPostParameter.getFormDataMap(paramMap));
    }



    /**
     * 获取超值卡礼包详情
     */
    public Observable<WelfareCardInfoBean> getWelfareCardInfo(String userId, String cardInfoId) {
        Map<String, String> paramMap = SignInfoUtil.getPublicParamMap();
        paramMap.put("userId", userId);
        // The caller's cardInfoId is sent and signed under the key giftId.
        paramMap.put("giftId", cardInfoId);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(paramMap);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        paramMap.put("sign", signStr);
        LogUtil.d("获取超值卡详情  " + paramMap.toString());
        return welfareCardApi.getWelfareCardInfo(HttpPostParameter.getFormDataMap(paramMap));
    }

    /**
     * 获取省钱卡购买记录
     */
    public Observable<WelfareCardRecordBean> getWelfareRecords(String userId, String page) {
        Map<String, String> paramMap = SignInfoUtil.getPublicParamMap();
        paramMap.put("userId", userId);
        paramMap.put("page", page);
        // The page size is fixed at 10 and is put before signing, so it is part of the signature;
        // for example, page "2" is sent as page=2 with limit=10.
        paramMap.put("limit", "10");
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(paramMap);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        paramMap.put("sign", signStr);
        LogUtil.d("省钱卡购买记录  " + paramMap.toString());
        return welfareCardApi.getWelfareRecords(HttpPostParameter.getFormDataMap(paramMap));
    }

    /**
     * 获取省钱卡用户信息
     */
    public Observable<WelfareCardUserBean> getWelfareCardUser(String userId) {

        Map<String, String> paramMap = SignInfoUtil.getPublicParamMap();
        paramMap.put("userId", userId);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(paramMap);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        paramMap.put("sign", signStr);
        LogUtil.d("获取省钱卡用户信息  " + paramMap.toString());
        return welfareCardApi.getWelfareCardUser(HttpPostParameter.getFormDataMap(paramMap));
    }

    /**
     * 获取周卡/月卡信息
     */
    public Observable<WelfareMonthCardListBean> getWelfareMonthCardList(String userId) {
        Map<String, String> paramMap = SignInfoUtil.getPublicParamMap();
        paramMap.put("userId", userId);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(paramMap);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        paramMap.put("sign", signStr);
        LogUtil.d("获取周卡/月卡信息  " + paramMap.toString());
        return welfareCardApi.getWelfareMonthCardList(HttpPostParameter.getFormDataMap(paramMap));
    }

    /**
     * 获取往期超值卡信息
     */
    public Observable<WelfareCardRecordBean> getWelfareCardRecord(String userId) {
        // Takes only the user id, with no page or limit. The result is parsed as
        // WelfareCardRecordBean, the same type that getWelfareRecords returns.
        Map<String, String> paramMap = SignInfoUtil.getPublicParamMap();
        paramMap.put("userId", userId);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(paramMap);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        paramMap.put("sign", signStr);
        LogUtil.d("获取往期超值卡信息  " + paramMap.toString());
        return welfareCardApi.getWelfareCardRecord(HttpPostParameter.getFormDataMap(paramMap));
    }

}
