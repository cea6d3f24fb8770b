/*
 * Loads the logged-in user's gift code claim records and passes the rows to the attached
 * MyGiftsView. attachView creates the CompositeDisposable the request subscribes into, and must
 * run before getUserGetGiftsRecord. detachView drops the view and disposes the composite,
 * cancelling a pending request. A plain RxJava Observer is used, and its error callback does
 * nothing, so a failure leaves the view as it was.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.MyGiftsRecordBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GiftModul;
import com.dranoren.dkwgames.mvp.view.MyGiftsView;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MyGiftsPresenter implements BasePresenter {
    private MyGiftsView myGiftsView;
    /**
     * Recreated on each attachView, since a disposed CompositeDisposable disposes anything added
     * to it afterwards.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        myGiftsView = (MyGiftsView) view;
    }

    @Override
    public void detachView() {
        if (myGiftsView != null) {
            myGiftsView = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }


    /**
     * 请求领取的礼包数据
     */
    public void getUserGetGiftsRecord() {
        // The user name is used as the id; an empty one shows a toast and sends no request.
        String userId = UserLoginInfo.getInstance().getUser_name();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }
        // The fixed values 10 and 1 are sent, so the caller cannot choose which records are
        // fetched.
        GiftModul.getInstance().getUserGetGiftCodeRecord(userId, 10, 1)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new Observer<MyGiftsRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(MyGiftsRecordBean bean) {
                        // getData() is assumed non-null; null rows deliver nothing to the view.
                        if (myGiftsView != null && bean.getData().getRows() != null) {
                            myGiftsView.setMyGiftsRecordData(bean.getData().getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
