package com.dranoren.dkwgames.retrofit_api;

import com.dranoren.dkwgames.bean.DictBean;
import com.dranoren.dkwgames.bean.ImageBean;
import com.dranoren.dkwgames.net.HttpConstants;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 资源字典：文字与图片
 */
public interface ResourcesApi {
    //获取文字字典
    @Multipart
    @POST(HttpConstants.GET_DICT)
    Observable<DictBean> getDict(@PartMap Map<String, RequestBody> params);
    //获取图片
    @Multipart
    @POST(HttpConstants.GET_IMAGES)
    Observable<ImageBean> getImgList(@PartMap Map<String, RequestBody> params);
}
