package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.MyFeedbacksBean;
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
 * 问题反馈接口
 */
public interface FeedbackApi {
    //我的反馈
    @Multipart
    @POST(HttpConstants.GET_FEEDBACK)
    Observable<MyFeedbacksBean> getFeedback(@PartMap Map<String, RequestBody> params);

    //提交反馈，带图片
    @POST(HttpConstants.SUBMIT_FEEDBACK)
    Observable<BaseBean> submitFeedback(@Body MultipartBody body);
}
