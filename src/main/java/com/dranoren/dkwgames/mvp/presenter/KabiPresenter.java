/*
 * Backs the kabi screen. waitReceive fetches the tasks whose kabi is still waiting to be claimed,
 * getWaitReceive claims one of them by id, and getUserInfo refreshes the stored account so the
 * current kabi balance can be shown. Results reach the KabiView only while it is attached. The two
 * request methods add their subscriptions to the composite created in attachView, so they must be
 * called after it.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.KabiBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.NewsModul;
import com.dranoren.dkwgames.mvp.view.KabiView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.MyUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 卡币页
 */
public class KabiPresenter implements BasePresenter {

    /**
     * Nulled by detachView. Every callback checks it before use.
     */
    private KabiView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (KabiView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // detachView needs a prior attachView, because the composite is created there. The
        // getUserInfo request never adds its subscription to it, so detaching does not cancel
        // it; only the null checks stop its callbacks.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * A success passes the bean's list to setList as it is. A request error is sent as
     * setList(null) rather than through a separate failure call.
     */
    public void waitReceive(String userId) {
        NewsModul.getInstance().waitReceive(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<KabiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Adding the subscription to the composite lets detachView cancel the
                        // request.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(KabiBean kabiBean) {
                        if (view != null) {
                            //返回待领取卡币的任务
                            view.setList(kabiBean.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            //返回待领取卡币的任务
                            view.setList(null);
                        }
                    }
                });
    }

    public void getWaitReceive(String id) {
        NewsModul.getInstance().getWaitReceive(id)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view != null) {
                            // Code 15 counts as a claimed reward and shows a fixed success
                            // message. Any other code passes the server's own message to the view.
                            if (baseBean.getCode() == 15) {
                                view.getWaitReceiveResult(true, "领取成功");
                            } else {
                                view.getWaitReceiveResult(false, baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            // Request errors show a fixed try-later message instead of the error
                            // text.
                            view.getWaitReceiveResult(false, "请稍后再试");
                        }
                    }
                });
    }

    //获取账号信息   刷新我的卡币
    public void getUserInfo() {
        // The observer is handed to MyUtils.getAndSaveUserInfo. Loading is dismissed on both
        // success and error, but only while the view is attached.
        MyUtils.getAndSaveUserInfo(new MyRxObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (view != null) {
                    view.dimissLoading();
                    // When the view has already detached, this response is not stored through
                    // setUserLoginInfo. The balance is then read from the UserLoginInfo singleton,
                    // not from the bean.
                    MyUtils.setUserLoginInfo(userInfoBean);
                    //显示我的卡币
                    view.setMyKabi(String.valueOf(UserLoginInfo.getInstance().getAmount()));
                }
            }

            @Override
            public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.dimissLoading();
                }
            }
        });
    }

}
