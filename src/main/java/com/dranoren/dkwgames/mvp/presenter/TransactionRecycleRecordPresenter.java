/*
 * Loads the logged-in user's sub-account recycle records for one status and passes them to the
 * attached view. attachView creates a fresh CompositeDisposable and stores the view. Each request
 * from getRecycleRecord registers its subscription in that container, so detachView can cancel
 * pending requests and drop the view. The view gets a list on both success and error paths. The
 * list is empty unless the answer has code 15 with data.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.TransactionRecycleRecordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.TransactionRecycleRecordView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 小号回收记录
 */
public class TransactionRecycleRecordPresenter implements BasePresenter {

    /**
     * Null after detachView. Each callback checks it because a response can arrive after the
     * screen has gone.
     */
    private TransactionRecycleRecordView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (TransactionRecycleRecordView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // clear disposes the pending requests. dispose also makes the container dispose anything
        // added later, so a subscription that registers after detach is cancelled at once.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * @param type 1 待赎回，2 已赎回，3 已过期
     */
    public void getRecycleRecord(String type) {
        String userId = UserLoginInfo.getInstance().getUserId();
        // 记录属于登录用户，未登录时不请求
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Errors first pass through RxJavaRetryWhere, which decides whether to resubscribe, before
        // onError sees them.
        TransactionModul.getInstance().recoveryRecord(userId, type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<TransactionRecycleRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(TransactionRecycleRecordBean bean) {
                        if (view != null) {
                            // Code 15 with null data and any other code both give an empty list
                            // rather than null, so the view never has to handle null.
                            if (bean.getCode() == 15 && bean.getData() != null) {
                                view.setRecordList(bean.getData());
                            } else {
                                view.setRecordList(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.setRecordList(new ArrayList<>());
                        }
                    }
                });
    }
}
