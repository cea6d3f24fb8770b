/*
 * Builds signed form requests for the coupon and welfare endpoints and passes them to a CouponApi
 * held by a single shared instance. Each method takes the public parameter map from SignInfoUtil,
 * adds its own fields, signs the map sorted by ascending key, stores the result under "sign", logs
 * the map, converts it to form data and returns the Observable from the matching CouponApi call.
 * No scheduler is set here, so callers decide when to subscribe and on which threads.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameCouponsBean;
import com.dranoren.dkwgames.bean.MyCouponsBean;
import com.dranoren.dkwgames.bean.VipCouponBean;
import com.dranoren.dkwgames.bean.WelfareBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.CouponApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 代金券http接口
 */
public class CouponModul implements BaseModul {

    /**
     * Built once in the private constructor and reused by every request method.
     */
    private CouponApi couponApi;
    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static CouponModul couponModul;

    /**
     * Private, so getInstance is the only way to get an instance, and only one CouponApi is ever
     * built through it.
     */
    private CouponModul() {
        couponApi = RetrofitUtil.getApi(CouponApi.class);
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static CouponModul getInstance() {
        if (couponModul == null) {
            couponModul = new CouponModul();
        }
        return couponModul;
    }

    public Observable<GameCouponsBean> getGameCouponList(String alias, String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("alias", alias);
        map.put("userid", userId);

        // The sign covers exactly the keys in the map at this point: the public parameters plus
        // alias and userid. A field put into the map after this line would still be sent but would
        // not be signed, so new fields belong above it.
        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取代金券列表 " + map.toString());
        return couponApi.getGameCouponList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Same steps as the list call, but here coupon_id and userid are the signed fields.
     */
    public Observable<BaseBean> getGameCoupon(String couponId, String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("coupon_id", couponId);
        map.put("userid", userId);

        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("领取代金券 " + map.toString());
        return couponApi.getGameCoupon(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * type is signed and sent as given; this method does not check its value.
     */
    public Observable<VipCouponBean> getVipCoupon(String userId, String type) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userid", userId);
        map.put("type", type);

        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取VIP代金券列表:\n" + map.toString());
        return couponApi.getVipCoupon(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * The only added field is userid, so the sign is over the public parameters plus that one key.
     */
    public Observable<MyCouponsBean> getMyCouponList(String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userid", userId);

        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取我的代金券列表 " + map.toString());
        return couponApi.getMyCouponList(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * Adds the same two keys as getGameCoupon in the opposite order. The sign is computed over the
     * map sorted by ascending key, so the order of the put calls does not change it.
     */
    public Observable<BaseBean> receiveVipCoupon(String userId, String couponId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userid", userId);
        map.put("coupon_id", couponId);

        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("领取VIP代金券:\n" + map.toString());
        return couponApi.receiveVipCoupon(HttpPostParameter.getFormDataMap(map));
    }

    public Observable<WelfareBean> newJoinWelfare(String userId) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userid", userId);

        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("获取新人福利列表:\n" + map.toString());
        return couponApi.newJoinWelfare(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * couponIds is sent as one string under coupon_ids and signed like the other fields; it is not
     * split or checked here.
     */
    public Observable<BaseBean> getNewJoinWelfare(String userId, String couponIds) {
        Map<String, String> map = SignInfoUtil.getPublicParamMap();
        map.put("userid", userId);
        map.put("coupon_ids", couponIds);

        map.put("sign", SignInfoUtil.getSignStr(SignInfoUtil.getAscendingMap(map)));
        LogUtil.d("领取新人福利:\n" + map.toString());
        return couponApi.getNewJoinWelfare(HttpPostParameter.getFormDataMap(map));
    }
}
