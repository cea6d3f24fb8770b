/*
 * Fetches one page of games filtered by type and screen type, sorted by the given field and
 * direction, and hands the rows to the attached MoreGameView. attachView creates the
 * CompositeDisposable that the request's subscription is added to, so it must run before getGames.
 * detachView drops the view and disposes that composite, cancelling a pending request. Failures
 * are swallowed by the empty onError, so the view keeps its previous list.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.GamesListBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.MoreGameView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MoreGamePresenter implements BasePresenter {
    private MoreGameView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView View) {
        disposable = new CompositeDisposable();
        this.view = (MoreGameView) View;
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
     * 游戏列表
     */
    public void getGames(String type, String screenType, int page, int pageSize, String sort, String sortType) {
        GameInfoModul.getInstance().getGamesByType(type, screenType, page, pageSize, "", sort, sortType)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GamesListBean>() {

                    @Override
                    public void onSubscribe(Disposable disposables) {
                        super.onSubscribe(disposables);
                        // Lets detachView cancel this page request if the screen goes away first.
                        disposable.add(disposables);
                    }

                    @Override
                    public void onSuccess(GamesListBean bean) {
                        // Nothing reaches the view when data or rows are null, so an empty
                        // response does not replace the list that is already shown.
                        if (view != null && bean.getData() != null && bean.getData().getRows() != null) {
                            view.setList(bean.getData().getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });

    }

}
