/*
 * Declares Retrofit calls for coupons and welfare: game coupon lists, claiming a coupon, the
 * coupon usage record, querying and receiving VIP coupons, and querying and claiming the new-user
 * welfare package. Every method posts multipart form parts to one PHP entry point, chooses the
 * server action with the a query parameter, and returns an RxJava Observable of the parsed bean.
 */
package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameCouponsBean;
import com.dranoren.dkwgames.bean.MyCouponsBean;
import com.dranoren.dkwgames.bean.VipCouponBean;
import com.dranoren.dkwgames.bean.WelfareBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Query methods parse their responses into dedicated beans such as GameCouponsBean, VipCouponBean
 * and WelfareBean. The claiming methods getGameCoupon, receiveVipCoupon and getNewJoinWelfare
 * parse into BaseBean only. Each part map key becomes a form field name that the server action
 * reads.
 */
public interface CouponApi {
    //gameDKW_优惠券列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=couponList")
    Observable<GameCouponsBean> getGameCouponList(@PartMap Map<String, RequestBody> params);

    //gameDKW_领取优惠券
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getCoupon")
    Observable<BaseBean> getGameCoupon(@PartMap Map<String, RequestBody> params);

    //gameDKW_优惠券使用记录列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=couponRecordList")
    Observable<MyCouponsBean> getMyCouponList(@PartMap Map<String, RequestBody> params);

    //gameDKW_获取vip优惠券
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getVipCoupon")
    Observable<VipCouponBean> getVipCoupon(@PartMap Map<String, RequestBody> params);

    //gameDKW_领取vip优惠券
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=receiveVipCoupon")
    Observable<BaseBean> receiveVipCoupon(@PartMap Map<String, RequestBody> params);

    //gameDKW_新人福利
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=newJoinWelfare")
    Observable<WelfareBean> newJoinWelfare(@PartMap Map<String, RequestBody> params);

    //gameDKW_领取新人大礼包
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getNewJoinWelfare")
    Observable<BaseBean> getNewJoinWelfare(@PartMap Map<String, RequestBody> params);
}
