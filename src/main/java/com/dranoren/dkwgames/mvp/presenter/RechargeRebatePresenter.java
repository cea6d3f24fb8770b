/*
 * Loads recharge rebate data for one game for the current user and hands it to a
 * RechargeRebateView. attachView sets the view and creates the CompositeDisposable. The single
 * request adds its subscription there, so detachView cancels it, and the null-view checks drop any
 * late callback.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameRelatedModul;
import com.dranoren.dkwgames.mvp.view.RechargeRebateView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RechargeRebatePresenter implements BasePresenter {
    private CompositeDisposable disposable;
    private RechargeRebateView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (RechargeRebateView) view;
        disposable = new CompositeDisposable();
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
     * 充值返利
     *
     * @param gameId 游戏id
     */
    public void getRechargeRebate(String gameId) {
        // A missing user id becomes an empty string, so the request still goes out for a user who
        // is not logged in.
        String userId = UserLoginInfo.getInstance().getUserId();
        if (userId == null) {
            userId = "";
        }
        // The third argument is the fixed value "1", and the call is retried through
        // RxJavaRetryWhere.
        GameRelatedModul.getInstance()
                .gamePayWelfare(userId, gameId, "1")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<KbLimitedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(KbLimitedBean data) {
                        if (view != null) {
                            // Loading is dismissed on every success and error path, before the
                            // data is examined.
                            view.dimissLoading();
                            // A null response only dismisses loading; in that case the view
                            // receives no setRechargeRebateData call.
                            if (data != null) {
                                // Code 15 passes the data through. Any other code, like an error,
                                // passes null.
                                if (15 == data.getCode()) {
                                    view.setRechargeRebateData(data);
                                } else {
                                    view.setRechargeRebateData(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        if (view != null) {
                            view.dimissLoading();
                            view.setRechargeRebateData(null);
                        }
                    }
                });
    }
}
