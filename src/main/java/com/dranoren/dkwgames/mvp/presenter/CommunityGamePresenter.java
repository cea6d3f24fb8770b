/*
 * Loads a game community's details, toggles following that community, and reserves an upcoming
 * game, pushing each outcome to the attached CommunityGameView. attachView must run before any
 * request, because it creates the CompositeDisposable that every request registers its
 * subscription in. Each request follows the same pipeline: read the logged-in user id, call the
 * model, retry through RxJavaRetryWhere, switch threads with observableIO2Main, then branch on the
 * response code. detachView drops the view and disposes the composite, which cancels requests
 * still in flight.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CommunityGameInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.CommunityGameView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 *
 * description：游戏专区
 */

public class CommunityGamePresenter implements BasePresenter {
    private CommunityGameView view;
    /**
     * Created fresh in each attachView. Once detachView disposes it, any later add() disposes the
     * new subscription at once, so a request made after detaching, without attaching again, never
     * delivers.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityGameView) view;
    }

    @Override
    public void detachView() {
        if (view !=null)
            view = null;
        // clear() disposes the tracked subscriptions, and dispose() also marks the composite
        // itself as finished. The isDisposed check keeps a second detach from repeating the work.
        if(!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     *
     * description：获取游戏专区信息
     */
    public void communityGameInfo(final String community_alias){
        // A missing id, whether null or empty, is sent as an empty string instead of stopping the
        // call, so the community info is requested even when no user id is stored.
        String userId = UserLoginInfo.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            userId = "";
        }
        CommunityModul.getInstance().communityGameInfo(userId, community_alias)
                .retryWhen(new RxJavaRetryWhere())//网络错误重试
                .compose(RxSchedulers.<CommunityGameInfoBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityGameInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription lets detachView cancel this request if the
                        // screen goes away before the response arrives.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityGameInfoBean communityGameInfoBean) {
                        // The view may have been detached while the request was in flight, so
                        // results are dropped once it is null. Only a non-null bean with code 15
                        // reaches setGameInfo; any other code shows the server message as a toast.
                        if(view!=null){
                            if(communityGameInfoBean !=null && communityGameInfoBean.getCode() ==15){
                                view.setGameInfo(communityGameInfoBean);
                            }else {
                                ToastUtil.showToast(communityGameInfoBean.getMessage());
                            }
                        }
                    }

                    // Errors that reach this observer are swallowed: the view is not told and
                    // keeps whatever it last showed.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    /**
     *
     * description：关注游戏
     */
    public void followCommunity(final String alias){
        // Unlike communityGameInfo, an empty or null id returns here with no request and no
        // feedback to the view, so the follow button does nothing without a stored id.
        String userId = UserLoginInfo.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            return;
        }
        CommunityModul.getInstance().followCommunity(userId, alias)
                .retryWhen(new RxJavaRetryWhere())//网络错误重试
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if(view != null){
                            // The same call serves both directions: code 15 makes the view receive
                            // the flag "1" and code 16 the flag "0". Any other code, or any other
                            // outcome, shows the server message as a toast.
                            if(baseBean != null && (baseBean.getCode() == 15 || baseBean.getCode() == 16 ) ){
                                if(baseBean.getCode() == 15){//关注游戏
                                    view.followGameResult("1");
                                    // Each toggle is also reported as the community_game_follow
                                    // analytics event, with one map entry whose key is follow or
                                    // unfollow and whose text ends with the alias. For example,
                                    // alias abc gives follow -> "用户关注游戏 - abc".
                                    HashMap<String,Object> events = new HashMap<>();
                                    events.put("follow","用户关注游戏 - "+alias);
                                    UmengEventManager.getInstance().onUmengMultiEvent("community_game_follow",events);
                                }else if(baseBean.getCode() == 16){//取消关注游戏
                                    view.followGameResult("0");
                                    HashMap<String,Object> events = new HashMap<>();
                                    events.put("unfollow","用户取关游戏 - "+alias);
                                    UmengEventManager.getInstance().onUmengMultiEvent("community_game_follow",events);
                                }


                            }else {
                                ToastUtil.showToast(baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    /**
     *
     * description：预约即将开服游戏
     */
    public void reserveUpcomingGame(final String alias){
        String userId = UserLoginInfo.getInstance().getUserId();
        // Loading is shown before subscribing and dismissed in both onSuccess and onError, so each
        // attempt that completes pairs one show with one dismiss.
        view.showLoading();
        GameInfoModul.getInstance().reserveUpcomingGame(userId, alias)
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
                        view.dimissLoading();
                        if(view != null && baseBean != null){
                            // Any code other than 15 counts as a failed reservation. The server
                            // message and the alias are passed back in both cases, so the view
                            // knows which game's state to set or restore.
                            if(15 == baseBean.getCode()){//预约成功
                                view.subscribeResult(true,baseBean.getMessage(),alias);
                            }else{//预约失败  设置回未预约
                                view.subscribeResult(false,baseBean.getMessage(),alias);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        view.dimissLoading();
                    }
                });
    }
}
