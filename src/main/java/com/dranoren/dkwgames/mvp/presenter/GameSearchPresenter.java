/*
 * Drives the game search screen with two network lookups: a name search, and a community ranking
 * that fills the suggestion and trending areas. It also offers synchronous access to locally
 * stored search history. Each network call shows loading on the SearchGameView, registers its
 * subscription in a CompositeDisposable so detachView can cancel it, and hides loading when the
 * call finishes. The history methods go straight to SearchRecordModul and never touch the view.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.GamesListBean;
import com.dranoren.dkwgames.bean.SearchRankingBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.db.SearchRecordModul;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.mvp.view.SearchGameView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class GameSearchPresenter implements BasePresenter {

    private SearchGameView searchGameView;

    /**
     * Holds all in-flight search and ranking subscriptions. It is recreated on every attachView,
     * and detachView requires it to exist.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.searchGameView = (SearchGameView) view;
    }

    @Override
    public void detachView() {
        if (searchGameView != null)
            searchGameView = null;
        if (!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }


    /**
     * searchGameView is used directly here, so the view must be attached before calling. A
     * detached view causes NullPointerException.
     */
    public void searchGame(String name){
        searchGameView.showLoading();

        // The name goes in as the first argument, with 1 and 10 as the numeric arguments and empty
        // strings for the rest.
        GameInfoModul.getInstance().getGamesByType(name, "", 1, 10, "", "", "")
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<GamesListBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Tracking the subscription lets detachView stop a search whose result
                        // would have no screen.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(GamesListBean gamesListBean) {
                        if (searchGameView != null){

                            // A missing data object or row list becomes an empty list, so the view
                            // always gets a non-null list. For example, a null rows field shows as
                            // no results.
                            if (gamesListBean.getData() != null && gamesListBean.getData().getRows() != null){
                                searchGameView.setSearchGames(gamesListBean.getData().getRows());
                            }else {
                                searchGameView.setSearchGames(new ArrayList<> ());
                            }
                            // Loading is hidden only after the results are set, so the indicator
                            // covers the whole update.
                            searchGameView.dimissLoading();

                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (searchGameView != null){
                            // On failure the earlier results stay on screen and only the indicator
                            // is removed.
                            searchGameView.dimissLoading();
                        }
                    }
                });


    }

    /**
     * 获取社区 游戏搜索数据
     */
    public void getCommunityGameRanking(){
        // Like searchGame, this needs an attached view before it is called.
        searchGameView.showLoading();

        CommunityModul.getInstance().communityGameRanking()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<SearchRankingBean>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(SearchRankingBean searchRankingBean) {
                        if (searchGameView != null){

                            // The assistant area needs both lists together. If either one is
                            // missing, both are sent as null rather than showing one list alone.
                            if (searchRankingBean.getNewList() == null || searchRankingBean.getHotHeroList() == null){
                               searchGameView.setSearchAssistant(null,null);
                            }else {
                                searchGameView.setSearchAssistant(searchRankingBean.getHotHeroList(),searchRankingBean.getNewList());
                            }

                            // Trending data is handled separately, so it can still show when the
                            // assistant lists are missing.
                            if (searchRankingBean.getSearchList() == null){
                                searchGameView.setSearchHeat(null);
                            }else {
                                searchGameView.setSearchHeat(searchRankingBean.getSearchList());
                            }
                            searchGameView.dimissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (searchGameView != null){
                            searchGameView.dimissLoading();
                        }
                    }
                });
    }


    /**
     * Reads the stored history synchronously on the caller's thread.
     */
    public ArrayList<String> getRecord(){

        return SearchRecordModul.getInstance().getSearchGameRecord();
    }

    public void saveRecord(String name){
        SearchRecordModul.getInstance().saveSearchGameRecord(name);
    }
    /**
     * Clears all stored history entries with no argument.
     */
    public void deleteRecord(){
        SearchRecordModul.getInstance().deleteSearchGameRecord();
    }
}
