/*
 * Loads the logged-in user's coupon list and delivers it to the attached MyCouponsView, showing
 * the loading indicator while the request runs. No CompositeDisposable is kept, so detachView only
 * drops the view reference and a pending request runs to completion. Every callback checks the
 * view for null before touching it.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.MyCouponsBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CouponModul;
import com.dranoren.dkwgames.mvp.view.MyCouponsView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

public class MyCouponsPresenter implements BasePresenter {
    private MyCouponsView myCouponsView;

    @Override
    public void attachView(BaseView view) {
        myCouponsView = (MyCouponsView) view;
    }

    @Override
    public void detachView() {
        myCouponsView = null;
    }

    /**
     * 请求数据列表
     */
    public void getMyCouponListData(Context context) {
        // Without a user id, the not-logged-in toast shows and LoginActivity opens from the given
        // context, before any loading indicator appears.
        String userId = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }

        if (myCouponsView != null) {
            myCouponsView.showLoading();
        }

        CouponModul.getInstance().getMyCouponList(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<MyCouponsBean>() {

                    @Override
                    public void onSuccess(MyCouponsBean data) {
                        // A null response keeps the indicator visible, because the dismiss call
                        // sits inside the same check.
                        if (myCouponsView != null && data != null) {
                            myCouponsView.dimissLoading();
                            myCouponsView.setMyCouponsData(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Failures only hide the indicator; the previous coupon data stays on
                        // screen.
                        if (myCouponsView != null) {
                            myCouponsView.dimissLoading();
                        }
                    }


                });

    }

}
