/*
 * Serves the main screen. bind53kf binds a customer-service account and reports a boolean to the
 * view. getGameAppointment fetches the appointed games for the logged-in user and passes on the
 * first one not yet recorded on the device. Server entries are matched, as alias joined to open
 * time, against a "-" separated string read from SharedPerferenceModul. Both requests add their
 * subscriptions to the composite from attachView, so attachView must come first, and detachView
 * cancels them.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameAppointmentBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.AppModul;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.view.MainActivityView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ListUtil;
import com.dranoren.dkwgames.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主界面 管理
 */
public class MainActivityPresenter implements BasePresenter {
    /**
     * Set in attachView and nulled in detachView.
     */
    private MainActivityView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();//初始化，主界面
        this.view = (MainActivityView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // attachView must have run first, since the composite is created there.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    //绑定53客服账号
    public void bind53kf(String kfAccount) {
        AppModul.getInstance().bind53kf(kfAccount)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (view != null && baseBean != null) {
                            // Only code 16001 counts as bound, and any other code reports false. A
                            // null bean sends nothing.
                            if (16001 == baseBean.getCode()) {
                                view.bind53dfResult(true);
                            } else {
                                view.bind53dfResult(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Request errors report false.
                        view.bind53dfResult(false);
                    }
                });
    }


    //获取预约游戏可下载列表
    public void getGameAppointment() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // With no user id there is no request and no view callback.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        GameInfoModul.getInstance().gameAppointment(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GameAppointmentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GameAppointmentBean bean) {
                        // The view is called only when an unrecorded entry was found. Otherwise
                        // the result is dropped without a callback.
                        List<GameAppointmentBean.DataBean> list = getGameAppointmentUnread(bean.getData());
                        if (list != null) {
                            view.getGameAppointmentResult(list);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, ExceptionHandle.ResponeThrowable responeThrowable) {
                        LogUtil.e("预约游戏可下载列表Fail：" + throwable.getMessage());
                    }
                });
    }

    //获取第一个未读游戏可下载的数据
    private List<GameAppointmentBean.DataBean> getGameAppointmentUnread(List<GameAppointmentBean.DataBean> data) {
        if (data != null) {
            // The stored string is split on "-" into keys. Each server entry becomes a key made of
            // alias and open_time joined with no separator, so alias "x" with open time 10 gives
            // "x10".
            String gameAppointment = SharedPerferenceModul.getGameAppointments();
            List<String> gameAppointmentList = Arrays.asList(gameAppointment.split("-"));
            List<String> serverAppointmentList = new ArrayList<>();
            for (GameAppointmentBean.DataBean bean : data) {
                serverAppointmentList.add(bean.getAlias() + bean.getOpen_time());
            }
            // A result of -1 from ListUtil.findFirstMissingIndex means no entry is chosen. Any
            // other value is used as an index into the server data.
            int index = ListUtil.findFirstMissingIndex(gameAppointmentList, serverAppointmentList);
            if (index != -1) {
                GameAppointmentBean.DataBean bean = data.get(index);
                // Returns a one-element list holding only the chosen entry. Arrays.asList gives a
                // fixed-size list.
                return Arrays.asList(bean);
            }
        }
        // Null data, or no index found, yields null, and the caller then does not call the view.
        return null;
    }

}
