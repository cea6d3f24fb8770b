/*
 * Connects a settings window's real-name verification and password change to remote calls made
 * through UserInfoManageModul. Each request retries with RxJavaRetryWhere, runs its network work
 * through RxSchedulers.observableIO2Main, and reports back to the attached SettingWindowView.
 * attachView must run before either request, because it creates the CompositeDisposable that every
 * subscription is added to and stores the view. detachView clears that view and cancels whatever
 * is still in flight. Identity for both calls comes from the UserLoginInfo singleton rather than
 * from the caller.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.ChangePasswordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.db.UserInfoDBModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.SettingWindowView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SettingWindowPresenter implements BasePresenter {

    /**
     * Window that receives results; it is set to null by detachView.
     */
    private SettingWindowView userInfoManageWindowView;
    /**
     * Collects every request subscription so that detachView can cancel them all together.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView baseView) {
        // A new composite is created on each attach, because a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        disposable = new CompositeDisposable();
        userInfoManageWindowView = (SettingWindowView) baseView;
    }

    @Override
    public void detachView() {
        if (userInfoManageWindowView != null) {
            userInfoManageWindowView = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();  // 保证 Activity 结束，切断所有的后台操作线程
            disposable.dispose();
        }
    }

    /**
     * Validates the input locally before calling the server. A name shorter than 2 characters,
     * such as a single character, is rejected with -1. Any identity number that
     * StringUtils.isIDCard rejects is also reported with -1. In both cases no request is sent.
     */
    public void realName(String identityCard, String userName) {
        if (userName.length() < 2) {
            userInfoManageWindowView.realNameResult(-1, "请输入正确的姓名");
            return;
        } else if (!StringUtils.isIDCard(identityCard)) {
            userInfoManageWindowView.realNameResult(-1, "请输入正确的身份证号码");
            return;
        }

        // The request needs the stored call number; when that is empty nothing is sent and the
        // view gets no result at all.
        String callNum = UserLoginInfo.getInstance().getCallNum();
        if (!TextUtils.isEmpty(callNum)) {
            UserInfoManageModul.getInstance()
                    .userRealName(callNum, identityCard, userName)
                    .retryWhen(new RxJavaRetryWhere())
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(new MyRxObserver<BaseBean>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            // The qualified name is needed because the parameter shadows the
                            // field; adding the subscription lets detachView cancel it.
                            SettingWindowPresenter.this.disposable.add(disposable);
                        }

                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            LogUtil.d("实名认证 code = " + baseBean.getCode() + " msg = " + baseBean.getMessage());
                            // Success is decided by the exact message text, not by the response
                            // code, so any other message is passed to the view with -1.
                            if ("实名认证成功".equals(baseBean.getMessage())) {
                                // The login singleton is marked as verified before the view is
                                // told, so the view already sees the updated state.
                                UserLoginInfo.getInstance().setRealName(true);
                                userInfoManageWindowView.realNameResult(0, "实名认证成功");
                            } else {
                                userInfoManageWindowView.realNameResult(-1, baseBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e, ExceptionHandle.ResponeThrowable throwable) {
                            userInfoManageWindowView.realNameResult(-1, "实名认证失败");
                            LogUtil.d("实名认证失败，" + "Throwable: " + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Note the argument order: the new password comes first and the old one second. There is no
     * local validation; the request is skipped silently when no user name is stored.
     */
    public void changePassword(String password, String oldPassword) {
        final String username = UserLoginInfo.getInstance().getUser_name();
        if (!TextUtils.isEmpty(username)) {
            UserInfoManageModul.getInstance().changePassword(username, password, oldPassword)
                    .retryWhen(new RxJavaRetryWhere())
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(new MyRxObserver<ChangePasswordBean>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            SettingWindowPresenter.this.disposable.add(disposable);
                        }

                        @Override
                        public void onSuccess(final ChangePasswordBean changePasswordBean) {
                            // Only code 7 with a still-attached view counts as success. A detached
                            // view falls into the else branch and shows a toast instead.
                            if (userInfoManageWindowView != null && changePasswordBean.getCode() == 7) {
                                // 修改密码成功
                                // 将本地修改为最新密码
                                UserInfoDBModul.getInstance().update("password", password, "userId", UserLoginInfo.getInstance().getUser_name());

                                UserLoginInfo.getInstance().clearState();
                                userInfoManageWindowView.modifyPasswordResult();
                            } else {
                                // The server message must be non-null before it is shown as a
                                // toast.
                                MyUtils.checkNotNull(changePasswordBean.getMessage(), "changePasswordBean.getMessage() cannot be null");
                                ToastUtil.showToast(changePasswordBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e, ExceptionHandle.ResponeThrowable throwable) {
                            // Network or parse failures only show a fixed toast; the view is not
                            // called.
                            ToastUtil.showToast("修改密码失败");
                            LogUtil.d("修改密码失败，" + "Throwable: " + e.getMessage());
                        }
                    });

        }
    }

}
