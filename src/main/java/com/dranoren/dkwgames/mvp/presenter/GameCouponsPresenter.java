/*
 * Lists, fetches and claims coupons for a game and for VIP users on behalf of a GameCouponsView.
 * Each of the four request methods first reads the logged-in user id. Without one, it shows a
 * not-logged-in toast, opens the login screen and returns without sending a request. Otherwise it
 * sends the user id with the alias or coupon id and reports back through the view. Coupon lists go
 * through setGameCouponsData, VIP coupon data through setVipCouponsData, and claim results as a
 * code and message pair through getCouponResult. attachView sets the view field and detachView
 * clears it, and each callback checks it before use.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameCouponsBean;
import com.dranoren.dkwgames.bean.VipCouponBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CouponModul;
import com.dranoren.dkwgames.mvp.view.GameCouponsView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.Collections;

public class GameCouponsPresenter implements BasePresenter {

    private GameCouponsView gameCouponsView;

    @Override
    public void attachView(BaseView view) {
        gameCouponsView=(GameCouponsView)view;
    }

    @Override
    public void detachView() {
        gameCouponsView=null;
    }

    /**
     * Shows a loading state before the request and hides it in both callbacks. The view always
     * receives a list: the returned data, or an empty list when data is null or the request fails.
     * attachView must have run first, because showLoading is called on the view without a null
     * check.
     */
    public void getGameCouponListData(final Context context, String alias) {
        String userId = UserLoginInfo.getInstance().getUserId();
        //未登录
        if (TextUtils.isEmpty(userId)) {
            // The toast text is read from resources through the given context, so context must be
            // non-null even on this early-return path.
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }

        gameCouponsView.showLoading();
        CouponModul.getInstance()
                .getGameCouponList(alias,userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GameCouponsBean>() {
                    @Override
                    public void onSuccess(GameCouponsBean gameCouponsBean) {
                        if(gameCouponsView!=null){
                            gameCouponsView.dimissLoading();
                            if(gameCouponsBean.getData()!=null){
                                gameCouponsView.setGameCouponsData(gameCouponsBean.getData());
                            }else {
                                // Collections.emptyList is immutable, so the view must not add
                                // items to the list it receives here or in the error branch.
                                gameCouponsView.setGameCouponsData(Collections.emptyList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(gameCouponsView!=null){
                            gameCouponsView.dimissLoading();
                            gameCouponsView.setGameCouponsData(Collections.emptyList());
                        }
                    }
                });
    }

    /**
     * Claims one game coupon. The server's code and message are passed through unchanged. A
     * request error becomes code -1 with a fixed failure message, so the view handles both
     * outcomes through one callback.
     */
    public void getGameCouponData(final Context context,String couponId){
        String userId = UserLoginInfo.getInstance().getUserId();
        //未登录
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }

        CouponModul.getInstance()
                .getGameCoupon(couponId,userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(gameCouponsView!=null){
                            gameCouponsView.getCouponResult(baseBean.getCode(),baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(gameCouponsView!=null){
                            gameCouponsView.getCouponResult(-1,"请求失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Fetches VIP coupon data for one coupon id. Here the user id is sent first, whereas
     * getGameCoupon sends the coupon id first.
     */
    public void getVipCoupon(final Context context,String couponId){
        String userId = UserLoginInfo.getInstance().getUserId();
        //未登录
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }

        CouponModul.getInstance()
                .getVipCoupon(userId,couponId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<VipCouponBean>() {
                    @Override
                    public void onSuccess(VipCouponBean vipCouponBean) {
                        if(gameCouponsView!=null){
                            gameCouponsView.dimissLoading();
                            // A null data object is passed on as null rather than replaced with an
                            // empty value as the game coupon list is, so setVipCouponsData must
                            // accept null.
                            if(vipCouponBean.getData()!=null){
                                gameCouponsView.setVipCouponsData(vipCouponBean.getData());
                            }else {
                                gameCouponsView.setVipCouponsData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(gameCouponsView!=null){
                            gameCouponsView.setVipCouponsData(null);
                        }
                    }
                });
    }

    /**
     * Claims a VIP coupon with the same result handling as getGameCouponData: the server's code
     * and message on success, and -1 with a fixed message on error.
     */
    public void receiveVipCoupon(final Context context,String couponId){
        String userId = UserLoginInfo.getInstance().getUserId();
        //未登录
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(context.getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(context);
            return;
        }

        CouponModul.getInstance()
                .receiveVipCoupon(userId,couponId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(gameCouponsView!=null){
                            gameCouponsView.getCouponResult(baseBean.getCode(),baseBean.getMessage());

                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(gameCouponsView!=null){
                            gameCouponsView.getCouponResult(-1,"请求失败，请稍后重试");
                        }
                    }
                });
    }
}
