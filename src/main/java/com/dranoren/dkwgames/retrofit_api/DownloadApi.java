/*
 * Retrofit download call: @Url takes a full address, and @Streaming leaves the body unbuffered so
 * that large files are read as they arrive.
 */
package com.dranoren.dkwgames.retrofit_api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载（应用更新包）：RANGE 头从已下载的字节处续传，响应体按流读取
 */
public interface DownloadApi {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String url);
}
