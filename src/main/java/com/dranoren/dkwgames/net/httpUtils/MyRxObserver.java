/*
 * Observer base that passes each value to onSuccess and each error, together with its code and
 * message from ExceptionHandle, to the two-argument onError; the Disposable and completion are
 * ignored.
 */
package com.dranoren.dkwgames.net.httpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果观察者：HTTP 成功的结果交给 onSuccess，异常归类后交给 onError
 */
public abstract class MyRxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e, ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable);
}
