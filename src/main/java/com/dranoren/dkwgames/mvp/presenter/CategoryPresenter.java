/*
 * Feeds the game category screen. One call loads the list of categories, and another loads a page
 * of games in one category. Both reads are retried through RxJavaRetryWhere and share the
 * CompositeDisposable created in attachView, so attachView must run before either request. Every
 * failure goes to the single setDataFail callback, so the view cannot tell which request failed.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.CategoryBean;
import com.dranoren.dkwgames.bean.GamesListBean;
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

/**
 * 游戏分类：分类列表与某一分类下的游戏
 */
public class CategoryPresenter implements BasePresenter {

    private CategoryMainView.CategoryView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView baseView) {
        this.disposable = new CompositeDisposable();
        this.view = (CategoryMainView.CategoryView) baseView;
    }

    @Override
    public void detachView() {
        if (this.view != null) {
            this.view = null;
        }
        // This requires a prior attachView, which creates the container disposed here.
        if (!this.disposable.isDisposed()) {
            this.disposable.clear();
            this.disposable.dispose();
        }
    }

    /**
     * 分类列表
     */
    public void getCategoryList() {
        GameInfoModul.getInstance().getCategoryList()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<CategoryBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                CategoryPresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(CategoryBean data) {
                if (CategoryPresenter.this.view != null) {
                    // An empty category list is treated as a failure because its size must be
                    // above 0. A null bean, a non-15 code or null data also lead to setDataFail.
                    if (data != null && 15 == data.getCode() && data.getData() != null && data.getData().size() > 0) {
                        CategoryPresenter.this.view.setMainCategoryData(data);
                    } else {
                        CategoryPresenter.this.view.setDataFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                if (CategoryPresenter.this.view != null) {
                    CategoryPresenter.this.view.setDataFail();
                }
            }
        });
    }

    /**
     * 某一分类下的游戏，每页 10 个
     *
     * @param category 分类标识
     */
    public void getCategoryGames(int page, String category) {
        // The int page is converted with String.valueOf; for example, 2 becomes "2". The category
        // identifier is passed unchanged.
        GameInfoModul.getInstance().getGamesByCategory(String.valueOf(page), category)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main()).subscribe(new MyRxObserver<GamesListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                CategoryPresenter.this.disposable.add(d);
            }

            @Override
            public void onSuccess(GamesListBean data) {
                if (CategoryPresenter.this.view != null) {
                    // Unlike the category list, an empty games list still counts as success, so an
                    // empty page reaches setSubCategoryData as data rather than as a failure.
                    if (data != null && 15 == data.getCode() && data.getData() != null) {
                        CategoryPresenter.this.view.setSubCategoryData(data);
                    } else {
                        CategoryPresenter.this.view.setDataFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                // A network failure ends in the same setDataFail call as a rejected response.
                if (CategoryPresenter.this.view != null) {
                    CategoryPresenter.this.view.setDataFail();
                }
            }
        });
    }
}
