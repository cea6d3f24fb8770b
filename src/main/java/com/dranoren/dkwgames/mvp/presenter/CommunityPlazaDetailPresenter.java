/*
 * Backs a plaza detail screen with three independent requests: the plaza's data, the current
 * user's community record, and a follow toggle. Each uses CommunityModul with retry and IO-to-main
 * scheduling, and each registers its subscription in the container created by attachView, so
 * detachView can cancel them all. getCommunityUser also writes the real-name flag into the
 * UserLoginInfo singleton, so its result outlives this presenter. focusPlaza reports the new
 * follow state to the view and records an analytics event.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityPlazaDetailBean;
import com.dranoren.dkwgames.bean.FocusResultBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.CommunityPlazaDetailView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 广场详情Presenter
 */
public class CommunityPlazaDetailPresenter implements BasePresenter {

    /**
     * Shared by all three requests; attachView must run before any of them.
     */
    private CompositeDisposable disposable;
    private CommunityPlazaDetailView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityPlazaDetailView) view;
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
     * 获取广场数据
     */
    public void getCommunityPlazaInfo(String plazaid) {

        String userId = UserLoginInfo.getInstance().getUserId();
        // A logged-out user is sent as "", so plaza data can still load.
        userId = TextUtils.isEmpty(userId) ? "" : userId;

        CommunityModul.getInstance().getCommunityPlazaInfo(userId, plazaid)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CommunityPlazaDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityPlazaDetailBean resultBean) {
                        if (view != null) {
                            // Code 15 hands the whole response bean to the view; any other code
                            // only toasts the message.
                            if (resultBean != null && resultBean.getCode() == 15) {
                                view.setPlazaInfo(resultBean);
                            } else {
                                ToastUtil.showToast(resultBean.getMessage());
                            }
                        }
                    }

                    // Errors are ignored and the view is not told.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }


    /**
     * 社区详情查询--个人认证查询
     */
    public void getCommunityUser() {

        String userId = UserLoginInfo.getInstance().getUserId();
        userId = TextUtils.isEmpty(userId) ? "" : userId;

        // The same id fills both arguments, so the user looks up their own record.
        CommunityModul.getInstance().getCommunityUser(userId, userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<CommunityMainMyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityMainMyBean resultBean) {
                        if (view != null && resultBean != null) {
                            if (resultBean.getCode() == 15) {
                                // Code 15 passes the data with a true flag and stores
                                // realNameCheck as a boolean: "1" gives true, and any other value
                                // gives false.
                                view.setCommunityUserInfo(true, resultBean.getData());
                                UserLoginInfo.getInstance().setRealName("1".equals(resultBean.getData().getRealNameCheck()));
                            } else {
                                // Any other code reports false with no data.
                                view.setCommunityUserInfo(false, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                        if (view != null) {
                            // A failed request gives the same false, null result as a bad code.
                            view.setCommunityUserInfo(false, null);
                        }

                    }
                });

    }


    /**
     * 广场关注
     */
    public void focusPlaza(final String plazaid) {

        String userId = UserLoginInfo.getInstance().getUserId();
        // Without a login this returns silently, with no toast or login redirect, unlike the plaza
        // list presenter.
        if (TextUtils.isEmpty(userId))return;

        // One call serves both follow and unfollow; the response's is_focus field gives the
        // resulting state.
        CommunityModul.getInstance().communityPlazaFocus(userId, plazaid)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<FocusResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(FocusResultBean resultBean) {
                if (view != null) {
                    if (resultBean != null && resultBean.getCode() == 15) {
                        // Only "1" counts as followed. Any other value, null included, reports
                        // "0". Both branches send the event community_plaza_follow, told apart by
                        // the key follow or unfollow; the value is a fixed label plus " - " and
                        // the plaza id, so plaza 42 ends in " - 42".
                        if ("1".equals(resultBean.getIs_focus())) {
                            view.focusPlazaResult("1");
                            HashMap<String, Object> param1 = new HashMap<>();
                            param1.put("follow", "用户关注广场 - " + plazaid);
                            UmengEventManager.getInstance().onUmengMultiEvent("community_plaza_follow", param1);
                        } else {
                            view.focusPlazaResult("0");
                            HashMap<String, Object> param1 = new HashMap<>();
                            param1.put("unfollow", "用户取关广场 - " + plazaid);
                            UmengEventManager.getInstance().onUmengMultiEvent("community_plaza_follow", param1);
                        }
                    } else {
                        // When the code is not 15, no state change reaches the view, only the
                        // message toast.
                        ToastUtil.showToast(resultBean.getMessage());
                    }
                }
            }

            // Failures are ignored.
            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
            }
        });

    }
}
