/*
 * Drives registration, and the login that follows it, for a LoginActivityView.Regist view, and
 * also sends the registration verification code. A successful userRegist saves the returned
 * account data to the local user database and calls userLogin with the same number and password. A
 * successful login saves login state and calls getUserInfo, which stores the profile and finally
 * tells the view loginResult(true). Each login-side failure along that chain ends in
 * loginResult(false), while a failed registration only shows a toast. The register, login and
 * verification requests add their subscriptions to the CompositeDisposable so detachView cancels
 * them; getUserInfo's request is not added.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.bean.RegistUserInfoBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.hander.SaveUserLoginStateHandler;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.db.UserInfoDBModul;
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

import java.util.HashMap;

public class RegistPresenter implements BasePresenter {
    private CompositeDisposable disposable;
    /**
     * Set by attachView and nulled by detachView. Every callback checks it, so responses after
     * detach change no view.
     */
    private LoginActivityView.Regist registView;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        registView = (LoginActivityView.Regist) view;
    }

    @Override
    public void detachView() {
        if (registView != null) {
            registView = null;
        }
        // clear cancels tracked requests. After dispose, anything added to the composite is
        // disposed at once, so tracked calls made after detach are cancelled as they subscribe.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 用户注册
     *
     * @param callNum
     * @param password
     * @param code           验证码
     * @param inviteCode     邀请码
     */
    public void userRegist(final String callNum, final String password, String code,
                           String inviteCode) {
        // callNum and password are final because the observer reuses them for the follow-up login.
        LoginRelatedModul.getInstance()
                .userRegist(callNum, password, code, inviteCode)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<RegistUserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(RegistUserInfoBean baseBean) {
                        if (registView != null) {
                            // A non-empty access token is taken as proof the account was created.
                            // Without one, the server message is toasted and the view gets no
                            // result callback.
                            if (!TextUtils.isEmpty(baseBean.getData().getAccessToken())) {
                                LogUtil.d("用户注册成功 ");
                                HashMap<String, String> userInfo = new HashMap<>();
                                userInfo.put("callNum", callNum);
                                userInfo.put("userId", baseBean.getData().getUserId());
                                userInfo.put("autologinsign", baseBean.getData().getSign());
                                userInfo.put("accesstoken", baseBean.getData().getAccessToken());
                                // The number, user id, auto-login sign and access token are saved
                                // under the keys shown, before the login starts.
                                UserInfoDBModul.getInstance().saveUserInfo(userInfo);
                                LogUtil.d("用户注册保存数据 " + userInfo.keySet());
                                // Logging in right away uses the same credentials the user just
                                // registered with.
                                userLogin(callNum, password);
                            } else {
                                ToastUtil.showToast(baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        if (registView != null) {
                            // Toasts the handled error message; the view gets no callback on this
                            // path.
                            ToastUtil.showToast(rp.message);
                        }
                    }
                });
    }

    /**
     * Also public, so it can be called directly. Only a success hands off to getUserInfo; every
     * other path calls loginResult(false).
     */
    public void userLogin(final String callNum, final String password) {
        LoginRelatedModul.getInstance()
                .userLogin(callNum, password)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<LoginUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginUserBean loginUserBean) {
                        if (registView != null) {
                            // A response without data, or with an empty user id, counts as a
                            // failed login and shows the server message.
                            if (loginUserBean.getData() != null && loginUserBean.getData() != null
                                    && !TextUtils.isEmpty(loginUserBean.getData().getUserId())) {
                                // Login state is saved first; getUserInfo then reads the user name
                                // from UserLoginInfo at the moment it is called.
                                SaveUserLoginStateHandler.saveUserLogin(loginUserBean);
                                getUserInfo();
                            } else {
                                LogUtil.d("登录失败 code:" + loginUserBean.getCode() +
                                        " msg:" + loginUserBean.getMessage());
                                ToastUtil.showToast(loginUserBean.getMessage());
                                registView.loginResult(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        if (registView != null) {
                            ToastUtil.showToast(rp.message);
                            registView.loginResult(false);
                        }
                    }
                });
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Looks the user up by the name currently held in UserLoginInfo.
        UserInfoManageModul.getInstance()
                .getUserInfo(UserLoginInfo.getInstance().getUser_name())
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // The profile is stored even if the view has detached, but loginResult(true)
                // reaches only an attached view.
                MyUtils.setUserLoginInfo(userInfoBean);
                if (registView != null) {
                    registView.loginResult(true);
                }
            }

            // On error the message is shown and the view is told the login did not complete.
            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                if (registView != null) {
                    ToastUtil.showToast(rp.message);
                    registView.loginResult(false);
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
        // "regist" is passed as the purpose of the code, unlike "cancelled", which is used for
        // account removal.
        LoginRelatedModul.getInstance()
                .getVerificationCode(callNum, "regist")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<LoginVerificationCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginVerificationCodeBean data) {
                        if (registView != null) {
                            if (data.getData() != null) {
                                // Only a veriMsg equal to "1" counts as sent, and then the whole
                                // response goes to the view. Missing data or any other value
                                // toasts the server message and passes null. An error passes null
                                // without a toast.
                                if ("1".equals(data.getData().getVeriMsg())) {
                                    registView.verificationCodeResult(data);
                                } else {
                                    ToastUtil.showToast(data.getMessage());
                                    registView.verificationCodeResult(null);
                                }
                            } else {
                                ToastUtil.showToast(data.getMessage());
                                registView.verificationCodeResult(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        if (registView != null) {
                            registView.verificationCodeResult(null);
                        }
                    }
                });
    }
}
