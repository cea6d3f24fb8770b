/*
 * Loads the user's exchange order records for a CommunityMallRecordView. attachView creates the
 * disposable container and stores the view. getMallRecordList sends the user id (empty when logged
 * out), type and keyword through CommunityModul, and detachView cancels the tracked request.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.MallGoodsBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.CommunityMallRecordView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CommunityMallRecordPresenter implements BasePresenter {

    /**
     * Holds the request subscription so detachView can cancel it; created in attachView, which
     * must run first.
     */
    private CompositeDisposable disposable;
    private CommunityMallRecordView view;
    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityMallRecordView) view;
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
     * 兑换订单
     */
    public void getMallRecordList(String type, String keyword) {
        String userId = UserLoginInfo.getInstance().getUserId();
        // A missing id becomes "", so the lookup is still sent.
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        // This chain has no retryWhen step, so a failed request is reported once, with no repeat.
        CommunityModul.getInstance().communityMallRecord(userId, type, keyword)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<MallGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(MallGoodsBean resultBean) {

                // Code 15 with non-null data shows the records; any other outcome shows an empty
                // list, so a failed lookup clears the screen.
                if (resultBean.getCode() == 15 && resultBean.getData() != null) {
                    view.setList(resultBean.getData());
                }else {
                    view.setList(new ArrayList<>());
                }

            }

            // Errors leave the view as it is.
            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

            }
        });
    }

}
