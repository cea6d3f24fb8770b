/*
 * Reads the user's balances and exchanges currency for runes through BlindBoxModul, reporting to
 * RuneExchangeView. getUserInfo and exchange are independent: exchange reports only a success flag
 * and does not refresh balances itself, so new balances appear only when getUserInfo is called
 * again. attachView must run first to create the disposable container, and detachView cancels any
 * request still pending.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.RuneExchangeView;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 符石兑换：读取平台币、咖币与符石余额，兑换符石
 */
public class RuneExchangePresenter implements BasePresenter {

    /**
     * Created in attachView, and each request's subscription is added to it so that detachView can
     * cancel it.
     */
    private CompositeDisposable disposable;
    private RuneExchangeView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (RuneExchangeView) view;
    }

    @Override
    public void detachView() {
        view = null;
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    public void getUserInfo() {
        // The login id is passed as read, with no null-to-empty substitution, and the request is
        // retried through RxJavaRetryWhere.
        UserInfoManageModul.getInstance().getUserInfo(UserLoginInfo.getInstance().getUserId())
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                // Balances reach the view only for code 15 with non-null data; any other code, or
                // an error, leaves the view unchanged with no message.
                if (view != null && bean.getCode() == 15 && bean.getData() != null) {
                    view.setUserInfo(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });
    }

    /**
     * type：gold 平台币兑换金符石，silver 咖币兑换银符石
     */
    public void exchange(String type, String num) {
        // The spinner is shown only if a view is attached, so this method does not fail when no
        // view is present.
        if (view != null) {
            view.showLoading();
        }
        // No user id is sent with this request; type and num are forwarded as strings and are not
        // checked here.
        BlindBoxModul.getInstance().exRune(type, num)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (view == null) {
                    return;
                }
                view.dimissLoading();
                // The server message is shown as a toast whether or not the exchange succeeded,
                // followed by a flag that is true only for code 15.
                ToastUtil.showToast(bean.getMessage());
                view.exchangeResult(bean.getCode() == 15);
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.dimissLoading();
                    // An error dismisses the spinner and reports failure without a toast.
                    view.exchangeResult(false);
                }
            }
        });
    }
}
