/*
 * Submits a prepared SellAccountInfo together with an SMS verification code to list an account for
 * sale, and reports the outcome to VerificationView. attachView creates the view reference and the
 * disposable container, and detachView releases both and cancels a pending submission. The reply
 * ends in either sellResult or httpError, so the view must handle both to clear any waiting state.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.info.SellAccountInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.VerificationView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 短信验证后上架出售的小号
 */
public class PutShelvesPresenter implements BasePresenter {

    private VerificationView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (VerificationView) view;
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
     * 上架：结果交给 sellResult，15 成功，其余带上返回码（2019 验证码错误）；其他失败提示服务器的说明
     */
    public void putShelves(SellAccountInfo info, String code) {
        // Not wrapped in retryWhen, so each call submits once and a failure is reported once.
        TransactionModul.getInstance().putShelves(info, code)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Codes 15 and 2019 skip the toast, and 2019 is left for the view to
                        // handle through the code passed to sellResult. For example, 2019 gives
                        // sellResult(false, 2019) with no toast, and code 3 gives a toast and then
                        // sellResult(false, 3). The toast appears even if the view has detached.
                        if (bean.getCode() != 15 && bean.getCode() != 2019) {
                            ToastUtil.showToast(bean.getMessage());
                        }
                        if (view != null) {
                            view.sellResult(bean.getCode() == 15, bean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            // Transport errors go to httpError(true) instead of sellResult, and no
                            // code is available in this case.
                            view.httpError(true);
                        }
                    }
                });
    }
}
