/*
 * Loads one page of the current user's platform-coin income or expense records and hands the rows
 * to PurchaseDialogView. attachView must come before getCoinRecord, because it creates the
 * container that each request joins. detachView nulls the view and cancels pending requests, and
 * later replies are ignored. While a view is attached, every outcome ends in exactly one
 * setCoinRecordList call, with an empty list standing for no data.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.CoinRecordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.PurchaseDialogView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 平台币收支记录
 */
public class PurchaseDialogPresenter implements BasePresenter {

    private PurchaseDialogView view;
    /**
     * Holds each request's subscription so that detachView can cancel it.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (PurchaseDialogView) view;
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
     * 获取平台币收支记录
     *
     * @param page  页码
     * @param limit 每页条数
     * @param type  1 收入，2 支出
     */
    public void getCoinRecord(String page, String limit, String type) {
        String userId = UserLoginInfo.getInstance().getUserId();
        // A null login id is sent as ""; page, limit and type are forwarded as strings exactly as
        // given.
        TransactionModul.getInstance().getCoinRecord(userId == null ? "" : userId, page, limit, type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CoinRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CoinRecordBean bean) {
                        if (view != null) {
                            // Rows are used only when the code is 15 and both data and rows are
                            // non-null; otherwise the view gets a new empty list and never null.
                            if (bean.getCode() == 15 && bean.getData() != null && bean.getData().getRows() != null) {
                                view.setCoinRecordList(bean.getData().getRows());
                            } else {
                                view.setCoinRecordList(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            // An error also shows an empty list, so the view cannot tell an error
                            // apart from having no records.
                            view.setCoinRecordList(new ArrayList<>());
                        }
                    }
                });
    }
}
