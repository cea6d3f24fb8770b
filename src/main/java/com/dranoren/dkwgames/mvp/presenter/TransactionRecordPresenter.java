/*
 * Fetches the current user's sale records in the trade center for TransactionRecordView, one page
 * at a time, through the same shelves-list call that the trade listings use. attachView sets up
 * the CompositeDisposable and the view. getRecord's subscription joins that container so that
 * detachView can cancel it. Nothing is requested when no user id is stored, and both the success
 * and error callbacks check for a detached view first.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.TransactionRecordView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class TransactionRecordPresenter implements BasePresenter {

    private TransactionRecordView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (TransactionRecordView) view;
    }

    @Override
    public void detachView() {
        if (null != view) {
            view = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 交易中心出售记录列表
     * @param page
     * @param size
     * @param type
     * @param alias
     * @param game_money_type
     */
    public void getRecord(int page, int size, int type, String alias, String game_money_type) {
        String userId = UserLoginInfo.getInstance().getUserId();
        // TextUtils.isEmpty treats a null id and an empty id alike; the method then returns
        // silently, with no toast and no call to the view.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        TransactionModul.getInstance().getShelvesList(userId, page, size, type, alias, game_money_type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<TransactionShelveListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(TransactionShelveListBean transactionShelveListBean) {
                        if (null != view) {
                            // Records are shown only for code 16 with at least one entry; any
                            // other code, or null or empty data, sends an empty list. Example:
                            // code 16 with three records passes those three, while code 16 with
                            // none passes an empty list.
                            if (transactionShelveListBean.getCode() == 16 && transactionShelveListBean.getData() != null && transactionShelveListBean.getData().size() > 0) {
                                view.setList(transactionShelveListBean.getData());
                            } else {
                                view.setList(new ArrayList<>());
                            }
                            // Loading is dismissed after the list is set, in both branches.
                            view.dimissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (null != view) {
                            // A failure does not change the list and only ends the loading state.
                            view.dimissLoading();
                        }
                    }
                });

    }
}
