/*
 * Sends the payments that an SMS code confirms: buying a listed sub-account, and recycling or
 * redeeming one. Both methods put the code into the signed parameters and log only identifiers,
 * never the code.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.VerificationApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 短信验证后以咖币/平台币支付的 http接口
 */
public class VerificationModul implements BaseModul {

    private static VerificationModul verificationModul;
    private VerificationApi verificationApi;

    private VerificationModul() {
        // The API proxy is built once, together with the singleton.
        verificationApi = RetrofitUtil.getApi(VerificationApi.class);
    }

    public static VerificationModul getInstance() {
        if (verificationModul == null) {
            verificationModul = new VerificationModul();
        }
        return verificationModul;
    }

    /**
     * 咖币购买子账号
     *
     * @param userId    买家
     * @param sUserId   卖家
     * @param shelvesId 上架商品id
     * @param price     价格（咖币）
     * @param code      短信验证码
     */
    public Observable<BaseBean> buySubUser(String userId, String sUserId, String shelvesId, String price, String code) {
        // The price is sent exactly as the caller's string, without parsing.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("sUserId", sUserId);
        map.put("shelvesId", shelvesId);
        map.put("price", price);
        map.put("code", code);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // Only the listing id is logged; the code, the price and the user ids stay out of the log.
        LogUtil.d("购买子账号 shelvesId:" + shelvesId);
        return verificationApi.buySubUser(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 回收子账号换咖币（type "kb"），或用平台币赎回（type "coin"）
     */
    public Observable<BaseBean> recyclageSub(String userId, String sUserId, String recycleId, String code, String type) {
        // One endpoint serves both directions, chosen by type: "kb" recycles for kabi and "coin"
        // redeems with platform coin. Any other value is sent unchanged.
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("sUserId", sUserId);
        map.put("recycleId", recycleId);
        map.put("code", code);
        map.put("type", type);
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        // The log keeps sUserId and type but not the code.
        LogUtil.d("回收子账号 sUserId:" + sUserId + " type:" + type);
        return verificationApi.recyclageSub(HttpPostParameter.getFormDataMap(map));
    }
}
