/*
 * Declares Retrofit calls for app-level services: the bind53kf action, custom client action
 * reports, chat reply lists, runtime configuration loading and client error log reports. Every
 * method posts multipart form parts to the same PHP entry point and picks the server action
 * through the a query parameter. Each call returns an RxJava Observable of the parsed response
 * bean.
 */
package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.FAQBean;
import com.dranoren.dkwgames.bean.InitAppBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Each key in the part map becomes the name of one multipart part, so callers must supply the
 * field names the chosen server action expects. Because the paths start with a slash, Retrofit
 * resolves them against the host root of the base URL and drops any path the base URL carries.
 */
public interface AppApi {
    //绑定53kf
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=bind53kf")
    Observable<BaseBean> bind53kf(@PartMap Map<String, RequestBody> params);
    //客户端行为接口（自定义数据上报）
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=clientActionLog")
    Observable<BaseBean> clientActionLog(@PartMap Map<String, RequestBody> params);
    //获取聊天列表
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getReply")
    Observable<FAQBean> getReply(@PartMap Map<String, RequestBody> params);
    //gameDKW_获取运行时配置信息接口
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=getRuntimeConf")
    Observable<InitAppBean> initApp(@PartMap Map<String, RequestBody> params);
    //客户端错误日志上报
    @Multipart
    @POST("/pgame_api/index.php?m=index&a=recordErrorsLog")
    Observable<BaseBean> recordErrorsLog(@PartMap Map<String, RequestBody> params);

}
