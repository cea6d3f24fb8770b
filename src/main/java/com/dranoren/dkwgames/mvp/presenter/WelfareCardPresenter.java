/*
 * Fetches welfare card data for the logged-in user and hands it to a WelfareCardView. attachView
 * must run first, because it creates the CompositeDisposable and stores the view that every
 * request method uses. Each request method follows the same steps. It reads the user id from
 * UserLoginInfo, shows the loading indicator and gets an Observable from WelfareCardModul. It
 * retries that Observable through RxJavaRetryWhere, applies the RxSchedulers transformer, and adds
 * its subscription to the shared container so that detachView can cancel all pending requests at
 * once.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.WelfareCardInfoBean;
import com.dranoren.dkwgames.bean.WelfareCardUserBean;
import com.dranoren.dkwgames.bean.WelfareMonthCardListBean;
import com.dranoren.dkwgames.bean.WelfareSuperCardBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.WelfareCardModul;
import com.dranoren.dkwgames.mvp.view.WelfareCardView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Only the attach/detach lifecycle comes from BasePresenter; the five request methods are called
 * directly by the screen that owns this presenter.
 */
public class WelfareCardPresenter implements BasePresenter {
    /**
     * Holds the Disposable of every request started since attachView. A request issued before
     * attachView has no container to add to in onSubscribe.
     */
    private CompositeDisposable disposable;
    /**
     * Receives every result; detachView sets it to null, and the onSuccess callbacks check it
     * before delivering data.
     */
    private WelfareCardView welfareCardView;

    @Override
    public void attachView(BaseView view) {
        // A new container is created on every attach. RxJava disposes anything added to a disposed
        // CompositeDisposable, so reattaching after detachView needs a fresh one.
        disposable = new CompositeDisposable();
        // The cast throws ClassCastException if the view passed in does not implement
        // WelfareCardView.
        welfareCardView = (WelfareCardView) view;
    }

    @Override
    public void detachView() {
        if (welfareCardView != null) {
            welfareCardView = null;
        }

        // clear disposes and removes each pending request. dispose then makes any later add
        // dispose its argument immediately.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * Loads the current user's welfare card state. A response with code 15 passes the bean to
     * setWelfareCardUserData, any other code passes null, and a null response or an error sends no
     * data call at all.
     */
    public void getWelfareCardUser() {
        //用户id
        String userId = UserLoginInfo.getInstance().getUserId();

        //显示等待框
        welfareCardView.showLoading();

        // A new request chain is built on every call, so two quick calls run two requests, both
        // tracked in the same container.
        WelfareCardModul.getInstance()
                .getWelfareCardUser(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<WelfareCardUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calls through to MyRxObserver before registering d, so this request
                        // stays cancellable by detachView while it is in flight.
                        super.onSubscribe(d);
                        WelfareCardPresenter.this.disposable.add(d);
                    }

                    @Override
                    public void onSuccess(WelfareCardUserBean result) {
                        // The loading indicator is hidden for every successful emission, before
                        // the code is checked.
                        welfareCardView.dimissLoading();

                        if (welfareCardView != null && result != null) {
                            // Only code 15 counts as usable. For example, a response with code 0
                            // still reaches the view, but as null.
                            if (15 == result.getCode()) {
                                welfareCardView.setWelfareCardUserData(result);
                            } else {
                                welfareCardView.setWelfareCardUserData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // On failure only the loading indicator is hidden; unlike
                        // getWelfareSuperCardList and getWelfareCardInfo, no null is delivered.
                        welfareCardView.dimissLoading();
                    }
                });
    }

    /**
     * Loads the month card list for the current user. Code 15 passes the bean to
     * setWelfareMonthCardList, any other code passes null, and errors only hide the loading
     * indicator.
     */
    public void getWelfareMonthCardList() {
        //用户id
        String userId = UserLoginInfo.getInstance().getUserId();

        //显示等待框
        welfareCardView.showLoading();

        WelfareCardModul.getInstance()
                .getWelfareMonthCardList(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<WelfareMonthCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        WelfareCardPresenter.this.disposable.add(d);
                    }

                    @Override
                    public void onSuccess(WelfareMonthCardListBean result) {
                        welfareCardView.dimissLoading();

                        if (welfareCardView != null && result != null) {
                            if (15 == result.getCode()) {
                                welfareCardView.setWelfareMonthCardList(result);
                            } else {
                                welfareCardView.setWelfareMonthCardList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, ExceptionHandle.ResponeThrowable responeThrowable) {
                        welfareCardView.dimissLoading();
                    }
                });
    }

    /**
     * Claims the gift of the card with the given id for the current user. The outcome is reported
     * as a boolean: true only for code 15, false for any other code, and nothing on error or a
     * null response.
     */
    public void getWelfareCardGift(String cardId) {
        //用户id
        String userId = UserLoginInfo.getInstance().getUserId();

        //显示等待框
        welfareCardView.showLoading();

        WelfareCardModul.getInstance()
                .getWelfareCardGift(userId, cardId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        WelfareCardPresenter.this.disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        welfareCardView.dimissLoading();

                        if (welfareCardView != null && result != null) {
                            if (15 == result.getCode()) {
                                welfareCardView.getWelfareCardGiftResult(true);
                            } else {
                                welfareCardView.getWelfareCardGiftResult(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, ExceptionHandle.ResponeThrowable responeThrowable) {
                        welfareCardView.dimissLoading();
                    }
                });
    }

    /**
     * Loads the super card list. Code 15 passes the bean, any other code passes null, and an error
     * also passes null to setWelfareSuperCardList rather than calling dimissLoading.
     */
    public void getWelfareSuperCardList() {
        //用户id
        String userId = UserLoginInfo.getInstance().getUserId();

        //显示等待框
        welfareCardView.showLoading();

        WelfareCardModul.getInstance()
                .getWelfareSuperCardList(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<WelfareSuperCardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        WelfareCardPresenter.this.disposable.add(d);
                    }

                    @Override
                    public void onSuccess(WelfareSuperCardBean result) {
                        welfareCardView.dimissLoading();

                        if (welfareCardView != null && result != null) {
                            if (15 == result.getCode()) {
                                welfareCardView.setWelfareSuperCardList(result);
                            } else {
                                welfareCardView.setWelfareSuperCardList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, ExceptionHandle.ResponeThrowable responeThrowable) {
                        welfareCardView.setWelfareSuperCardList(null);
                    }
                });
    }

    /**
     * Loads detail data for one card id. Code 15 passes the bean, any other code passes null, and
     * an error also passes null to setWelfareCardDetailData rather than calling dimissLoading.
     */
    public void getWelfareCardInfo(String cardId) {
        //用户id
        String userId = UserLoginInfo.getInstance().getUserId();

        //显示等待框
        welfareCardView.showLoading();

        WelfareCardModul.getInstance()
                .getWelfareCardInfo(userId, cardId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<WelfareCardInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        WelfareCardPresenter.this.disposable.add(d);
                    }

                    @Override
                    public void onSuccess(WelfareCardInfoBean result) {
                        welfareCardView.dimissLoading();

                        if (welfareCardView != null && result != null) {
                            if (15 == result.getCode()) {
                                welfareCardView.setWelfareCardDetailData(result);
                            } else {
                                welfareCardView.setWelfareCardDetailData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, ExceptionHandle.ResponeThrowable responeThrowable) {
                        welfareCardView.setWelfareCardDetailData(null);
                    }
                });
    }
}
