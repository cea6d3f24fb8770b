/*
 * Loads one page of the user's rune-stone record of a given kind and passes it to the attached
 * view. The read is retried through RxJavaRetryWhere, and its subscription joins the
 * CompositeDisposable created in attachView. detachView drops the view before disposing, so late
 * replies are ignored.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BlindBoxRecordBean;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.view.BlindBoxRecordView;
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
 * 符石记录：抽奖消耗、兑换获得
 */
public class BlindBoxRecordPresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private BlindBoxRecordView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (BlindBoxRecordView) view;
    }

    @Override
    public void detachView() {
        view = null;
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * type：blindBoxDraw 抽奖消耗，Exchange 兑换获得
     */
    public void getRecord(String type, int page) {
        // The type string goes to runeRecord unchanged, and the int page is converted by
        // concatenation; for example, 1 becomes "1". Paging state stays with the caller.
        BlindBoxModul.getInstance().runeRecord(type, page + "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BlindBoxRecordBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BlindBoxRecordBean bean) {
                if (view == null) {
                    return;
                }
                // The view always gets a list. On code 15 it gets the server data; otherwise it
                // gets an empty list after the server message is toasted. A network error also
                // gives an empty list, but with no toast.
                if (bean.getCode() == 15 && bean.getData() != null) {
                    view.setList(bean.getData());
                } else {
                    ToastUtil.showToast(bean.getMessage());
                    view.setList(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.setList(new ArrayList<>());
                }
            }
        });
    }
}
