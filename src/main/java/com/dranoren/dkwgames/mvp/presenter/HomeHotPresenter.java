/*
 * Loads the hot-games list for a user and type and hands it to an attached HomeHotView. attachView
 * must run first, because it creates the CompositeDisposable that each request registers with and
 * that detachView later cancels. detachView also drops the view, so results that arrive afterwards
 * are ignored. Any failure or non-15 response code reaches the view as an empty list, so a request
 * that gets an answer always ends with a list on screen.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.IndexHotBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.HomeHotView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HomeHotPresenter implements BasePresenter {
    private HomeHotView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView baseView) {
        // A fresh container is needed on each attach because detachView leaves the old one
        // disposed, and a disposed CompositeDisposable immediately disposes anything later added
        // to it.
        this.disposable = new CompositeDisposable();
        this.view = (HomeHotView) baseView;
    }

    @Override
    public void detachView() {
        if (this.view != null) {
            this.view = null;
        }
        if (!this.disposable.isDisposed()) {
            this.disposable.clear();
            this.disposable.dispose();
        }
    }

    public void getIndexHotList(String userId, String type) {
        GameInfoModul.getInstance().indexHotList(userId, type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<IndexHotBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Registering the subscription lets detachView cancel the request if the screen
                // goes away before it finishes.
                HomeHotPresenter.this.disposable.add(disposable);
            }

            @Override
            public void onSuccess(IndexHotBean data) {
                if (HomeHotPresenter.this.view != null) {
                    if (data != null && 15 == data.getCode()) {
                        HomeHotPresenter.this.view.setIndexHotList(data.getData());
                    } else {
                        HomeHotPresenter.this.view.setIndexHotList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (HomeHotPresenter.this.view != null) {
                    HomeHotPresenter.this.view.setIndexHotList(new ArrayList<>());
                }
            }
        });
    }
}
