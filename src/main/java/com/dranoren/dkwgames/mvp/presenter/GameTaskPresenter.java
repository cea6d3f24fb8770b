/*
 * Loads the trial-play tasks, with the current user's progress, into a GameTaskView. The user id
 * is read once per call. The request is wrapped in retryWhen and scheduled by RxSchedulers, and
 * its subscription joins the CompositeDisposable that attachView creates, so attachView has to run
 * first. detachView clears the view and disposes every pending request.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameRelatedModul;
import com.dranoren.dkwgames.mvp.view.GameTaskView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 试玩任务列表
 */
public class GameTaskPresenter implements BasePresenter {

    private GameTaskView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (GameTaskView) view;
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
     * 试玩任务与当前用户的任务状态；失败或结果码不是 15 时给视图 null
     */
    public void getGameTaskList() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // Only null is replaced. An empty id is already the empty string and goes through
        // unchanged.
        if (userId == null) {
            userId = "";
        }
        GameRelatedModul.getInstance().getGameTask(userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GameTaskBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GameTaskBean bean) {
                        if (view != null) {
                            // The whole bean goes to the view, not just its data, and its data is
                            // not checked. The view must therefore handle a code-15 bean whose
                            // data is missing, as well as null.
                            view.setList(15 == bean.getCode() ? bean : null);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.setList(null);
                        }
                    }
                });
    }
}
