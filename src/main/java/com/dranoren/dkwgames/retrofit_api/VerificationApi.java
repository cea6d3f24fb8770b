package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 短信验证后以咖币/平台币支付：购买子账号、回收与赎回子账号
 */
public interface VerificationApi {
    //购买子账号
    @Multipart
    @POST(HttpConstants.BUY_SUB_USER)
    Observable<BaseBean> buySubUser(@PartMap Map<String, RequestBody> params);

    //回收或赎回子账号
    @Multipart
    @POST(HttpConstants.RECYCLAGE_SUB)
    Observable<BaseBean> recyclageSub(@PartMap Map<String, RequestBody> params);
}
