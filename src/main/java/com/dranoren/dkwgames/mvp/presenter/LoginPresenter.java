/*
 * Handles sign-in. userLogin logs in with a name and password and wxLogin logs in with a WeChat
 * openid. When a response carries a user id, each one saves the login state through
 * SaveUserLoginStateHandler and then calls getUserInfo, and only that call's success reports
 * loginResult(true). Missing user ids and request errors show a toast and report
 * loginResult(false), while WeChat code 1009 leads to phone binding instead. The two login
 * subscriptions go into the composite made in attachView, but the getUserInfo subscription does
 * not, so detachView cannot cancel it.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.bean.WxUserInfoBean;
import com.dranoren.dkwgames.hander.SaveUserLoginStateHandler;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.LoginActivityView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 登录
 */
public class LoginPresenter implements BasePresenter {
    /**
     * Nulled by detachView. Callbacks skip their view calls once it is null.
     */
    private LoginActivityView.Login loginActivityView;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        loginActivityView = (LoginActivityView.Login) view;
    }

    @Override
    public void detachView() {
        if (loginActivityView != null) {
            loginActivityView = null;
        }
        // attachView must have run first, since the composite is created there.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    //常规登录
    public void userLogin(String userName, String password) {
        LoginRelatedModul.getInstance().userLogin(userName, password)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<LoginUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription lets detachView cancel the login request.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginUserBean userBean) {
                        if (loginActivityView != null) {
                            // A login counts as successful only when data is present and holds a
                            // non-empty user id. The response code is only logged, and the server
                            // message is shown as a toast.
                            if (userBean.getData() == null || userBean.getData() == null || TextUtils.isEmpty(userBean.getData().getUserId())) {
                                LogUtil.d("登录失败 code:" + userBean.getCode() + " msg:" + userBean.getMessage());
                                ToastUtil.showToast(userBean.getMessage());
                                loginActivityView.loginResult(false);
                                return;
                            }
                            // getUserInfo runs only after the save and builds its request from
                            // UserLoginInfo's user name. loginResult(true) is reported from
                            // getUserInfo's success, not here.
                            SaveUserLoginStateHandler.saveUserLogin(userBean);// 保存登录信息
                            getUserInfo();
                        }
                    }

                    // Request errors are shown as a toast and send loginResult(false) to the view.
                    @Override
                    public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (loginActivityView != null) {
                            // The toast text is the message field of the ResponeThrowable that
                            // MyRxObserver passes in.
                            ToastUtil.showToast(responeThrowable.message);
                            loginActivityView.loginResult(false);
                        }
                    }
                });
    }

    //微信快捷登录
    public void wxLogin(final String openid) {
        // openid is final because the success callback passes it on to the binding screen.
        LoginRelatedModul.getInstance().wxLogin(openid)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<WxUserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(WxUserInfoBean wxUserBean) {
                        // A null bean is ignored, so the view gets no callback on this path.
                        if (loginActivityView != null && wxUserBean != null) {
                            if (wxUserBean.getCode() == 1009) {
                                //微信未绑定用户
                                loginActivityView.gotoWxBindingPhoneActivity(openid);
                            } else {
                                // Any other code without a user id sends loginResult(false) to the
                                // view.
                                if (wxUserBean.getData() != null && !TextUtils.isEmpty(wxUserBean.getData().getUserId())) {
                                    // After saving the WeChat login, the flow continues through
                                    // getUserInfo in the same way as userLogin.
                                    SaveUserLoginStateHandler.saveWxUserLogin(wxUserBean);// 保存登录信息
                                    getUserInfo();
                                } else {
                                    ToastUtil.showToast(wxUserBean.getMessage());
                                    loginActivityView.loginResult(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (loginActivityView != null) {
                            ToastUtil.showToast(responeThrowable.message);
                            loginActivityView.loginResult(false);
                        }
                    }
                });
    }

    //获取账户信息
    public void getUserInfo() {
        // This subscription is not added to the composite, so it keeps running after detachView,
        // and only the view calls are skipped then.
        UserInfoManageModul.getInstance().getUserInfo(UserLoginInfo.getInstance().getUser_name())
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userBean) {
                        // The user info is stored before the view check, so it is saved even if
                        // the screen has already detached.
                        MyUtils.setUserLoginInfo(userBean);
                        if (loginActivityView != null) {
                            loginActivityView.loginResult(true);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failed info fetch still reports loginResult(false), even though the
                        // login state was already saved by the caller.
                        if (loginActivityView != null) {
                            ToastUtil.showToast(responeThrowable.message);
                            loginActivityView.loginResult(false);
                        }
                    }
                });
    }

}
