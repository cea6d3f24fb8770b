/*
 * Reports the outcome of a WeChat authorization: a result of type T on success, or an error code
 * and message on failure.
 */
package com.dranoren.dkwgames.wx;

/**
 * 微信授权结果回调
 */
public interface IWXConnectCallback<T> {

    void onSuccess(T t);

    void onFail(int errorCode, String errorMsg);
}
