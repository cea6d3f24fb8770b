/*
 * Load-more footer for the BaseRecyclerViewAdapterHelper adapter. getRootView inflates
 * view_easy_load_more, and each state getter returns one child of that layout by id for the base
 * class to show or hide.
 */
package com.dranoren.dkwgames.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;

/**
 * 列表底部的简易加载更多：加载中、加载失败（点击重试）、没有更多
 */
public class EasyLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the row itself; the parent still supplies
        // layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_easy_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.ll_easy_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.view_easy_load_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.tv_easy_load_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.tv_easy_load_fail);
    }
}
