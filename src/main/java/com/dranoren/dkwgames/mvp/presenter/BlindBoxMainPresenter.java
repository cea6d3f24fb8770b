/*
 * Loads the blind-box list of a given type for the home page and passes it to the attached view,
 * retrying the read through RxJavaRetryWhere. The view receives a list in every outcome: the
 * server list on code 15, and an empty list otherwise. attachView must run before getBlindBoxList
 * because it creates the CompositeDisposable that the subscription joins.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BlindBoxListBean;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.view.BlindBoxMainView;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 盲盒首页：盲盒列表
 */
public class BlindBoxMainPresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private BlindBoxMainView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (BlindBoxMainView) view;
    }

    @Override
    public void detachView() {
        // Clearing the view before disposing means a callback that races with teardown finds null
        // and returns.
        view = null;
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    public void getBlindBoxList(String type) {
        BlindBoxModul.getInstance().getBlindBoxList(type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BlindBoxListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BlindBoxListBean bean) {
                if (view == null) {
                    return;
                }
                if (bean.getCode() == 15 && bean.getList() != null) {
                    view.setList(bean.getList());
                } else {
                    // A server refusal toasts its message before the empty list is passed.
                    ToastUtil.showToast(bean.getMessage());
                    view.setList(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                // A network error empties the list without a toast, unlike a server refusal.
                if (view != null) {
                    view.setList(new ArrayList<>());
                }
            }
        });
    }
}
