/*
 * Loads one goods item, sends a payment SMS code to the account's bound phone, and exchanges the
 * item with that code. Each step is reported to a GoodsDetailView or by toast. Requesting the code
 * needs a phone number in UserLoginInfo. exchange sends the code the user typed, together with the
 * mall id and an optional address id. Every subscription joins the CompositeDisposable made in
 * attachView, and detachView sets the view to null and disposes it, so attachView has to run
 * before any request.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GoodsDetailBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.BlindBoxModul;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.mvp.view.GoodsDetailView;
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
 * 商品详情；商城商品用咖币或平台币兑换，兑换前验证短信验证码
 */
public class GoodsDetailPresenter implements BasePresenter {

    private CompositeDisposable disposable;
    private GoodsDetailView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (GoodsDetailView) view;
    }

    @Override
    public void detachView() {
        view = null;
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    public void getGoodsInfo(String goodsId) {
        BlindBoxModul.getInstance().getGoodsInfo(goodsId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<GoodsDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(GoodsDetailBean bean) {
                if (view == null) {
                    return;
                }
                // Only code 15 with data reaches the view. Anything else shows the server message
                // as a toast and leaves the view as it is.
                if (bean.getCode() == 15 && bean.getData() != null) {
                    view.setGoodsInfo(bean.getData());
                } else {
                    ToastUtil.showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                // The network toast is shown only while a view is attached.
                if (view != null) {
                    ToastUtil.showToast("网络异常，请稍后重试");
                }
            }
        });
    }

    /**
     * 向当前账号的手机号发送支付验证码
     */
    public void getVerificationCode() {
        String callNum = UserLoginInfo.getInstance().getCallNum();
        // TextUtils.isEmpty covers both null and "", so an account with no phone never reaches the
        // network. The view still gets false, the same as for a failed send.
        if (TextUtils.isEmpty(callNum)) {
            ToastUtil.showToast("请先绑定手机号");
            if (view != null) {
                view.getVerificationCodeResult(false);
            }
            return;
        }
        // SMS_TYPE_PAY is read from VerificationPresenter, so the two presenters send the same
        // type value for payment codes.
        LoginRelatedModul.getInstance().getVerificationCode(callNum, VerificationPresenter.SMS_TYPE_PAY)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<LoginVerificationCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(LoginVerificationCodeBean bean) {
                // This reply counts as sent only with code 20 and non-null data, not the 15
                // checked by the other calls here. A failed send shows the server message as a
                // toast before the view hears false.
                boolean sent = bean.getCode() == 20 && bean.getData() != null;
                if (!sent) {
                    ToastUtil.showToast(bean.getMessage());
                }
                if (view != null) {
                    view.getVerificationCodeResult(sent);
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    view.getVerificationCodeResult(false);
                }
            }
        });
    }

    /**
     * 兑换商城商品：addrId 为收货地址id（虚拟物品为空）
     */
    public void exchange(String mallId, String code, String addrId) {
        if (view != null) {
            view.showLoading();
        }
        // No retryWhen here, so a failed exchange is not resubscribed by this chain and is
        // reported once.
        BlindBoxModul.getInstance().exchangeMall(mallId, code, addrId)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (view != null) {
                    // Loading is dismissed on both the success and the error path, each time only
                    // while a view is attached.
                    view.dimissLoading();
                    // The server message goes to the view with the result, whether the exchange
                    // succeeded or failed. Any code other than 15 counts as failure.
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
