/*
 * Loads the plaza list for a logged-in user into a CommunityPlazaView. getCommunityPlazaList
 * redirects to login when no user id is stored; otherwise it fetches with retry and always answers
 * setList, with the data or an empty list. There is no disposable container here: detachView only
 * drops the view, so a request still running after detach completes, and its result is discarded
 * by the null check.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.CommunityPlazaView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.Collections;

/**
 * 广场列表
 */
public class CommunityPlazaPresenter implements BasePresenter {

    /**
     * The only state; null before attachView and after detachView.
     */
    private CommunityPlazaView view;

    @Override
    public void attachView(BaseView view) {
        this.view = (CommunityPlazaView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * 获取广场列表
     */
    public void getCommunityPlazaList(final Context context, String type) {
        String userId = UserLoginInfo.getInstance().getUserId();
        // With no id the user gets the not-logged-in toast and the login screen, and no request is
        // made.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }
        CommunityModul.getInstance().getCommunityPlaza(userId, type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CommunityPlazaBean>() {
                    @Override
                    public void onSuccess(CommunityPlazaBean resultBean) {
                        if (view != null) {
                            // Only code 15 with non-null data shows the plazas. Otherwise the view
                            // gets Collections.emptyList, a shared immutable list that must not be
                            // modified.
                            if (15 == resultBean.getCode()  && resultBean.getData() != null) {
                                view.setList(resultBean.getData());
                            }else {
                                view.setList(Collections.emptyList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            // Failures also end with an empty list, so the view always receives
                            // one setList call per request.
                            view.setList(Collections.emptyList());
                        }
                    }
                });
    }

}
