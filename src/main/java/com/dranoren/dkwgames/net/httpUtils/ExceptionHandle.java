/*
 * Maps a request failure to a ResponeThrowable holding a numeric code and a short Chinese message;
 * MyRxObserver runs it for every error. The instanceof checks run in order and the first match
 * wins, with UNKNOWN as the fallback.
 */
package com.dranoren.dkwgames.net.httpUtils;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 请求异常归类：转为带错误码与说明的 ResponeThrowable
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;//未知错误
    public static final int PARSE_ERROR = 1001;//解析错误
    public static final int NETWORK_ERROR = 1002;//网络错误
    public static final int SSL_ERROR = 1005;//证书出错
    public static final int TIMEOUT_ERROR = 1006;//连接超时

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex = new ResponeThrowable(e);
        if (e instanceof HttpException) {
            // HTTP errors keep the server status, for example 404, instead of a 100x constant, so
            // a code below 1000 is an HTTP status.
            ex.code = ((HttpException) e).code();
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException) {
            ex.code = PARSE_ERROR;
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex.code = NETWORK_ERROR;
            ex.message = "连接失败";
        } else if (e instanceof SSLException) {
            ex.code = SSL_ERROR;
            ex.message = "证书验证失败";
        } else if (e instanceof InterruptedIOException) {
            ex.code = TIMEOUT_ERROR;
            ex.message = "连接超时";
        } else {
            ex.code = UNKNOWN;
            ex.message = "未知错误";
        }
        return ex;
    }

    /**
     * Keeps the original throwable as its cause; the public message field is separate from
     * getMessage(), which still reports the cause, so callers must read the field.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable) {
            super(throwable);
        }
    }
}
