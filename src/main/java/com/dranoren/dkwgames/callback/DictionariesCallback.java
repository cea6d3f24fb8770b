/*
 * Generic callback that hands back one result value of type T.
 */
package com.dranoren.dkwgames.callback;

/**
 * 资源字典结果回调
 */
public interface DictionariesCallback<T> {

    void onResult(T data);
}
