/*
 * Drives a subscribe-game screen through CategoryMainView.SubscribeView: one call loads the list
 * of upcoming or announced games for a page type, and the other reserves a single game by its
 * alias. attachView must run first, because it creates the CompositeDisposable that every
 * request's subscription is added to and it stores the view. detachView drops the view and
 * disposes that container, which cancels requests still running. Both requests read the user id
 * from the UserLoginInfo singleton and show loading first. On the response they check the view for
 * null, since a callback can arrive after detach.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.SubscribeGameBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.CategoryMainView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SubscribeGamePresenter implements BasePresenter {

    /**
     * Null after detachView; every success and error callback checks it before touching the
     * screen.
     */
    private CategoryMainView.SubscribeView view;
    /**
     * Created anew on each attachView, so attaching again gets a fresh container even after an
     * earlier dispose.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        // The cast throws ClassCastException if the attached view is not a SubscribeView.
        this.view = (CategoryMainView.SubscribeView) view;
    }

    @Override
    public void detachView() {
        if (null != view) {
            view = null;
        }
        // clear cancels the held request subscriptions, and dispose marks the container so that
        // any later add is disposed at once instead of being kept.
        if (!disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    /**
     * 预约即将开服/游戏预告列表
     *
     * @param type 页面类型
     */
    public void getSubscribeNewGameList(String type) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if (null != view) {
            view.showLoading();
        }
        GameInfoModul.getInstance().subscribeNewGame(userId, type)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<SubscribeGameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription here lets detachView cancel the request if
                        // the screen goes away before the response arrives.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(SubscribeGameBean subscribeGameBean) {
                        if (null != view) {
                            view.dimissLoading();
                            if (null != subscribeGameBean) {
                                // Data is shown only when the code is 15 and the list has at least
                                // one item. Code 15 with an empty or null list, or any other code,
                                // shows the no-data state. A null bean only dismisses loading.
                                if (15 == subscribeGameBean.getCode() && null != subscribeGameBean.getList() && subscribeGameBean.getList().size() > 0) {
                                    view.setSubscribeData(subscribeGameBean.getList());
                                } else {
                                    view.setNoData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (null != view) {
                            view.dimissLoading();
                            view.setNoData();
                        }
                    }
                });
    }

    /**
     * 预约即将开服/游戏预告
     *
     * @param alias 游戏简写
     */
    public void reserveUpcomingGame(String alias) {
        String userId = UserLoginInfo.getInstance().getUserId();
        if (null != view) {
            view.showLoading();
        }
        GameInfoModul.getInstance().reserveUpcomingGame(userId, alias)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (null != view) {
                            view.dimissLoading();
                            if (null != baseBean) {
                                // Any code other than 15 is reported as a failure together with
                                // the server's message. The alias is passed back so the result can
                                // be matched to the game it was sent for.
                                if (15 == baseBean.getCode()) {
                                    view.subscribeResult(true, baseBean.getMessage(), alias);
                                } else {
                                    view.subscribeResult(false, baseBean.getMessage(), alias);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Unlike the list request, a failure here reports no result to the view;
                        // it only ends the loading state.
                        if (null != view) {
                            view.dimissLoading();
                        }
                    }
                });
    }
}
