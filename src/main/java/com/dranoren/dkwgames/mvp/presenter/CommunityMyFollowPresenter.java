/*
 * Loads one page of the user's follow list for a CommunityMyFollowView. getMyCommunity sends the
 * user id (empty when logged out), the type, the page and a fixed 15 through CommunityModul with
 * retry, then maps the response to either the returned list or an empty one. attachView must come
 * first, since the observer registers with the CompositeDisposable created there; detachView nulls
 * the view and disposes that container.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.CommunityMyFollowView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CommunityMyFollowPresenter implements BasePresenter {

    /**
     * Tracks the in-flight request so detachView can cancel it.
     */
    private CompositeDisposable disposable;
    private CommunityMyFollowView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityMyFollowView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }


    /**
     * 获取个人关注列表
     */
    public void getMyCommunity(String type, final int page) {

        String userId = UserLoginInfo.getInstance().getUserId();
        // Null or empty ids become "", so the request is sent even without a login.
        userId = TextUtils.isEmpty(userId) ? "" : userId;

        // The page is passed as an int here, unlike the mall calls that turn it into a string; the
        // last argument is always 15.
        CommunityModul.getInstance().getMyCommunity(userId, type, page, 15)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<MyCommunityBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(MyCommunityBean resultBean) {

                if (view != null) {
                    view.dimissLoading();
                    if (resultBean != null) {
                        // Code 15 passes the returned data; other codes toast the server message
                        // and show an empty list.
                        if (resultBean.getCode() == 15) {
                            view.setMyCommunityList(resultBean.getData());
                        } else {
                            ToastUtil.showToast(resultBean.getMessage());
                            view.setMyCommunityList(new ArrayList<>());
                        }
                    }else {
                        // A null response clears the list without a toast.
                        view.setMyCommunityList(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                // On failure loading closes and an empty list is shown, so the view always gets a
                // list after each call.
                if (view != null) {
                    view.dimissLoading();
                    view.setMyCommunityList(new ArrayList<>());
                }
            }
        });
    }
}
