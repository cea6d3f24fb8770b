/*
 * Loads the new-server list for one sc_id into a MoreGameView. attachView creates the disposable
 * container and must come before getNewServer. detachView drops the view and cancels registered
 * requests.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.NewServerBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.MoreGameView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 查看新服
 */
public class NewServerPresenter implements BasePresenter {

    /**
     * Holds the subscriptions from getNewServer so detachView can cancel them.
     */
    private CompositeDisposable disposable;
    private MoreGameView view = null;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (MoreGameView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }

        // disposable is only assigned in attachView, so detachView needs a prior attach.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 获取新服列表
     */
    public void getNewServer(String sc_id) {
        // sc_id is passed to the server as given, with no null or empty check here.
        GameInfoModul.getInstance().getNewServer(sc_id)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<NewServerBean>observableIO2Main())
                .subscribe(new MyRxObserver<NewServerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered so detachView can cancel a request that is still running.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(NewServerBean bean) {
                        // The list is only set when the view is live and the code is 15; other
                        // responses and errors leave it unchanged.
                        if (view != null && bean != null && 15 == bean.getCode()) {
                            view.setList(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }
}
