/*
 * Completes a one-key login from a mobile number and token, and reports the outcome to a
 * GameAuthorizeView. autoLogin sends the request. If the response carries a non-empty user id, it
 * saves the login state through SaveUserLoginStateHandler and passes the token_sign value to the
 * view. In every other case the view receives null. attachView sets the view reference and
 * detachView clears it. Each callback checks that reference, so a result arriving after detach
 * reaches no view.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.hander.SaveUserLoginStateHandler;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.mvp.view.GameAuthorizeView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.LogUtil;

public class GameAuthorizePresenter implements BasePresenter {

    private GameAuthorizeView gameAuthorizeView;

    @Override
    public void attachView(BaseView view) {
        gameAuthorizeView=(GameAuthorizeView)view;
    }

    @Override
    public void detachView() {
        gameAuthorizeView=null;
    }

    public void autoLogin(String mobile,String token){
        LoginRelatedModul.getInstance()
                .oneKeyLogin(mobile,token)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<LoginUserBean>() {
                    @Override
                    public void onSuccess(LoginUserBean loginUserBean) {
                        if(gameAuthorizeView!=null){
                            // A null data object or an empty user id counts as a failed login, so
                            // nothing is saved and the view gets null.
                            if(loginUserBean.getData()!=null&&loginUserBean.getData()!=null&& !TextUtils.isEmpty(loginUserBean.getData().getUserId())){
                                LogUtil.d("登录成功 ");
                                // The response is saved before the view callback runs, so the
                                // stored login state already exists when the view reacts to the
                                // token.
                                SaveUserLoginStateHandler.saveUserLogin(loginUserBean);
                                gameAuthorizeView.autoLoginResult(loginUserBean.getData().getToken_sign());
                            }else {
                                LogUtil.e("自动登录失败 ");
                                gameAuthorizeView.autoLoginResult(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // On a request error the failure is logged and the view gets a null token.
                        LogUtil.e("自动登录失败 ");
                        if(gameAuthorizeView!=null){
                            gameAuthorizeView.autoLoginResult(null);
                        }
                    }
                });
    }
}
