/*
 * Sends profile edits for the logged-in user and, when the server accepts them, copies the
 * returned values into the UserLoginInfo singleton before passing the response to
 * UserInfoManageView. attachView creates the CompositeDisposable and stores the view.
 * modifyUserInfo adds its request subscription to that container, and detachView nulls the view
 * and disposes it. The user is identified by user name rather than by id, and a missing name stops
 * with the not-logged-in toast. A rejected edit is shown as a long toast that carries the server's
 * message.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.ModifyUserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.UserInfoManageView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UserInfoManagePresenter implements BasePresenter {
    private UserInfoManageView userInfoManageView;
    private CompositeDisposable disposable;
    /**
     * Set from UserLoginInfo at the start of each modifyUserInfo call, so it holds the name used
     * by the latest request.
     */
    private String userName;

    @Override
    public void attachView(BaseView baseView) {
        disposable = new CompositeDisposable();
        userInfoManageView = (UserInfoManageView) baseView;
    }

    @Override
    public void detachView() {
        if (null != userInfoManageView) {
            userInfoManageView = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * Callers pass values in this signature's order, but editUserInfo receives them in a different
     * order: nickname and sex come before face and background.
     */
    public void modifyUserInfo(String face, String nickname, String sex, String background, String affiliation_cpsid, String affiliation_channel, String showAffiliation, String signature) {
        userName = UserLoginInfo.getInstance().getUser_name();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }
        UserInfoManageModul.getInstance().editUserInfo(userName, nickname, sex, face, background, affiliation_cpsid, affiliation_channel, showAffiliation, signature)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<ModifyUserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ModifyUserInfoBean modifyUserInfoBean) {
                        if (null != userInfoManageView) {
                            if (null != modifyUserInfoBean) {
                                // Success needs both the exact message literal and code 15; if
                                // either is missing, the branch falls through to the toast. equals
                                // is called on the literal, so a null message simply counts as a
                                // mismatch.
                                if ("请求成功".equals(modifyUserInfoBean.getMessage()) && modifyUserInfoBean.getCode() == 15) {
                                    // Each string field is copied into the login cache only when
                                    // it is non-empty, so a blank value in the response leaves the
                                    // stored value unchanged.
                                    if (!TextUtils.isEmpty(modifyUserInfoBean.getUser().getFace())) {
                                        UserLoginInfo.getInstance().setUserIcon(modifyUserInfoBean.getUser().getFace());
                                    }
                                    if (!TextUtils.isEmpty(modifyUserInfoBean.getUser().getNickname())) {
                                        UserLoginInfo.getInstance().setNickName(modifyUserInfoBean.getUser().getNickname());
                                    }
                                    if (!TextUtils.isEmpty(modifyUserInfoBean.getUser().getSex())) {
                                        UserLoginInfo.getInstance().setSex(modifyUserInfoBean.getUser().getSex());
                                    }

                                    if (!TextUtils.isEmpty(modifyUserInfoBean.getUser().getBackground())) {
                                        UserLoginInfo.getInstance().setBackground(modifyUserInfoBean.getUser().getBackground());
                                    }
                                    // The package value gates all three affiliation fields. When
                                    // it is non-empty, the channel is copied as-is, even if it is
                                    // empty, and showAffiliation becomes true only when
                                    // open_customer equals "1"; "0", null or any other value gives
                                    // false. When it is empty, none of the three changes.
                                    if (!TextUtils.isEmpty(modifyUserInfoBean.getUser().getPackageX())) {
                                        UserLoginInfo.getInstance().setAffiliation_cpsid(modifyUserInfoBean.getUser().getPackageX());
                                        UserLoginInfo.getInstance().setAffiliation_channel(modifyUserInfoBean.getUser().getChannel());
                                        UserLoginInfo.getInstance().setShowAffiliation("1".equals(modifyUserInfoBean.getUser().getOpen_customer()));
                                    }
                                    // These two fields are checked only against null, unlike the
                                    // string fields above, so any non-null value replaces the
                                    // stored one.
                                    if (null != modifyUserInfoBean.getUser().getPersonalInformation()) {
                                        UserLoginInfo.getInstance().setPersonalInformation(modifyUserInfoBean.getUser().getPersonalInformation());
                                    }

                                    if (null != modifyUserInfoBean.getUser().getPortraitFrame()) {
                                        UserLoginInfo.getInstance().setPortraitFrame(modifyUserInfoBean.getUser().getPortraitFrame());
                                    }

                                    // modifyResult runs after all the cache updates above, so
                                    // UserLoginInfo already holds the new values when the view is
                                    // notified.
                                    userInfoManageView.modifyResult(modifyUserInfoBean);
                                } else {
                                    ToastUtil.showLongToast(modifyUserInfoBean.getMessage());
                                }
                            }
                        }
                    }

                    // Errors are shown as a long toast.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // The text comes from the ResponeThrowable's message field rather than
                        // from e. The toast is shown whether or not a view is still attached,
                        // because this path never touches the view.
                        ToastUtil.showLongToast(responeThrowable.message);
                    }
                });
    }
}
