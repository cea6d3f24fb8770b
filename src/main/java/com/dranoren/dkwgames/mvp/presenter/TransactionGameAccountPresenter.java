/*
 * Loads one page of game-account trade listings for TransactionGameAccountView, filtered by type,
 * sort order, game alias and currency type. attachView creates the CompositeDisposable and stores
 * the view, and it must come before getTransactionList, whose subscription is added to that
 * container. detachView nulls the view and disposes the container. On success the view always gets
 * a list, which is empty when the server returns none, and then the loading state is dismissed.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.TransactionGameAccountView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class TransactionGameAccountPresenter implements BasePresenter {

    private TransactionGameAccountView transactionView;
    /**
     * Package-private, unlike the view field; it holds request subscriptions until detachView
     * disposes them.
     */
    CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        transactionView = (TransactionGameAccountView) view;
    }

    @Override
    public void detachView() {
        if (null != transactionView) {
            transactionView = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 获取游戏交易列表
     *
     * @param page      页码
     * @param type      类型
     * @param sort      排序
     * @param gameAlias 游戏简写
     * @param moneyType 货币类型
     */
    public void getTransactionList(int page, int type, int sort, String gameAlias, String moneyType) {
        LogUtil.d("获取游戏交易列表---page:" + page + " type:" + type + " sort:" + sort + " gameAlias:" + gameAlias + " moneyType:" + moneyType);
        String uid;
        // A logged-out user has a null id, so an empty string is sent in its place and the request
        // is made whether or not someone is logged in.
        if (UserLoginInfo.getInstance().getUserId() == null) {
            uid = "";
        } else {
            uid = UserLoginInfo.getInstance().getUserId();
        }
        TransactionModul.getInstance().getShelvesList(uid, page, type, sort, gameAlias, moneyType)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<TransactionShelveListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(TransactionShelveListBean bean) {
                        // Null and empty data both become a new empty list, so setList never
                        // receives null; the list is set before loading is dismissed.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            transactionView.setList(bean.getData());
                        } else {
                            transactionView.setList(new ArrayList<>());
                        }
                        transactionView.dimissLoading();
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failure leaves the current list untouched and only ends the loading
                        // state.
                        transactionView.dimissLoading();
                    }
                });
    }
}
