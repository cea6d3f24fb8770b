package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.AdListBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 广告接口
 */
public interface AdListApi {
    //首页广告，成功码 17
    @Multipart
    @POST(HttpConstants.ADV_LIST)
    Observable<AdListBean> advList(@PartMap Map<String, RequestBody> params);
}
