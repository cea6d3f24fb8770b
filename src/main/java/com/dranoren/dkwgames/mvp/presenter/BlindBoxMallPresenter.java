/*
 * Serves the mall page for the two coin types. It pages through the goods of one type and fetches
 * the user's default shipping address. Choosing the default address is delegated to
 * BlindBoxSendPresenter.defaultOf, so this page and the shipping page pick the same address. Both
 * reads are retried through RxJavaRetryWhere and share the CompositeDisposable that attachView
 * creates, so attachView must run first.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.KabiMallBean;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.BlindBoxMallView;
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
 * 咖币 / 平台币商城：商品列表与默认收货地址
 */
public class BlindBoxMallPresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private BlindBoxMallView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (BlindBoxMallView) view;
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
     * type：1 咖币商品，2 平台币商品
     */
    public void getMallList(String type, int page) {
        // The int page is turned into text by concatenation; for example, page 3 becomes "3". The
        // type string is passed unchanged.
        BlindBoxModul.getInstance().getMallList(type, page + "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<KabiMallBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(KabiMallBean bean) {
                if (view == null) {
                    return;
                }
                // Code 15 with data passes the server list. Otherwise the server message is
                // toasted and an empty list is sent, so the view never receives null from
                // getMallList.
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

    public void getDefaultAddress() {
        UserInfoManageModul.getInstance().getAddress()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<AddressListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(AddressListBean bean) {
                // defaultOf returns null for a failed response, for missing data or when no
                // address is marked default. A null here therefore means "no default", not only a
                // failed request.
                if (view != null) {
                    view.setDefaultAddress(BlindBoxSendPresenter.defaultOf(bean));
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    // A network error also yields null, so the view cannot tell it apart from
                    // having no default address.
                    view.setDefaultAddress(null);
                }
            }
        });
    }
}
