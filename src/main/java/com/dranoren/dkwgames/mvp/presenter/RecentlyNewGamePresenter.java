/*
 * Loads one page of recently released games for the current user into a RecentlyNewGameView.
 * attachView creates the CompositeDisposable that the request joins, so it must precede
 * getNewGameList. detachView drops the view and cancels pending requests. Passing null to
 * setNewGameList marks a rejected or failed load.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.RecentlyNewGameBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.RecentlyNewGameView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RecentlyNewGamePresenter implements BasePresenter {
    /**
     * Holds the subscriptions from getNewGameList; detachView cancels them.
     */
    private CompositeDisposable disposable;
    private RecentlyNewGameView view = null;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (RecentlyNewGameView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }

        // disposable is only assigned in attachView, so attach must come first.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 获取最近新游
     *
     * @param page
     * @param pageSize
     */
    public void getNewGameList(int page, int pageSize) {
        String userId = UserLoginInfo.getInstance().getUserId();
        // Logged-out users still request, with an empty id.
        if (TextUtils.isEmpty(userId)) userId = "";

        // Paging values are sent as strings; for example, page 2 with size 20 becomes "2" and
        // "20".
        GameInfoModul.getInstance().getNewGameList(userId, "" + page, "" + pageSize)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<RecentlyNewGameBean>observableIO2Main())
                .subscribe(new MyRxObserver<RecentlyNewGameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(RecentlyNewGameBean bean) {
                        if (view != null) {
                            // Only code 15 passes the bean on; a null bean or any other code sends
                            // null.
                            if (bean != null && 15 == bean.getCode()) {
                                view.setNewGameList(bean);
                            } else {
                                view.setNewGameList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Errors also send null to the view.
                        view.setNewGameList(null);
                    }
                });
    }
}
