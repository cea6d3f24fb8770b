/*
 * Drives a phone-binding screen. getVerifyCode requests an SMS code for the "binding" purpose, and
 * bindingPhone submits openid, phone, code and type through LoginRelatedModul. Results reach the
 * BindingPhoneView on the main thread through RxSchedulers.observableIO2Main, and every
 * subscription goes into a CompositeDisposable so that detachView can cancel it. attachView must
 * run first, because it creates that container and sets the view; each callback checks the view
 * for null, so a response that arrives after detach is dropped.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.bean.WxUserInfoBean;
import com.dranoren.dkwgames.hander.SaveUserLoginStateHandler;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.mvp.view.BindingPhoneView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 微信绑定/解绑手机：发送验证码，提交绑定。
 * type 0 unbinds, 1 binds the signed-in account, 2 binds a phone for a WeChat login (registering
 * the phone when it has no account yet).
 */
public class BindingPhonePresenter implements BasePresenter {
    private BindingPhoneView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        // A fresh container is created on each attach, because a disposed CompositeDisposable
        // cannot hold new subscriptions.
        disposable = new CompositeDisposable();
        this.view = (BindingPhoneView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // clear() disposes the pending requests and dispose() closes the container, so no callback
        // reaches a detached screen.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 发送验证码
     */
    public void getVerifyCode(String phone) {
        LoginRelatedModul.getInstance()
                .getVerificationCode(phone, "binding")
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<LoginVerificationCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the request lets detachView cancel it if the screen leaves
                        // first.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginVerificationCodeBean bean) {
                        if (view != null) {
                            // 20 with data means sent; otherwise the server's reason is shown and
                            // the view stops its countdown.
                            if (bean.getCode() != 20 || bean.getData() == null) {
                                ToastUtil.showToast(bean.getMessage());
                            }
                            // The bean is passed on whether or not the send succeeded.
                            view.getVerifyCodeResult(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        LogUtil.e("绑定手机获取验证码失败 " + e.getMessage());
                        if (view != null) {
                            // null tells the view that the request itself failed, as opposed to a
                            // server reply it can inspect.
                            view.getVerifyCodeResult(null);
                        }
                    }
                });
    }

    /**
     * 绑定或解绑手机
     *
     * @param type       0 解绑，1 绑定，2 微信登录绑定
     * @param inviteCode 邀请码（仅 type 2）
     */
    public void bindingPhone(final String openid, String phone, String code, final int type, String inviteCode) {
        if (view != null) {
            // Loading is shown before the request, and bindingPhoneResult is the only way the view
            // hears back, with either a bean or null.
            view.showLoading();
        }
        LoginRelatedModul.getInstance()
                .wxPhoneBinding(openid, phone, code, String.valueOf(type), inviteCode)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<WxUserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(WxUserInfoBean bean) {
                        // Code 15 takes the success path; any other code shows the server's
                        // message and changes no local state.
                        if (bean.getCode() == 15) {
                            // For type 2 the login is saved only when the reply carries a
                            // non-empty user id; with no data or an empty id nothing is stored,
                            // though the view still gets the bean.
                            if (type == 2 && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUserId())) {
                                // The WeChat login is complete once the phone is bound.
                                SaveUserLoginStateHandler.saveWxUserLogin(bean);
                            } else if (type == 1) {
                                // For type 1 the account's WeChat link is recorded locally; type 0
                                // changes no local state on success.
                                UserLoginInfo.getInstance().setOpenId(openid);
                                UserLoginInfo.getInstance().setBindingWX(true);
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                        if (view != null) {
                            view.bindingPhoneResult(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        if (view != null) {
                            // No toast is shown in this method on error; the view only gets null.
                            view.bindingPhoneResult(null);
                        }
                    }
                });
    }
}
