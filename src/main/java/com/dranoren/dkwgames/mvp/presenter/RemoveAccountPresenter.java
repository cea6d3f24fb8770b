/*
 * Sends an account-removal verification code and then submits the removal request for a
 * RemoveAccountView. Neither request is retried or added to the CompositeDisposable, so detachView
 * does not cancel them. Callbacks that arrive after detach are dropped by the null-view checks.
 * The code request shows loading itself, and both requests dismiss it when they finish.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.mvp.view.RemoveAccountView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

public class RemoveAccountPresenter implements BasePresenter {
    private CompositeDisposable disposable;
    private RemoveAccountView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (RemoveAccountView) view;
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
     * The user id is read from UserLoginInfo when the call is made. This method does not call
     * showLoading, yet both of its callbacks dismiss loading.
     */
    public void removeAccount(String callNum, String verificationCode) {
        LoginRelatedModul.getInstance().
                removeAccount(callNum,
                        UserLoginInfo.getInstance().getUserId(),
                        verificationCode)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (view != null) {
                            view.dimissLoading();
                            if (data != null) {
                                // Code 15 reports success. Any other code reports failure and
                                // toasts the server message, and a null response reports failure
                                // without a toast.
                                if (data.getCode() == 15) {
                                    view.removeResult(true);
                                } else {
                                    view.removeResult(false);
                                    ToastUtil.showToast(data.getMessage());
                                }
                            } else {
                                view.removeResult(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        // On error only loading is dismissed. removeResult is not called, so the
                        // view gets no result for this case.
                        if (view != null) {
                            view.dimissLoading();
                        }
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param callNum
     */
    public void getVerificationCode(String callNum) {
        if (view != null) {
            view.showLoading();
        }
        LoginRelatedModul.getInstance()
                .getVerificationCode(callNum, "cancelled")
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<LoginVerificationCodeBean>() {
                    @Override
                    public void onSuccess(LoginVerificationCodeBean data) {
                        if (view != null) {
                            view.dimissLoading();
                            // The code counts as sent only when data is present and veriMsg is
                            // "1". Otherwise the view gets false, and a toast shows the server
                            // message after a fixed prefix.
                            if (data.getData() == null
                                    || !"1".equals(data.getData().getVeriMsg())) {
                                view.getCodeResult(false);
                                ToastUtil.showToast("验证码发送失败 " + data.getMessage());
                            } else {
                                view.getCodeResult(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        // On error loading is dismissed, but getCodeResult is not called.
                        if (view != null) {
                            view.dimissLoading();
                        }
                    }
                });
    }
}
