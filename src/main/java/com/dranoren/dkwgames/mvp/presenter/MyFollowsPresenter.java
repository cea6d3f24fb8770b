/*
 * Loads one page of the logged-in user's follows from CircleModul and gives the rows to the
 * attached MyFollowsView. No CompositeDisposable is kept, so detachView only drops the view. A
 * pending request still completes, and its callbacks skip the detached view. A success without
 * rows and any error both become an empty list, so the view gets a setMyFollows call from both the
 * success and the error callback.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.MyFollowsBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CircleModul;
import com.dranoren.dkwgames.mvp.view.MyFollowsView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;

public class MyFollowsPresenter implements BasePresenter {
    private MyFollowsView myFollowsView;

    @Override
    public void attachView(BaseView view) {
        myFollowsView = (MyFollowsView) view;

    }

    @Override
    public void detachView() {
        if (myFollowsView != null) {
            myFollowsView = null;
        }
    }

    /**
     * 获取我的关注
     */
    public void getMyFollows(int page, int pageSize) {
        // Logged-out users get only the not-logged-in toast; no login screen opens and no request
        // is sent.
        String user_name = UserLoginInfo.getInstance().getUser_name();
        if (TextUtils.isEmpty(user_name)) {
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }
        CircleModul.getInstance().getUserFollows(user_name, page, pageSize)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<MyFollowsBean>() {

                    @Override
                    public void onSuccess(MyFollowsBean bean) {
                        if (myFollowsView != null) {
                            // Null data or null rows yield an empty list rather than no call at
                            // all.
                            if (bean.getData() != null && bean.getData().getRows() != null) {
                                myFollowsView.setMyFollows(bean.getData().getRows());
                            } else {
                                myFollowsView.setMyFollows(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // An error also yields an empty list, so the view cannot tell a failure
                        // apart from having no follows.
                        if (myFollowsView != null) {
                            myFollowsView.setMyFollows(new ArrayList<>());
                        }
                    }
                });

    }
}
