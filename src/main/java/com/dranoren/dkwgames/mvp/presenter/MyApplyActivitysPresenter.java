/*
 * Loads the logged-in user's activity applications and offers a filter that picks them out by
 * status for the attached MyApplyActivitysView. attachView creates the CompositeDisposable used by
 * the request and must precede getUserApplyActivitys. detachView clears the view and disposes the
 * composite. The request uses a plain RxJava Observer rather than MyRxObserver, so errors arrive
 * as the raw Throwable.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.MyApplyActivitysBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameActivityModul;
import com.dranoren.dkwgames.mvp.view.MyApplyActivitysView;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyApplyActivitysPresenter implements BasePresenter {
    private MyApplyActivitysView myApplyActivitysView;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView View) {
        disposable = new CompositeDisposable();
        myApplyActivitysView = (MyApplyActivitysView) View;
    }

    @Override
    public void detachView() {
        if (myApplyActivitysView != null) {
            myApplyActivitysView = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }


    /**
     * 我的活动申请
     */
    public void getUserApplyActivitys() {
        // The user name from UserLoginInfo serves as the id. When it is empty, only a toast is
        // shown; no request is sent and no login redirect follows.
        String userId = UserLoginInfo.getInstance().getUser_name();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }
        // The request always uses the fixed values 10 and 1 plus an empty string; no paging
        // arguments come from the caller.
        GameActivityModul.getInstance().getUserActivityApplys(userId, 10, 1, "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new Observer<MyApplyActivitysBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(MyApplyActivitysBean bean) {
                        // getData() is dereferenced without a check, so the response must carry a
                        // data object. Null rows send nothing to the view.
                        if (myApplyActivitysView != null && bean.getData().getRows() != null) {
                            myApplyActivitysView.applyActivitysResult(bean.getData().getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a JSON parsing failure is reported, as a null list; other errors
                        // leave the view untouched.
                        if (e instanceof JsonSyntaxException) {// json转换异常
                            myApplyActivitysView.applyActivitysResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 根据状态筛选申请的活动
     */
    public List<MyApplyActivitysBean.DataBean.RowsBean> getApplyActivitysByStatus(List<MyApplyActivitysBean.DataBean.RowsBean> rows, String status) {
        // Returns null when rows is null and an empty list when no row matches. For example, rows
        // with statuses "1", "2", "1" and status "1" yield the first and third rows, in their
        // original order.
        List<MyApplyActivitysBean.DataBean.RowsBean> filterActivitysList = null;
        if (rows != null) {
            filterActivitysList = new ArrayList<>();
            for (MyApplyActivitysBean.DataBean.RowsBean bean : rows) {
                // Each row's status must be non-null because equals is called on it; a null status
                // argument matches nothing.
                if (bean.getStatus().equals(status)) {
                    filterActivitysList.add(bean);
                }
            }
        }
        return filterActivitysList;
    }
}
