/*
 * Fetches a user's coin balance, the list of recharge amounts, and claimable-asset data for a
 * recharge screen, and passes each result to a RechargeView. attachView must run first, since it
 * creates the CompositeDisposable that detachView later clears. detachView drops the view
 * reference, and every callback checks the view for null, so responses that arrive after detach
 * are ignored. Only getRechargeAmountList registers its subscription with the composite, so it is
 * the only request here that detachView cancels. Each network call is retried through
 * RxJavaRetryWhere and composed with observableIO2Main before subscribing.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.KabiBean;
import com.dranoren.dkwgames.bean.PaymentListBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.NewsModul;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.RechargeView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.MyUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RechargePresenter implements BasePresenter {
    /**
     * Holds the subscriptions that detachView cancels. A new instance is created on every
     * attachView, so a presenter can be attached again after a detach.
     */
    private CompositeDisposable disposable;
    private RechargeView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        // The cast throws ClassCastException if the given view does not implement RechargeView.
        this.view = (RechargeView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }

        // clear cancels the tracked requests. dispose then makes the composite dispose any
        // disposable added later at once, so a tracked request started after detach is cancelled
        // as it subscribes.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }



    /**
     * Shows loading, then fetches and stores user info. Loading is dismissed on both success and
     * error, but the coin is pushed to the view only on success.
     */
    public void getUserInfo() {
        if (view != null) {
            view.showLoading();
        }
        MyUtils.getAndSaveUserInfo(new MyRxObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // Login info is saved even when the view has already been detached.
                MyUtils.setUserLoginInfo(userInfoBean);
                if (view != null) {
                    view.setUserCoin(userInfoBean.getData().getCoin());
                    view.dimissLoading();
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                if (view != null) {
                    view.dimissLoading();
                }
            }
        });
    }



    public void getRechargeAmountList() {
        TransactionModul.getInstance()
                .getRechargeAmountList()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<PaymentListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription here lets detachView cancel this request.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(PaymentListBean data) {
                        if (view != null) {
                            // Only a non-null response with code 15 reaches the view as data. Any
                            // other code, like an error, gives the view null, so the view must
                            // handle a null list.
                            if (data != null && 15 == data.getCode()) {
                                view.setRechargeAmountList(data);
                            } else {
                                view.setRechargeAmountList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        if (view != null) {
                            view.setRechargeAmountList(null);
                        }
                    }
                });
    }

    /**
     * 领取资产
     *
     * @param orderId 资产id
     */
    public void waitReceive(String orderId) {
        // Passes the response's list straight to the view; on error the view gets null instead.
        NewsModul.getInstance()
                .waitReceive(orderId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<KabiBean>() {
                    @Override
                    public void onSuccess(KabiBean data) {
                        if (view != null) {
                            view.setList(data.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        if (view != null) {
                            view.setList(null);
                        }
                    }
                });
    }

    /**
     * 领取资产
     *
     * @param weekId 资产id
     */
    public void getWaitReceive(String weekId) {
        NewsModul.getInstance()
                .getWaitReceive(weekId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (view != null) {
                    // Code 15 reports success with a fixed message. Any other code reports failure
                    // with the server's message, and an error reports failure with a fixed retry
                    // message.
                    if (data.getCode() == 15) {
                        view.getWaitReceiveResult(true, "领取成功");
                    } else {
                        view.getWaitReceiveResult(false, data.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                if (view != null) {
                    view.getWaitReceiveResult(false, "请稍后再试");
                }
            }
        });
    }
}
