/*
 * Loads the platform's activity list and hands it to a DiscountAreaView, bracketed by showLoading
 * and dimissLoading. The request is wrapped in retryWhen with RxJavaRetryWhere and scheduled by
 * RxSchedulers. Its subscription joins the CompositeDisposable that attachView creates and
 * detachView disposes.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.DiscountAreaView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 活动专区：平台的全部活动，进行中与已结束的都在内
 */
public class DiscountAreaPresenter implements BasePresenter {

    private DiscountAreaView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (DiscountAreaView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 平台活动列表。失败或结果码不是 15 时给视图 null，已显示的活动保留
     */
    public void getPlatformActivity() {
        // Unlike the callbacks, this call does not check the view for null, so getPlatformActivity
        // must only be called while a view is attached.
        view.showLoading();
        // An empty type asks for every platform activity.
        GameInfoModul.getInstance().getPlatformActivity("")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<DiscountAreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(DiscountAreaBean bean) {
                        if (view != null) {
                            // Loading is dismissed before setList on both the success and the
                            // error path, so the indicator comes down whenever an answer arrives
                            // with a view attached.
                            view.dimissLoading();
                            // With code 15 the data goes through as is, which is null if the bean
                            // carries none.
                            view.setList(15 == bean.getCode() ? bean.getData() : null);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.dimissLoading();
                            view.setList(null);
                        }
                    }
                });
    }
}
