/*
 * Loads one message type page by page for the paging library, and blocks on the network observable
 * for each page because paging calls these methods off the main thread. loadInitial fetches page 1
 * and loadAfter fetches the key it was given. Both ask for PAGE_SIZE rows and stop paging when a
 * page comes back shorter. loadPage returns an empty list when no user id is stored, when the code
 * isn't 15 or any part of the body is null, or when the request throws, so a failure looks like
 * the end of the list.
 */
package com.dranoren.dkwgames.adapter.paging.news;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.dranoren.dkwgames.bean.NewsListBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.NewsModul;
import com.dranoren.dkwgames.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按页读取某一类消息（页码从 1 开始）。分页库在后台线程调用，所以这里同步等待接口结果；
 * 第一页没有消息时给出一条“暂无消息”的占位项（id 与标题为空）
 */
public class NewsDataSource extends PageKeyedDataSource<Integer, NewsListBean.DataBean.RowsBean> {

    /**
     * Rows requested per page. NewsViewModel also uses this as its page size and initial load
     * hint, so a full page is the signal that more may follow.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Message type passed unchanged to every page request, and fixed for the life of this source.
     */
    private final int msgType;

    public NewsDataSource(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                            @NonNull LoadInitialCallback<Integer, NewsListBean.DataBean.RowsBean> callback) {
        List<NewsListBean.DataBean.RowsBean> rows = loadPage(1);
        // An empty first page, including a failed request, becomes a single blank row so the list
        // can show its empty state. No next key is given, so loading stops there.
        if (rows.isEmpty()) {
            callback.onResult(Collections.singletonList(new NewsListBean.DataBean.RowsBean()), null, null);
        } else {
            // Next key is 2 only if page 1 was full: 10 rows give key 2, while 7 rows give null
            // and no loadAfter call follows. The previous key is null, which with the empty
            // loadBefore keeps paging forward only.
            callback.onResult(rows, null, rows.size() < PAGE_SIZE ? null : 2);
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, NewsListBean.DataBean.RowsBean> callback) {
        // 只从第一页往后加载
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params,
                          @NonNull LoadCallback<Integer, NewsListBean.DataBean.RowsBean> callback) {
        // params.key is the next key handed out by the previous load, so pages run 2, 3 and on. A
        // short or empty page, including a failure, passes null and ends paging.
        List<NewsListBean.DataBean.RowsBean> rows = loadPage(params.key);
        callback.onResult(rows, rows.size() < PAGE_SIZE ? null : params.key + 1);
    }

    /**
     * 一页消息；未登录或请求失败时为空
     */
    private List<NewsListBean.DataBean.RowsBean> loadPage(int page) {
        // The user id is read on each page load, so logging out between pages makes the later
        // pages come back empty.
        String userId = UserLoginInfo.getInstance().getUserId();
        if (userId == null || userId.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            // blockingFirst waits on this thread for the first emitted response. Anything it
            // rethrows lands in the catch below.
            NewsListBean bean = NewsModul.getInstance().newsList(userId, msgType, page, PAGE_SIZE).blockingFirst();
            if (bean != null && bean.getCode() == 15 && bean.getData() != null && bean.getData().getRows() != null) {
                return bean.getData().getRows();
            }
        } catch (Exception e) {
            LogUtil.e("消息列表请求失败：" + e);
        }
        return new ArrayList<>();
    }
}
