/*
 * Drives the user's "my" page: it fills the asset line under the avatar, polls the unread-message
 * count, refreshes the stored user profile and loads the user's community posts. attachView must
 * run before any request method, because it creates the CompositeDisposable that onSubscribe and
 * detachView use. detachView drops the view and cancels the requests registered there. Callbacks
 * check the view for null, since a response can arrive after detach. Each request is retried
 * through RxJavaRetryWhere and composed with observableIO2Main before the view sees it.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.bean.NewIsReadBean;
import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.http.MyMainModul;
import com.dranoren.dkwgames.mvp.modul.http.NewsModul;
import com.dranoren.dkwgames.mvp.view.MyMainView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.MyUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MyMainPresenter implements BasePresenter {
    /**
     * Created anew in attachView; getMyCommunity adds its subscription here so detachView can
     * cancel it.
     */
    private CompositeDisposable disposable;
    /**
     * Null before attachView and after detachView, so the callbacks below test it before each use.
     */
    private MyMainView view = null;

    @Override
    public void attachView(BaseView view) {
        // A fresh container on each attach, because a disposed CompositeDisposable disposes
        // anything added to it at once.
        disposable = new CompositeDisposable();
        // Throws ClassCastException if the attached view is not a MyMainView.
        this.view = (MyMainView) view;
    }

    @Override
    public void detachView() {
        if (view != null){
            view = null;
        }

        // disposable is only assigned in attachView, so detachView needs a prior attachView.
        if (!disposable.isDisposed()) {
            // clear disposes the current members; dispose then marks the container so later adds
            // are disposed immediately.
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 设置 用户头像下面的资产信息 等级名, 余额 , 点券
     */
    public void setUserAssetInformation(){
        if (view == null)
            return;

        // When logged out, three empty strings are passed so the view shows blanks instead of
        // MyMainModul values.
        if (UserLoginInfo.getInstance().isLoginState()){
            view.setUserAssetInformation(MyMainModul.getInstance().getLevelName(),
                    MyMainModul.getInstance().getAmount(),
                    MyMainModul.getInstance().getCoin());
        }else {
            view.setUserAssetInformation("","","");
        }
    }

    /**
     * 获取 是否有新消息 查看消息小红点是否要显示 , 等级-- 经验
     */
    public void getNewsIsRead(){
        String userId = UserLoginInfo.getInstance().getUserId();
        // Without a user id no request is made and the badge keeps its current state.
        if (TextUtils.isEmpty(userId)){
            return;
        }

        NewsModul.getInstance().newsIsRead(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<NewIsReadBean>observableIO2Main())
                .subscribe(new MyRxObserver<NewIsReadBean>() {
                    @Override
                    public void onSuccess(NewIsReadBean bean) {
                        // Only code 15 updates the badge; other codes and errors leave the view
                        // untouched.
                        if (bean.getCode() == 15) {
                            //消息小红点  是否有新消息
                            if (bean.getData() != null && view != null) {
                                // The count arrives as a string. For example, "120" shows "99+",
                                // "5" shows "5" and "0" hides the badge with an empty label.
                                int count = Integer.valueOf(bean.getData().getCount());
                                if(count > 0) {
                                    view.setNewsIsRead(true, count > 99 ? "99+" : bean.getData().getCount());
                                }else{
                                    view.setNewsIsRead(false, "");
                                }

                                // The stored growth value is only overwritten by positive points,
                                // so 0 keeps the old value.
                                if(bean.getData().getPoint() > 0){
                                    UserLoginInfo.getInstance().setGrowthValue(bean.getData().getPoint());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){
        // getAndSaveUserInfo issues the request. setUserLoginInfo stores the profile before the
        // view reads the birthday icon and asset line from it.
        MyUtils.getAndSaveUserInfo(new MyRxObserver<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean bean) {
                MyUtils.setUserLoginInfo(bean);

                if (view != null){

                    view.dimissLoading();
                    view.setBirthWelfare(UserLoginInfo.getInstance().getBirthdayIconUrl());
                    // Runs after setUserLoginInfo so the asset line reflects the refreshed login
                    // state.
                    setUserAssetInformation();
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (view != null)
                    view.dimissLoading();
            }

        });
    }

    /**
     * 获取我的社区
     */
    public void getMyCommunity(){

        String userId = UserLoginInfo.getInstance().getUserId();
        // Logged-out users still request, with an empty id.
        if (TextUtils.isEmpty(userId)){
            userId = "";
        }

        // Asks for page 1 with 8 items of type "personal".
        CommunityModul.getInstance().getMyCommunity(userId,"personal",1,8)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<MyCommunityBean>observableIO2Main())
                .subscribe(new MyRxObserver<MyCommunityBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        // Registering the subscription lets detachView cancel an in-flight
                        // request.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(MyCommunityBean bean) {
                        if (view != null) {
                            view.dimissLoading();
                            // A null bean or any code other than 15 shows an empty list, so old
                            // items are cleared.
                            if (bean != null && 15 == bean.getCode()) {
                                view.setMyCommunityList(bean.getData());
                            } else {
                                view.setMyCommunityList(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.dimissLoading();
                            // Errors also end loading and show an empty list.
                            view.setMyCommunityList(new ArrayList<>());
                        }
                    }
                });
    }
}
