/*
 * retryWhen handler that resubscribes the upstream after a fixed delay on any error, up to
 * maxRetries times, logging each attempt with interfaceName, and then emits the last error
 * downstream.
 */
package com.dranoren.dkwgames.net.httpUtils;

import com.dranoren.dkwgames.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 请求出错时按固定间隔重试指定次数（如提交后服务端尚未处理完）
 */
public class RetryWhen202Happen implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private final String interfaceName;
    /**
     * Counts across the instance's whole life and is never reset, so a reused instance has fewer
     * retries left; use a new one per request.
     */
    private int retryCount;

    public RetryWhen202Happen(int maxRetries, int retryDelayMillis, String interfaceName) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.interfaceName = interfaceName;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            // With maxRetries 2, the first and second errors each wait retryDelayMillis and retry,
            // and the third error is emitted to the observer.
            if (++retryCount <= maxRetries) {
                LogUtil.d(interfaceName + " 第" + retryCount + "次重试：" + throwable);
                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
