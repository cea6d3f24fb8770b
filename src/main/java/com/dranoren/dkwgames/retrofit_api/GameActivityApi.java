package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.MyApplyActivitysBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 游戏活动申请接口
 */
public interface GameActivityApi {
    //我的活动申请
    @Multipart
    @POST(HttpConstants.GET_ACTIVITY_APPLYS)
    Observable<MyApplyActivitysBean> getActivityApply(@PartMap Map<String, RequestBody> params);

    //提交活动申请
    @Multipart
    @POST(HttpConstants.SUBMIT_ACTIVITY_APPLY)
    Observable<BaseBean> submitActivityApply(@PartMap Map<String, RequestBody> params);
}
