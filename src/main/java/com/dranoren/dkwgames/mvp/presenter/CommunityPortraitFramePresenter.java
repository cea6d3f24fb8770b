/*
 * Loads the portrait-frame list for the current user and sends a wear or remove request, passing
 * each result to a CommunityPortraitFrameView. attachView creates the CompositeDisposable that
 * every subscription is added to. It therefore has to run before either request and before
 * detachView. detachView drops the view and disposes that container, which cancels requests still
 * pending. Both request callbacks check the view for null, so results that come back with no view
 * attached are dropped. A successful wear writes the new frame into UserLoginInfo before the view
 * is told.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.ModifyUserInfoBean;
import com.dranoren.dkwgames.bean.PortraitFrameBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.CommunityPortraitFrameView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 头像框：列表与佩戴/卸下
 */
public class CommunityPortraitFramePresenter implements BasePresenter {
    private CommunityPortraitFrameView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityPortraitFrameView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // isDisposed guards against a second detachView. clear disposes the held subscriptions,
        // and dispose then closes the container, so RxJava disposes any subscription added to it
        // later at once.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 头像框列表（含当前用户的获得与佩戴情况）
     */
    public void getFrameList() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // TextUtils.isEmpty covers both null and "", so a missing user id is always sent as an
        // empty string rather than null.
        CommunityModul.getInstance().getPortraitFrame(TextUtils.isEmpty(userId) ? "" : userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<PortraitFrameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(PortraitFrameBean bean) {
                        if (view != null) {
                            // The view gets the whole bean only when the code is 15 and data is
                            // present. Any other answer, like an error, gives it null, so setList
                            // must accept null.
                            view.setList(bean.getCode() == 15 && bean.getData() != null ? bean : null);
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
     * 佩戴头像框
     *
     * @param frameId 头像框id，"-1" 为卸下
     */
    public void modifyUserInfo(String frameId) {
        // This chain has no retryWhen, unlike getFrameList, so a failed change is not resubscribed
        // here and reaches onError once.
        UserInfoManageModul.getInstance().editPortraitFrame(UserLoginInfo.getInstance().getUser_name(), frameId)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<ModifyUserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ModifyUserInfoBean bean) {
                        // All three checks must hold: code 15, a message exactly equal to "请求成功",
                        // and a user object, which the next step reads the frame from. A code 15
                        // with any other message still counts as failure.
                        boolean success = bean.getCode() == 15 && "请求成功".equals(bean.getMessage()) && bean.getUser() != null;
                        if (success) {
                            // Stored before the view posts its change event, so listeners read the
                            // new frame.
                            UserLoginInfo.getInstance().setPortraitFrame(bean.getUser().getPortraitFrame());
                        } else {
                            // Failure is only logged. The view receives false without the server
                            // code or message.
                            LogUtil.d("佩戴头像框失败 code:" + bean.getCode() + " msg:" + bean.getMessage());
                        }
                        if (view != null) {
                            view.changeResult(success);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable rp) {
                        // An error leaves the stored frame in UserLoginInfo untouched and reports
                        // false, the same as a refused change.
                        if (view != null) {
                            view.changeResult(false);
                        }
                    }
                });
    }
}
