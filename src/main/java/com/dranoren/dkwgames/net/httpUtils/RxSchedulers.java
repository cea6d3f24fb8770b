/*
 * Transformer for compose(): subscribeOn runs the request on the IO pool and observeOn delivers
 * values and errors on the Android main thread, so observers can update views.
 */
package com.dranoren.dkwgames.net.httpUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：IO 线程请求，主线程回调
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> observableIO2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
