/*
 * Drives paged loading for a BaseQuickAdapter list. A pull on the SwipeRefreshLayout, or a call to
 * refresh(), resets the shared PageInfo to page 1 and asks refreshListener for data. Reaching the
 * list end asks loadMoreListener for the page PageInfo currently holds. The caller's request code
 * must hand each result back through adapterLoadData, which replaces or appends rows, stops the
 * spinner, advances the page and tells the load-more module whether more pages may exist. PageInfo
 * is only advanced there, so a request that never reports back leaves the page unchanged.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表分页：下拉刷新从第一页重新请求，滑到底部加载下一页，数据交给 adapterLoadData 填充
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PagingHelper {

    // Rows per page when no size is given; a page shorter than this ends paging.
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * 请求数据：按 pageInfo 的页码请求，结果交给 adapterLoadData
     */
    public interface LoadDataListener {
        void loadData(PageInfo pageInfo);
    }

    // Lets callers implement refresh(PageInfo) instead of loadData; the default method forwards to
    // it.
    public interface OnPageListener extends LoadDataListener {
        void refresh(PageInfo pageInfo);

        @Override
        default void loadData(PageInfo pageInfo) {
            refresh(pageInfo);
        }
    }

    // Same forwarding as OnPageListener, for callers whose method is named onRefresh.
    public interface OnPagingRefreshListener extends LoadDataListener {
        void onRefresh(PageInfo pageInfo);

        @Override
        default void loadData(PageInfo pageInfo) {
            onRefresh(pageInfo);
        }
    }

    private final Context context;
    private final BaseQuickAdapter adapter;
    private final SwipeRefreshLayout refreshLayout;
    private final LoadDataListener refreshListener;
    private final LoadDataListener loadMoreListener;
    private final boolean isShowEmptyView;
    // Holds the page of the next request and the page size; refresh sets it to 1 and
    // adapterLoadData moves it forward.
    private final PageInfo pageInfo;

    public PagingHelper(Context context, BaseQuickAdapter adapter, LoadDataListener listener, LoadDataListener loadMoreListener) {
        this(context, adapter, null, listener, loadMoreListener, true, DEFAULT_PAGE_SIZE);
    }

    public PagingHelper(Context context, BaseQuickAdapter adapter, LoadDataListener listener, LoadDataListener loadMoreListener,
                        boolean isShowEmptyView, int pageSize) {
        this(context, adapter, null, listener, loadMoreListener, isShowEmptyView, pageSize);
    }

    public PagingHelper(Context context, BaseQuickAdapter adapter, SwipeRefreshLayout refreshLayout,
                        LoadDataListener listener, LoadDataListener loadMoreListener) {
        this(context, adapter, refreshLayout, listener, loadMoreListener, true, DEFAULT_PAGE_SIZE);
    }

    public PagingHelper(Context context, BaseQuickAdapter adapter, SwipeRefreshLayout refreshLayout,
                        LoadDataListener listener, LoadDataListener loadMoreListener, int pageSize) {
        this(context, adapter, refreshLayout, listener, loadMoreListener, true, pageSize);
    }

    public PagingHelper(Context context, BaseQuickAdapter adapter, SwipeRefreshLayout refreshLayout,
                        LoadDataListener listener, LoadDataListener loadMoreListener, boolean isShowEmptyView) {
        this(context, adapter, refreshLayout, listener, loadMoreListener, isShowEmptyView, DEFAULT_PAGE_SIZE);
    }

    /**
     * @param loadMoreListener 加载更多时调用；为空时与 listener 相同
     * @param isShowEmptyView  第一页没有数据时是否显示空布局
     */
    public PagingHelper(Context context, BaseQuickAdapter adapter, SwipeRefreshLayout refreshLayout,
                        LoadDataListener listener, LoadDataListener loadMoreListener, boolean isShowEmptyView, int pageSize) {
        this.context = context;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.refreshListener = listener;
        // With no separate load-more listener, both refresh and load more go through listener,
        // which then tells them apart by pageInfo.getPage().
        this.loadMoreListener = loadMoreListener != null ? loadMoreListener : listener;
        this.isShowEmptyView = isShowEmptyView;
        this.pageInfo = new PageInfo(pageSize);
        if (refreshLayout != null) {
            // A pull restarts from page 1; the spinner is stopped only in adapterLoadData.
            refreshLayout.setOnRefreshListener(() -> refresh(true));
        }
        if (adapter instanceof LoadMoreModule) {
            // Wired only for adapters implementing LoadMoreModule; the lambda reads the field, so
            // the fallback chosen above applies.
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> this.loadMoreListener.loadData(pageInfo));
        }
    }

    /**
     * 下一次请求的页码
     */
    public int getPage() {
        return pageInfo.getPage();
    }

    public void resetPage() {
        pageInfo.setPage(1);
    }

    /**
     * 从第一页重新请求
     *
     * @param showRefreshing 是否显示下拉刷新的加载圈
     */
    public void refresh(boolean showRefreshing) {
        // The page is reset before the request so that adapterLoadData treats the answer as page 1
        // and replaces the list.
        resetPage();
        if (refreshLayout != null && showRefreshing) {
            refreshLayout.setRefreshing(true);
        }
        refreshListener.loadData(pageInfo);
    }

    /**
     * 是否可以滑到底部加载下一页
     */
    public void setPagingEnable(boolean enable) {
        // Ignored for adapters without LoadMoreModule.
        if (adapter instanceof LoadMoreModule) {
            adapter.getLoadMoreModule().setEnableLoadMore(enable);
        }
    }

    public void adapterLoadData(List list, int emptyLayoutId) {
        // Image id 0 and null text keep the image and text of the empty layout as inflated.
        adapterLoadData(list, emptyLayoutId, 0, null);
    }

    /**
     * 填充一页数据：第一页替换列表（无数据时显示空布局，可指定图片与提示文字），之后的页追加；
     * 不足一页时不再加载更多
     */
    public void adapterLoadData(List list, int emptyLayoutId, int emptyImageId, String emptyText) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A null result is handled as an empty page, so it can still show the empty view and end
        // paging.
        List data = list == null ? new ArrayList() : list;
        // The page is checked before it is advanced: on page 1 the rows replace the list, and any
        // later page is appended.
        if (pageInfo.getPage() == 1) {
            adapter.setList(data);
            if (data.isEmpty() && isShowEmptyView) {
                adapter.setEmptyView(getEmptyView(emptyLayoutId, emptyImageId, emptyText));
            }
        } else {
            adapter.addData(data);
        }
        // Advanced after every result, even an empty one, e.g. page 1 returning 10 rows sets the
        // next request to page 2.
        pageInfo.setPage(pageInfo.getPage() + 1);
        if (adapter instanceof LoadMoreModule) {
            // With page size 10, 7 rows end paging through loadMoreEnd. Exactly 10 rows keep it
            // open, and the following page may come back empty and end it then.
            if (data.size() < pageInfo.getPageSize()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    private View getEmptyView(int emptyLayoutId, int emptyImageId, String emptyText) {
        // Inflated without a parent, so the layout_ attributes on the root of the file are not
        // applied.
        View emptyView = LayoutInflater.from(context).inflate(emptyLayoutId, null, false);
        ImageView imageView = emptyView.findViewById(R.id.img_no_data);
        // Both views are optional: a layout without img_no_data or tv_no_data is used as it is.
        if (imageView != null && emptyImageId != 0) {
            imageView.setImageResource(emptyImageId);
        }
        TextView textView = emptyView.findViewById(R.id.tv_no_data);
        if (textView != null && !TextUtils.isEmpty(emptyText)) {
            textView.setText(emptyText);
        }
        return emptyView;
    }

    /**
     * 页面销毁时解除监听
     */
    public void release() {
        // Removes the lambdas set in the constructor, which hold references to this helper and to
        // both listeners.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }
        if (adapter instanceof LoadMoreModule) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(null);
        }
    }
}
