/*
 * Drives the mission center screen: it loads a user's community profile and task list, and claims
 * a task for the logged-in user, pushing each result into the attached MissionCenterView.
 * attachView must run before any request, because it creates the CompositeDisposable that every
 * request registers its subscription in. detachView clears the view reference and disposes that
 * composite, cancelling requests still in flight. Each request goes through CommunityModul, is
 * retried via RxJavaRetryWhere, applies RxSchedulers.observableIO2Main and reports back through
 * MyRxObserver callbacks. Failures leave the view unchanged, since every onError body is empty.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.CommunityTaskListBean;
import com.dranoren.dkwgames.bean.CommunityTaskReceiveBean;
import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.MissionCenterView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MissionCenterPresenter implements BasePresenter {
    /**
     * Nulled by detachView, so callbacks that test it skip responses that arrive after the screen
     * has detached.
     */
    private MissionCenterView view;
    /**
     * Holds each request's subscription. It is replaced with a fresh instance on every attachView
     * because a disposed CompositeDisposable immediately disposes anything added to it later.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView View) {
        disposable = new CompositeDisposable();
        this.view = (MissionCenterView) View;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // The guard stops a second detach from acting on an already disposed composite. clear
        // cancels the pending requests, and dispose then makes later additions dispose at once.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 获取社区用户信息
     */
    public void getCommunityUserInfo(String userId) {
        CommunityModul.getInstance().getCommunityUserInfo(userId, "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CommunityUserInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable disposables) {
                        super.onSubscribe(disposables);
                        // Registering here lets detachView cancel the request; super runs first so
                        // MyRxObserver's own onSubscribe still takes place.
                        disposable.add(disposables);
                    }

                    @Override
                    public void onSuccess(CommunityUserInfoBean bean) {
                        if (view != null) {
                            // Loading is dismissed on any delivered response, before the data
                            // check, so the indicator goes away even when nothing is shown.
                            view.dimissLoading();
                            // Only a non-null payload with code 15 reaches the view; any other
                            // code leaves the profile as it was.
                            if (bean.getData() != null && bean.getCode() == 15) {
                                view.setCommunityUserInfo(bean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });

    }

    /**
     * 获取任务列表
     */
    public void getCommunityTaskList(String userId) {
        CommunityModul.getInstance().getCommunityTaskList(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CommunityTaskListBean>() {

                    @Override
                    public void onSubscribe(Disposable disposables) {
                        super.onSubscribe(disposables);
                        disposable.add(disposables);
                    }

                    @Override
                    public void onSuccess(CommunityTaskListBean bean) {
                        // A null bean or any code other than 15 is turned into an empty list, so a
                        // delivered response always gives the view a list to render.
                        if (bean != null && bean.getCode() == 15) {
                            view.setTaskList(bean.getList());
                        } else {
                            view.setTaskList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });

    }

    /**
     * 领取任务
     */
    public void communityTaskReceive(Context context, String taskId) {
        // Claiming needs a logged-in user. An empty id shows the not-logged-in toast, opens
        // LoginActivity with the given context and sends no request.
        String userId = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }
        CommunityModul.getInstance().communityTaskReceive(userId, taskId).retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CommunityTaskReceiveBean>() {

                    @Override
                    public void onSubscribe(Disposable disposables) {
                        super.onSubscribe(disposables);
                        disposable.add(disposables);
                    }

                    @Override
                    public void onSuccess(CommunityTaskReceiveBean bean) {
                        // The whole reward bean is handed to the view as it is; no code check is
                        // done here, unlike the other two requests.
                        if (bean != null && view != null) {
                            view.setReward(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }
}
