/*
 * Looks up the sub-accounts the logged-in user may put up for sale and hands them to
 * TransSelSellSubAccountView. attachView creates the CompositeDisposable and stores the view.
 * getSellSubAccount adds its subscription to that container, and detachView nulls the view and
 * disposes it. A missing login is reported by a toast and no request is made. An empty result is
 * turned into a single blank entry plus the no-data flag.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.TransSelSellSubAccountView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TransactionSelSellSubAccountPresenter implements BasePresenter {

    private TransSelSellSubAccountView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (TransSelSellSubAccountView) view;
    }

    @Override
    public void detachView() {
        if (null != view) {
            view = null;
        }
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 查询用户可以出售的子账户列表
     */
    public void getSellSubAccount() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // A null or empty id shows the not-logged-in text, read from resources through the
        // application context, and returns before any request.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }

        TransactionModul.getInstance().getSubUser(userId,"","")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<TransactionSubUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(TransactionSubUserBean transactionSubUserBean) {
                        if (null != view) {
                            // With data, the list is passed on as received and noDate(false)
                            // clears the no-data state.
                            if (transactionSubUserBean.getData() != null && transactionSubUserBean.getData().size() > 0) {
                                view.transSelSellSubAccountResult(transactionSubUserBean.getData());
                                view.noDate(false);
                            } else {
                                // With null or empty data the view still gets a one-item list: a
                                // DataBean whose alias and game name are empty strings, followed
                                // by noDate(true). Anything reading that list therefore sees size
                                // 1, not 0, in this case.
                                TransactionSubUserBean.DataBean dataBean = new TransactionSubUserBean.DataBean();
                                dataBean.setAlias("");
                                dataBean.setGameName("");
                                List<TransactionSubUserBean.DataBean> list = new ArrayList<>();
                                list.add(dataBean);
                                view.transSelSellSubAccountResult(list);
                                view.noDate(true);
                            }
                        }
                    }

                    // Errors put the view into its no-data state.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (null != view) {
                            view.dimissLoading();
                            view.noDate(true);
                        }
                    }
                });
    }
}
