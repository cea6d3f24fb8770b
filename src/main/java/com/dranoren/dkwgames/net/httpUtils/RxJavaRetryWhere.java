/*
 * retryWhen handler that resubscribes after one second only for IOException, three times by
 * default, and passes every other error straight on.
 */
package com.dranoren.dkwgames.net.httpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 网络异常（IOException）时延时重试，默认 3 次；其它异常直接交给观察者
 */
public class RxJavaRetryWhere implements Function<Observable<Throwable>, ObservableSource<?>> {

    private static final long RETRY_DELAY_MILLIS = 1000;

    private final int maxRetries;
    /**
     * Never reset, so one instance shared by several requests shares a single retry budget.
     */
    private int retryCount;

    public RxJavaRetryWhere() {
        this(3);
    }

    public RxJavaRetryWhere(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            // Non-IO errors fail before the increment and use up no retries; with the default 3,
            // the fourth IOException is emitted.
            if (throwable instanceof IOException && ++retryCount <= maxRetries) {
                return Observable.timer(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
