/*
 * Requests the recommended games list and shows its rows on a GdtGameDetailView. attachView
 * creates the CompositeDisposable and stores the view. The request's subscription is added to that
 * container, so detachView cancels it as well as dropping the view. getGameDetailsInfo subscribes
 * with a plain Observer. Only a response whose rows list is non-empty reaches getRecommendGames,
 * which hands the rows to the view.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.GamesListBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.GdtGameDetailView;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GameDetailFragmentPresenter implements BasePresenter {
    private CompositeDisposable disposable;
    private GdtGameDetailView gdtGameDetailView;
    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        gdtGameDetailView=(GdtGameDetailView)view;
    }

    @Override
    public void detachView() {
        if(gdtGameDetailView!=null){
            gdtGameDetailView=null;
        }
        if(!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }

    //显示推荐游戏列表
    public void getRecommendGames(final GamesListBean gamesListBean){
        if(gamesListBean.getData().getRows()!=null){
            gdtGameDetailView.setRecommendGameListResult(gamesListBean.getData().getRows());
        }
    }

    //请求推荐游戏列表，有数据时显示
    public void getGameDetailsInfo(final String gameAlias){
        GameInfoModul.getInstance()
                .getRecommendGames()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new Observer<GamesListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(GamesListBean gamesListBean) {
                        if(gdtGameDetailView!=null){
                            // A response with null data, null rows or zero rows skips the view
                            // update, so the previously shown list stays visible.
                            if(gamesListBean.getData()!=null&&gamesListBean.getData().getRows()!=null&&gamesListBean.getData().getRows().size()>0) {
                                getRecommendGames(gamesListBean);
                            }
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
}
