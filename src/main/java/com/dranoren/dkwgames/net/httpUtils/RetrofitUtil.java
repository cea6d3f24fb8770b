/*
 * Builds Retrofit services with Gson conversion and RxJava2 Observables against a host taken from
 * a system property or the test switch. getApi(Class) caches one Retrofit with 15-second timeouts.
 * The overload and download helpers build a new client on every call so each can carry its own
 * interceptor and timeouts.
 */
package com.dranoren.dkwgames.net.httpUtils;

import com.dranoren.dkwgames.manage.AppOnOffManage;
import com.dranoren.dkwgames.net.HttpConstants;
import com.dranoren.dkwgames.net.interceptor.DownloadInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口创建
 */
public class RetrofitUtil {

    /**
     * 设置项：指定接口服务器地址（如本机的服务端替身 http://127.0.0.1:端口），未设置时按环境开关选择
     */
    public static final String HOST_PROPERTY = "dkwgames.host";

    /**
     * Seconds; the connect timeout for both getApi variants, while download clients take their own
     * value.
     */
    private static final long TIME_OUT = 15;

    private static Retrofit retrofit;

    /**
     * The property wins when set; otherwise AppOnOffManage.isHttpTest picks the test or production
     * constant.
     */
    private static String getHost() {
        return System.getProperty(HOST_PROPERTY,
                AppOnOffManage.isHttpTest ? HttpConstants.TEST_PG_GAMEBOX : HttpConstants.GAMEBOX);
    }

    private static Retrofit createRetrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one Retrofit; the host is read once
     * here, so later changes to the property or switch do not reach the cached instance.
     */
    public static synchronized <T> T getApi(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .build();
            retrofit = createRetrofit(getHost(), client);
        }
        return retrofit.create(service);
    }

    /**
     * 长耗时请求（如上传）：自定义读写超时（秒）与拦截器
     */
    public static <T> T getApi(Class<T> service, long readTimeLong, long writeTimeLong, Interceptor interceptor) {
        // Not cached: every call makes a new OkHttpClient with its own connection pool, while the
        // connect timeout stays at 15 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(readTimeLong, TimeUnit.SECONDS)
                .writeTimeout(writeTimeLong, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        return createRetrofit(getHost(), client).create(service);
    }

    /**
     * Added as a network interceptor, so it wraps the body as read from the network; no write
     * timeout is set, so OkHttp's default applies.
     */
    public static OkHttpClient getDownloadOkhttp(int timeOut, DownloadInterceptor interceptor) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor)
                .build();
    }

    /**
     * Uses the caller's base URL instead of getHost, so downloads can target another server.
     */
    public static Retrofit getDownloadRetrofit(String baseUrl, OkHttpClient client) {
        return createRetrofit(baseUrl, client);
    }
}
