/*
 * Drives a game detail screen through a GameInfoView. It loads the game's basic info and its
 * navigation tabs, follows or unfollows the game, and reserves an upcoming game. attachView
 * creates the CompositeDisposable and stores the view. The info, follow and reserve requests add
 * their subscriptions to that container, so detachView cancels them. Errors from the info,
 * navigation and follow requests are ignored and leave the view unchanged. An error from the
 * reserve request only hides the loading indicator.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.bean.NavigationBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CircleModul;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.GameInfoView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GameDetailPresenter implements BasePresenter {
    private CompositeDisposable disposable;
    private GameInfoView gameInfoView;
    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        gameInfoView = (GameInfoView)view;
    }

    @Override
    public void detachView() {
        if(gameInfoView!=null){
            gameInfoView=null;
        }
        if(!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }

    //获取游戏基本信息
    public void getGameInfo(String alias){
        // A missing user name becomes an empty string so the info request is still sent. This
        // request carries the user name, not the user id.
        String userName = UserLoginInfo.getInstance().getUser_name();
        if (null == userName) {
            userName = "";
        }
        GameInfoModul.getInstance()
                .getGameInfo(alias,userName)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new Observer<GameInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(GameInfoBean gameInfoBean) {
                        // onNext is typed to GameInfoBean, so the instanceof test only rejects a
                        // null bean.
                        if(gameInfoView!=null&&gameInfoBean instanceof GameInfoBean){
                            gameInfoResult(gameInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Accepts the info only when both alias and name are non-empty. Otherwise the view receives
     * null for the incomplete record. getData() must be non-null, or this throws.
     */
    private void gameInfoResult(GameInfoBean gameInfoBean){
        if (!TextUtils.isEmpty(gameInfoBean.getData().getAlias()) && !TextUtils.isEmpty(gameInfoBean.getData().getName())) {
            gameInfoView.setGameInfo(gameInfoBean);
        } else {
            gameInfoView.setGameInfo(null);
        }
    }

    //获取游戏导航
    public void getNavigationList(String alias){
        GameInfoModul.getInstance()
                .getNavigationList("info",alias)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<NavigationBean>() {
                    @Override
                    public void onSuccess(NavigationBean navigationBean) {
                        // The catch also covers a null data list, which would throw when iterated.
                        // A malformed response is therefore logged and the view is left unchanged.
                        try {
                            if(gameInfoView!=null&&navigationBean!=null){
                                List<NavigationBean.DataBean> navigationList = navigationBean.getData();
                                List<String> newNavigationList = new ArrayList<>();
                                boolean isInfo = false;
                                boolean isStrategy = false;
                                boolean isComment = false;
                                boolean isCommunity = false;
                                boolean isDeal = false;
                                // Each entry adds its name in server order and sets at most one
                                // flag by type. An unknown type adds a name without setting a
                                // flag. Example: types info, comment and video give three names,
                                // with isInfo and isComment true and the rest false.
                                for (NavigationBean.DataBean navigation : navigationList) {
                                    newNavigationList.add(navigation.getName());
                                    if ("info".equals(navigation.getType())) {
                                        isInfo = true;
                                    } else if ("strategy".equals(navigation.getType())) {
                                        isStrategy = true;
                                    } else if ("comment".equals(navigation.getType())) {
                                        isComment = true;
                                    } else if ("community".equals(navigation.getType())) {
                                        isCommunity = true;
                                    } else if ("deal".equals(navigation.getType())) {
                                        isDeal = true;
                                    }
                                }

                                // An empty navigation list skips the view call, so the previous
                                // tabs remain.
                                if (newNavigationList.size() > 0) {
                                    String[] navigations = newNavigationList.toArray(new String[0]);
                                    gameInfoView.setNavigationList(navigations, isInfo, isStrategy, isComment, isCommunity, isDeal);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    //关注/取消关注游戏
    public void followGame(String gameAlias,boolean isFollowed){
        // isFollowed is the current state and the action reverses it: true sends undo, false sends
        // attention.
        String action;
        if(isFollowed){
            action="undo";
        }else {
            action="attention";
        }
        // The value passed as userId is the user name, the same value getGameInfo sends.
        String userId = UserLoginInfo.getInstance().getUser_name();
        CircleModul.getInstance()
                .followCircle(userId, gameAlias, action)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        GameDetailPresenter.this.disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean circleFollowBean) {
                        if(gameInfoView!=null){
                            // Code 25014 reports followed and 25015 reports not followed. Any
                            // other code, and any error, produce no callback.
                            if(circleFollowBean.getCode()==25014){
                                gameInfoView.followGameResult(true);
                            }
                            if(circleFollowBean.getCode()==25015){
                                gameInfoView.followGameResult(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });

    }

    //预约即将开服游戏
    public void reserveUpcomingGame(final String alias) {
        String userId = UserLoginInfo.getInstance().getUserId();
        // The view is used before any null check, so this method must only be called while a view
        // is attached.
        gameInfoView.showLoading();
        GameInfoModul.getInstance().reserveUpcomingGame(userId, alias)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        GameDetailPresenter.this.disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (gameInfoView != null) {
                            gameInfoView.dimissLoading();
                        }
                        if (gameInfoView != null && baseBean != null) {
                            // Only code 15 counts as success. The server message is passed either
                            // way, and the alias is echoed back with it.
                            if (15 == baseBean.getCode()) {
                                gameInfoView.subscribeResult(true, baseBean.getMessage(),alias);
                            } else {
                                gameInfoView.subscribeResult(false, baseBean.getMessage(),alias);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (gameInfoView != null) {
                            gameInfoView.dimissLoading();
                        }
                    }
                });
    }
}
