package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CancelTransactionBean;
import com.dranoren.dkwgames.bean.CoinRecordBean;
import com.dranoren.dkwgames.bean.PaymentListBean;
import com.dranoren.dkwgames.bean.TransactionOrderInfoBean;
import com.dranoren.dkwgames.bean.TransactionRecycleRecordBean;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 充值金额与小号交易接口
 */
public interface TransactionApi {
    //充值金额列表
    @Multipart
    @POST(HttpConstants.GET_PAYMENT_LIST)
    Observable<PaymentListBean> paymentList(@PartMap Map<String, RequestBody> params);

    //交易商品列表 / 交易记录
    @Multipart
    @POST(HttpConstants.GET_SHELVES_LIST)
    Observable<TransactionShelveListBean> getShelvesList(@PartMap Map<String, RequestBody> params);

    //交易商品信息
    @Multipart
    @POST(HttpConstants.GET_SHELVES_INFO)
    Observable<TransactionOrderInfoBean> getShelvesInfo(@PartMap Map<String, RequestBody> params);

    //撤销上架
    @Multipart
    @POST(HttpConstants.REVOCATION_SHELVES)
    Observable<CancelTransactionBean> revocationShelves(@PartMap Map<String, RequestBody> params);

    //用户的游戏小号
    @Multipart
    @POST(HttpConstants.GET_SUB_USER)
    Observable<TransactionSubUserBean> getSubUser(@PartMap Map<String, RequestBody> params);

    //平台币收支记录
    @Multipart
    @POST(HttpConstants.GET_COIN_RECORD)
    Observable<CoinRecordBean> getCoinRecord(@PartMap Map<String, RequestBody> params);

    //商品上架，带游戏截图
    @POST(HttpConstants.PUT_SHELVES)
    Observable<BaseBean> putShelves(@Body MultipartBody body);

    //小号回收记录
    @Multipart
    @POST(HttpConstants.RECOVERY_RECORD)
    Observable<TransactionRecycleRecordBean> recoveryRecord(@PartMap Map<String, RequestBody> params);
}
