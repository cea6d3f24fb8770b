/*
 * Fetches the accounts of the logged-in user that can be recycled and hands them to
 * TransactionRecycleView. If no one is logged in, a toast is shown from a string resource and no
 * request or loading state starts. attachView sets up the view and the disposable container, and
 * detachView clears the view and cancels the request if it is still pending.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.TransactionRecycleView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 小号回收：当前用户可回收的小号
 */
public class TransactionRecyclePresenter implements BasePresenter {

    private TransactionRecycleView view;
    /**
     * Holds the request's subscription so that detachView can cancel it.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (TransactionRecycleView) view;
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
     * 获取可回收的小号
     */
    public void getRecycleList() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // A null or empty id returns early, before showLoading, so there is no spinner left to
        // dismiss.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }
        if (view != null) {
            view.showLoading();
        }
        // Both filter arguments are sent as empty strings, and the request is retried through
        // RxJavaRetryWhere.
        TransactionModul.getInstance().getSubUser(userId, "", "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<TransactionSubUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(TransactionSubUserBean bean) {
                        if (view != null) {
                            view.dimissLoading();
                            // The data is passed on without checking the response code, so the
                            // view receives whatever the server returned, which may be null.
                            view.setRecycleList(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.dimissLoading();
                            // On error the view gets null, so setRecycleList must accept null as
                            // meaning no list.
                            view.setRecycleList(null);
                        }
                    }
                });
    }
}
