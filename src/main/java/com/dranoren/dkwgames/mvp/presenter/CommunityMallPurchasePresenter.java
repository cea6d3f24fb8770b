/*
 * Supports redeeming a community-mall item with points. It fetches the default shipping address
 * through the shared BlindBoxSendPresenter.defaultOf and submits the exchange. The address lookup
 * is retried through RxJavaRetryWhere while the exchange is not, so a failing exchange is not
 * re-sent by the retry operator. Both subscriptions join the CompositeDisposable created in
 * attachView, so attachView must be called first.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.http.UserInfoManageModul;
import com.dranoren.dkwgames.mvp.view.CommunityMallPurchaseView;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 社区商城积分兑换：默认收货地址（实物）与兑换
 */
public class CommunityMallPurchasePresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private CommunityMallPurchaseView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityMallPurchaseView) view;
    }

    @Override
    public void detachView() {
        view = null;
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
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
                if (view != null) {
                    // Null here means there is no usable default: a failed response, missing data,
                    // or no entry marked "1".
                    view.setDefaultAddress(BlindBoxSendPresenter.defaultOf(bean));
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    // A network error also gives null, the same as having no default address.
                    view.setDefaultAddress(null);
                }
            }
        });
    }

    /**
     * 积分兑换：积分兑换无需验证码，addrId 为收货地址id（虚拟物品为空）
     */
    public void exchange(String mallId, String addrId) {
        if (view != null) {
            view.showLoading();
        }
        // The user id is read from UserLoginInfo at call time, and the third argument is an empty
        // string. addrId is passed as given, so it is empty for virtual items.
        CommunityModul.getInstance().exchangeCommunityMall(UserLoginInfo.getInstance().getUserId(), mallId, "", addrId)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<OfficialPostsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(OfficialPostsBean bean) {
                if (view != null) {
                    view.dimissLoading();
                    // Loading is hidden first in either path. The server message is forwarded on
                    // both outcomes; only a network error replaces it with the fixed text.
                    view.exchangeResult(bean.getCode() == 15, bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.dimissLoading();
                    view.exchangeResult(false, "网络异常，请稍后重试");
                }
            }
        });
    }
}
