/*
 * Exposes each message type as an Observable of PagedLists built over NewsDataSource. Subscribing
 * runs emitPagedList on an io thread. It builds a source and a PagedList whose first page loads
 * there synchronously, then emits the list for delivery on the main thread. Each source registers
 * an invalidation callback that reruns emitPagedList on the io executor with the same emitter. One
 * subscription therefore yields a fresh list after every invalidation until it is disposed.
 */
package com.dranoren.dkwgames.adapter.paging.news;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.dranoren.dkwgames.bean.NewsListBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * 消息列表的分页数据：每次订阅给出一份 PagedList，数据源失效（删除、标记已读后）时再给出新的一份
 */
public class NewsViewModel extends ViewModel {

    /**
     * Page size and first load size both equal PAGE_SIZE, matching what NewsDataSource requests.
     * Placeholders are off, and the source's onResult calls give no total count.
     */
    private final PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(NewsDataSource.PAGE_SIZE)
            .setInitialLoadSizeHint(NewsDataSource.PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build();

    /**
     * Paging executors: notifications are posted to the main looper so PagedList callbacks reach
     * the UI thread. Fetches for later pages and rebuilds after invalidation go to the RxJava io
     * scheduler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = mainHandler::post;
    private final Executor ioExecutor = command -> Schedulers.io().scheduleDirect(command);

    /**
     * @param msgType 消息类型：1 系统，2 活动，3 其他
     */
    public Observable<PagedList<NewsListBean.DataBean.RowsBean>> getNewsObservable(int msgType) {
        return Observable.<PagedList<NewsListBean.DataBean.RowsBean>>create(emitter -> emitPagedList(emitter, msgType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 建一份新的 PagedList（第一页在当前的后台线程上读取）
     */
    private void emitPagedList(ObservableEmitter<PagedList<NewsListBean.DataBean.RowsBean>> emitter, int msgType) {
        // Stops once the subscriber has disposed, so an invalidation after disposal builds no new
        // source or list.
        if (emitter.isDisposed()) {
            return;
        }
        NewsDataSource dataSource = new NewsDataSource(msgType);
        // Runs the rebuild on the io scheduler rather than on the invalidating thread, because
        // building the next list loads its first page with a blocking request.
        dataSource.addInvalidatedCallback(() -> ioExecutor.execute(() -> emitPagedList(emitter, msgType)));
        // build() runs loadInitial on this thread, so the emitted list already holds page 1 or the
        // blank placeholder row.
        PagedList<NewsListBean.DataBean.RowsBean> pagedList = new PagedList.Builder<>(dataSource, config)
                .setFetchExecutor(ioExecutor)
                .setNotifyExecutor(mainExecutor)
                .build();
        emitter.onNext(pagedList);
    }
}
