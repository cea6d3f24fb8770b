/*
 * Observer base that hands each value to onSuccess and any error, unclassified, to onFail; unlike
 * MyRxObserver it skips ExceptionHandle, and it ignores the Disposable and completion.
 */
package com.dranoren.dkwgames.net.httpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 简单结果观察者：成功或失败
 */
public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e);
}
