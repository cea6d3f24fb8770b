/*
 * Base for the adapters of the home page sections: it keeps the host Activity for subclasses and
 * records in isInit whether the adapter has ever been attached to a RecyclerView.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 首页各分区的 adapter 基类（加入 ConcatAdapter）：持有所在的 Activity，isInit 表示是否 attach 过 RecyclerView
 */
public abstract class BaseHomeAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private Activity activity;

    //是否 attach 过 RecyclerView
    public boolean isInit = false;

    public BaseHomeAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Set on attach and never reset here, even after the adapter is detached.
        isInit = true;
    }

    @Override
    protected void convert(@NonNull VH helper, T item) {
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 所在的 Activity 是否还可用（未结束、未销毁）
     */
    public boolean isActivityLive() {
        // A null activity counts as not live, so callers can check this before touching views or
        // starting loads.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
