package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.WelfareCardBean;
import com.dranoren.dkwgames.bean.WelfareCardInfoBean;
import com.dranoren.dkwgames.bean.WelfareCardRecordBean;
import com.dranoren.dkwgames.bean.WelfareCardUserBean;
import com.dranoren.dkwgames.bean.WelfareMonthCardListBean;
import com.dranoren.dkwgames.bean.WelfareSuperCardBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 省钱卡（超值卡、周卡、月卡）接口
 */
public interface WelfareCardApi {
    //省钱卡列表
    @Multipart
    @POST(HttpConstants.GET_WELFARE_CARD_LIST)
    Observable<WelfareCardBean> getWelfareCardList(@PartMap Map<String, RequestBody> params);

    //领取超值卡礼包
    @Multipart
    @POST(HttpConstants.GET_WELFARE_CARD_GIFT)
    Observable<BaseBean> getWelfareCardGift(@PartMap Map<String, RequestBody> params);

    //超值卡列表
    @Multipart
    @POST(HttpConstants.WELFARE_SUPER_CARD_LIST)
    Observable<WelfareSuperCardBean> getWelfareSuperCardList(@PartMap Map<String, RequestBody> params);

    //超值卡礼包详情
    @Multipart
    @POST(HttpConstants.WELFARE_CARD_INFO)
    Observable<WelfareCardInfoBean> getWelfareCardInfo(@PartMap Map<String, RequestBody> params);

    //省钱卡购买记录
    @Multipart
    @POST(HttpConstants.WELFARE_RECORDS)
    Observable<WelfareCardRecordBean> getWelfareRecords(@PartMap Map<String, RequestBody> params);

    //省钱卡用户信息
    @Multipart
    @POST(HttpConstants.WELFARE_CARD_USER)
    Observable<WelfareCardUserBean> getWelfareCardUser(@PartMap Map<String, RequestBody> params);

    //周卡/月卡信息
    @Multipart
    @POST(HttpConstants.WELFARE_MONTH_CARD_LIST)
    Observable<WelfareMonthCardListBean> getWelfareMonthCardList(@PartMap Map<String, RequestBody> params);

    //往期超值卡记录
    @Multipart
    @POST(HttpConstants.WELFARE_CARD_RECORD)
    Observable<WelfareCardRecordBean> getWelfareCardRecord(@PartMap Map<String, RequestBody> params);
}
