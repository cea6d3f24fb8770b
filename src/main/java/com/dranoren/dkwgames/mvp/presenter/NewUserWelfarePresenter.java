/*
 * Loads new-user welfare data and claims one welfare coupon for the logged-in user. Both request
 * methods first check for a user id. When it is empty, they show the not-logged-in toast and open
 * the login screen instead of calling the server. attachView must run first, since it creates the
 * CompositeDisposable used by onSubscribe and detachView. detachView drops the view and cancels
 * the registered requests.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.WelfareBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CouponModul;
import com.dranoren.dkwgames.mvp.view.NewUserWelfareView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 新人福利
 */
public class NewUserWelfarePresenter implements BasePresenter{
    /**
     * Recreated on each attach; both request methods add their subscriptions here.
     */
    private CompositeDisposable disposable;
    private NewUserWelfareView view = null;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (NewUserWelfareView) view;
    }

    @Override
    public void detachView() {
        if (view != null){
            view = null;
        }

        // disposable is only assigned in attachView, so attach must precede detach.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 获取新人福利数据
     */
    public void newJoinWelfare(Context context) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            // context must be non-null, since it supplies the string resource and starts
            // LoginActivity.
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }
        // The loading state is only shown for the list request, and both of its callbacks dismiss
        // it.
        if(null != view) view.showLoading();
        CouponModul.getInstance().newJoinWelfare(userId).retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<WelfareBean>observableIO2Main())
                .subscribe(new MyRxObserver<WelfareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(WelfareBean bean) {
                        if(null != view) {
                            view.dimissLoading();
                            // The bean is passed unchanged whatever its code, so the view must
                            // interpret it.
                            view.setList(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(null != view) {
                            view.dimissLoading();
                            // A null list tells the view that the load failed.
                            view.setList(null);
                        }
                    }
                });
    }

    /**
     * 获取新人福利优惠券
     */
    public void getNewJoinWelfare(Context context, String welfareId) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }

        // welfareId is sent as given; the same empty-id check as newJoinWelfare guards the call.
        CouponModul.getInstance().getNewJoinWelfare(userId, welfareId).retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The server code and message are forwarded raw, so the view decides what
                        // counts as success.
                        if(null != view) view.getCouponResult(bean.getCode(), bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Any error is reported as code -1 with a fixed "try again later" message.
                        view.getCouponResult(-1, "请求失败，请稍后重试");
                    }
                });
    }
}
