/*
 * Backs the game-account purchase screen: it loads game info and order details, cancels a
 * transaction and toggles following the game. Each of the four requests adds its subscription to
 * the CompositeDisposable created by attachView. So attachView must run first, and detachView can
 * cancel calls in flight. Login data comes from the UserLoginInfo singleton. The two read methods
 * fall back to an empty id or name, while cancel and follow stop with a toast when it is missing.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CancelTransactionBean;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.bean.TransactionOrderInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CircleModul;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.modul.http.TransactionModul;
import com.dranoren.dkwgames.mvp.view.PurchaseGameAccountView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 购买游戏账号
 */
public class PurchaseGameAccountPresenter implements BasePresenter {

    /**
     * Created in attachView; all four request methods add their subscriptions to it.
     */
    private CompositeDisposable disposable;
    /**
     * Set to null by detachView, after which callbacks skip the view.
     */
    private PurchaseGameAccountView purchaseGameAccountView;
    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.purchaseGameAccountView = (PurchaseGameAccountView) view;
    }

    @Override
    public void detachView() {
        if (purchaseGameAccountView != null){
            purchaseGameAccountView = null;
        }

        // disposable is only assigned in attachView, so attach must come first.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 查询游戏信息
     * @param appId
     */
    public void getGameInfo(final String appId){
        String userName =  UserLoginInfo.getInstance().getUser_name();
        // A null user name becomes "", so logged-out users still get game info.
        if (userName == null)
            userName = "";

        GameInfoModul.getInstance().getGameInfo(appId,userName)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<GameInfoBean>observableIO2Main())
                .subscribe(new MyRxObserver<GameInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GameInfoBean gameInfoBean) {

                        // Responses whose data is null are not passed to the view.
                        if (purchaseGameAccountView != null && gameInfoBean.getData() != null){
                            purchaseGameAccountView.gameInfoResult(gameInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    /**
     * 获取订单详情
     * @param orderId
     */
    public void getOrderInfo(String orderId){
        String userId =  UserLoginInfo.getInstance().getUserId();
        // A null id becomes "", while an empty id is sent as it is.
        if (userId == null)
            userId = "";
        // Order details come from getShelvesInfo, keyed by order id and user id.
        TransactionModul.getInstance().getShelvesInfo(orderId,userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<TransactionOrderInfoBean>observableIO2Main())
                .subscribe(new MyRxObserver<TransactionOrderInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(TransactionOrderInfoBean orderInfoBean) {
                        // Logs the whole response under the tag "getInfo".
                        LogUtil.d("getInfo",orderInfoBean.toString());
                        if (purchaseGameAccountView != null && orderInfoBean != null){
                            purchaseGameAccountView.orderInfoResult(orderInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    /**
     * 取消订单
     * @param orderId
     */
    public void cancelTransaction(String orderId, int gmType){
        String userId =  UserLoginInfo.getInstance().getUserId();
        // Unlike the read methods, cancelling needs a user id; an empty id shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(userId)){
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }

        TransactionModul.getInstance().cancelTransaction(userId, orderId, gmType)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CancelTransactionBean>observableIO2Main())
                .subscribe(new MyRxObserver<CancelTransactionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CancelTransactionBean bean) {
                        if (purchaseGameAccountView != null){
                            // Success needs both code 15 and the exact message "请求成功". Any other
                            // message counts as failure and is toasted.
                            if (bean.getCode() == 15 && "请求成功".equals(bean.getMessage())){
                                purchaseGameAccountView.cancelResult(true);
                                // A returned amount of 0 keeps the stored balance; a nonzero
                                // amount, say 120, replaces it.
                                if(0 != bean.getData().getAmount())UserLoginInfo.getInstance().setAmount(bean.getData().getAmount());
                            }else {
                                purchaseGameAccountView.cancelResult(false);
                                ToastUtil.showToast(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    /**
     * 关注游戏
     * @param appId
     */
    public void followGame(String appId, boolean isFollow){
        // isFollow true means the game is already followed, so "undo" is sent; false sends
        // "attention".
        String type = "attention";
        if (isFollow)
            type = "undo";
        String userName =  UserLoginInfo.getInstance().getUser_name();
        // Following is keyed by user name, not user id.
        if (TextUtils.isEmpty(userName)){
            ToastUtil.showToast(LeaderApplication.getContext().getResources().getString(R.string.gb_not_login));
            return;
        }

        CircleModul.getInstance().followCircle(userName,appId,type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (purchaseGameAccountView != null){
                            // Code 25014 sets the label to "已关注" and 25015 sets it to "关注"; other
                            // codes change nothing.
                            if (baseBean.getCode() == 25014) {
                               purchaseGameAccountView.followGameResult("已关注");
                            }

                            if (baseBean.getCode() == 25015) {
                               purchaseGameAccountView.followGameResult("关注");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }
}
