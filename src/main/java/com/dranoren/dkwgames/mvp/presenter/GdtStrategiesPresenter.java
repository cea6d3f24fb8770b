/*
 * Pages through a game's articles for a GdtStrategiesView. type picks the article kind, alias the
 * game, and page and limit the slice, all passed to GameRelatedModul as strings unchanged. The
 * request is wrapped in retryWhen, and its subscription joins the CompositeDisposable that
 * attachView creates and detachView disposes, so attachView must be called first. Whenever the
 * view is called, it receives a list, never null.
 */
package com.dranoren.dkwgames.mvp.presenter;

import com.dranoren.dkwgames.bean.ArticleListBean;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.GameRelatedModul;
import com.dranoren.dkwgames.mvp.view.GdtStrategiesView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 游戏攻略列表
 */
public class GdtStrategiesPresenter implements BasePresenter {

    private GdtStrategiesView view;
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (GdtStrategiesView) view;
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
     * 一页文章；没有数据或请求失败时给出空列表，列表不再加载更多
     *
     * @param type 文章类型，"1" 为攻略
     */
    public void getArticleList(String type, String alias, String page, String limit) {
        GameRelatedModul.getInstance().getArticleList(type, alias, page, limit)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<ArticleListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ArticleListBean bean) {
                        if (view != null) {
                            // The result code is not checked. Any answer with data and rows is
                            // shown whatever its code, and an answer missing either gives an empty
                            // list.
                            if (bean.getData() != null && bean.getData().getRows() != null) {
                                view.setList(bean.getData().getRows());
                            } else {
                                view.setList(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            // To the view, an error looks the same as an answer with no rows: an
                            // empty list.
                            view.setList(new ArrayList<>());
                        }
                    }
                });
    }
}
