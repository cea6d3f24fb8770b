/*
 * Sends a payment SMS code to the logged-in user's bound phone, then submits a purchase, a
 * sub-account recycle or a coin redemption carrying that code. attachView creates the
 * CompositeDisposable that every request adds its subscription to. detachView nulls the view and
 * disposes that container, which cancels pending calls. getVerificationCode reports through
 * getVerificationCodeResult. buy and recycle share payObserver, which reports through buyResult,
 * or through dimissLoading and httpError when the request fails. None of these chains adds
 * retryWhen.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.mvp.modul.http.VerificationModul;
import com.dranoren.dkwgames.mvp.view.VerificationView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 咖币/平台币支付前的短信验证：向当前账号绑定的手机发验证码，再带验证码购买、回收或赎回
 */
public class VerificationPresenter implements BasePresenter {

    /**
     * 支付验证码的用途
     */
    public static final String SMS_TYPE_PAY = "pay";

    /**
     * attachView must run before detachView or any request, because each of them reads this field.
     */
    private CompositeDisposable disposable;
    private VerificationView view;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (VerificationView) view;
    }

    @Override
    public void detachView() {
        view = null;
        // Disposing after clear means a subscription that registers late is cancelled at once.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 向当前账号的手机号发送验证码
     */
    public void getVerificationCode() {
        String callNum = UserLoginInfo.getInstance().getCallNum();
        // With no bound phone the user sees a toast, the view gets false, and no request is made.
        if (TextUtils.isEmpty(callNum)) {
            ToastUtil.showToast("请先绑定手机号");
            if (view != null) {
                view.getVerificationCodeResult(false);
            }
            return;
        }
        LoginRelatedModul.getInstance().getVerificationCode(callNum, SMS_TYPE_PAY)
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<LoginVerificationCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(LoginVerificationCodeBean bean) {
                // 20 为已发送
                boolean sent = bean.getCode() == 20 && bean.getData() != null;
                // Any code other than 20, or 20 without data, counts as not sent, and the server's
                // message is shown.
                if (!sent) {
                    ToastUtil.showToast(bean.getMessage());
                }
                if (view != null) {
                    view.getVerificationCodeResult(sent);
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                // A failed request only reports httpError; getVerificationCodeResult is not called
                // on this path.
                if (view != null) {
                    view.httpError(true);
                }
            }
        });
    }

    /**
     * 咖币购买上架的子账号
     */
    public void buy(String userId, String sellerId, String shelvesId, String price, String code) {
        VerificationModul.getInstance().buySubUser(userId, sellerId, shelvesId, price, code)
                .compose(RxSchedulers.observableIO2Main()).subscribe(payObserver());
    }

    /**
     * 回收子账号（type "kb"）或平台币赎回（type "coin"）
     */
    public void recycle(String sUserId, String recycleId, String code, String type) {
        // Unlike buy, the buyer's id comes from UserLoginInfo rather than a parameter. sUserId
        // goes in as the second argument.
        VerificationModul.getInstance().recyclageSub(UserLoginInfo.getInstance().getUserId(), sUserId, recycleId, code, type)
                .compose(RxSchedulers.observableIO2Main()).subscribe(payObserver());
    }

    /**
     * 支付结果交给 buyResult：15 成功，其余带上返回码与提示（2019 验证码错误）
     */
    private MyRxObserver<BaseBean> payObserver() {
        // Each call builds a new observer, so concurrent buy and recycle requests report to the
        // same view separately.
        return new MyRxObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (view != null) {
                    // isSuccess comes from the code. For example, code 2019 gives buyResult(false,
                    // 2019, message).
                    view.buyResult(bean.getCode() == 15, bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null) {
                    // Only this error path dismisses the loading indicator here; the success path
                    // calls buyResult alone.
                    view.dimissLoading();
                    view.httpError(true);
                }
            }
        };
    }
}
