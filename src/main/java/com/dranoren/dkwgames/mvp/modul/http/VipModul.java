/*
 * Builds signed form requests for the VIP gift endpoints and returns each as an RxJava Observable
 * from a Retrofit VipApi. Each request method follows the same steps. It starts from
 * SignInfoUtil's public parameter map, adds its own fields, signs the ascending-sorted parameters,
 * appends the sign and passes the form data map to one VipApi call. One lazily created instance is
 * shared, and every request method reassigns the map field first, so the field holds the
 * parameters of the latest request.
 */
package com.dranoren.dkwgames.mvp.modul.http;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.mvp.base.BaseModul;
import com.dranoren.dkwgames.net.HttpPostParameter;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.retrofit_api.VipApi;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.SignInfoUtil;

import io.reactivex.Observable;

import java.util.Map;

public class VipModul implements BaseModul {

    /**
     * Created on the first getInstance call and returned unchanged afterwards; the private
     * constructor leaves getInstance as the only way to get an instance.
     */
    private static VipModul vipModul = null;
    private VipApi vipApi = null;
    private Map<String, String> map;

    private VipModul() {
        vipApi = RetrofitUtil.getApi(VipApi.class);
    }

    public static VipModul getInstance() {
        if (vipModul == null) {
            vipModul = new VipModul();
        }
        return vipModul;
    }

    /**
     * 获取 VIP 等级礼包列表
     */
    public Observable<VipLevelGiftBean> getMemberOrder(String userId) {

        map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        // The signature is computed before the sign key is put, so it covers only the parameters
        // added so far; putting sign earlier would change the signed set.
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(map);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        map.put("sign", signStr);
        LogUtil.d("升级礼包列表 " + map.toString());
        return vipApi.getMemberOrder(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * 获取 节日礼包 列表
     * @param userId
     * @return
     */
    public Observable<VipLevelGiftBean> getHolidayGift(String userId) {

        map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(map);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        map.put("sign", signStr);
        LogUtil.d("节日礼列表 " + map.toString());
        return vipApi.getFestival(HttpPostParameter.getFormDataMap(map));
    }

    /**
     * @param requestType 4 升级VIP礼包领取, 其他 节日礼包
     * @param userId
     * @param vipGrade    VIP 等级
     * @param productId   金额参数
     * @param orderInfo   订单详细描述
     * @param festivalID  类型参数
     * @param couponId    优惠券id
     * @return
     */
    public Observable<BaseBean> submitMemberOrder(int requestType, String userId, String vipGrade,
                                                  String productId, String orderInfo, String festivalID, String couponId) {

        map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("grade", vipGrade);
        // The server keys differ from the parameter names: productId is sent as amount, festivalID
        // as type and couponId as coupon_Id.
        map.put("amount", productId);
        map.put("info", orderInfo);
        map.put("type", festivalID);
        map.put("coupon_Id", couponId);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(map);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        map.put("sign", signStr);
        // Only requestType 4 goes to the upgrade gift endpoint; any other value, for example 1,
        // posts the same signed form to the festival gift claim endpoint.
        if (requestType == 4) {
            return vipApi.submitMemberOrder(HttpPostParameter.getFormDataMap(map));
        } else {
            return vipApi.receiveFestival(HttpPostParameter.getFormDataMap(map));
        }
    }

    /**
     * @param userId      用户id
     * @param vipGrade    礼包等级
     * @param orderInfo   产品名称
     */
    public Observable<BaseBean> submitUpdateGift(String userId, String vipGrade, String orderInfo) {
        map = SignInfoUtil.getPublicParamMap();
        map.put("userId", userId);
        map.put("grade", vipGrade);
        map.put("info", orderInfo);
        Map<String, String> ascendingMap = SignInfoUtil.getAscendingMap(map);
        String signStr = SignInfoUtil.getSignStr(ascendingMap);
        map.put("sign", signStr);
        // Posts to the same endpoint as submitMemberOrder with requestType 4, but signs only grade
        // and info besides the user id, with no amount, type or coupon fields.
        return vipApi.submitMemberOrder(HttpPostParameter.getFormDataMap(map));

    }
}
