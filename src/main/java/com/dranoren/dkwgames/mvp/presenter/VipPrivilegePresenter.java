/*
 * Loads the logged-in user's VIP upgrade and holiday gift lists and passes each list's rows to its
 * own view setter. Both public methods give load their request and a RowsCallback. load adds
 * retry, registers the subscription in the CompositeDisposable created by attachView, and turns
 * the answer into rows or null. detachView nulls the view and disposes the container, so answers
 * that arrive later are dropped.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.VipModul;
import com.dranoren.dkwgames.mvp.view.VipPrivilegeFragmentView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * VIP 礼包列表：升级礼包（getMemberOrder）与节日礼包（getFestival）
 */
public class VipPrivilegePresenter implements BasePresenter {
    private VipPrivilegeFragmentView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (VipPrivilegeFragmentView) view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
        // Disposing the container cancels whichever gift requests are still pending.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 升级礼包列表，交给 setUpdateGiftData
     */
    public void getUpdateGiftData() {
        // The lambda reads view only when it is called, and load calls it only after checking that
        // view is non-null.
        load(VipModul.getInstance().getMemberOrder(UserLoginInfo.getInstance().getUserId()),
                rows -> view.setUpdateGiftData(rows));
    }

    /**
     * 节日礼包列表，交给 setHolidayGiftData
     */
    public void getHolidayGiftData() {
        load(VipModul.getInstance().getHolidayGift(UserLoginInfo.getInstance().getUserId()),
                rows -> view.setHolidayGiftData(rows));
    }

    /**
     * Code 15 with data gives the rows; any other answer or a failed request gives null.
     */
    private void load(Observable<VipLevelGiftBean> request, RowsCallback result) {
        // Both gift lists go through this one pipeline, so they share the same code check, retry
        // and cancellation.
        request.retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<VipLevelGiftBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(VipLevelGiftBean bean) {
                        if (view != null) {
                            // Code 15 with data passes whatever getRows() returns. Any other case,
                            // such as 15 with null data, passes null.
                            result.onRows(bean.getCode() == 15 && bean.getData() != null ? bean.getData().getRows() : null);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            result.onRows(null);
                        }
                    }
                });
    }

    /**
     * Lets load deliver rows to either setter without knowing which list it fetched.
     */
    private interface RowsCallback {
        void onRows(List<VipLevelGiftBean.DataBean.RowsBean> rows);
    }
}
