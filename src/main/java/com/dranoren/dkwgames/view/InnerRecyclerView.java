/*
 * RecyclerView that, at the start of each gesture, asks its parent chain not to intercept touches,
 * so the whole gesture stays with this list even inside an outer scrolling view.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在可滚动列表里的 RecyclerView：手指按下时让外层列表不拦截，自己的滑动优先
 */
public class InnerRecyclerView extends RecyclerView {

    public InnerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public InnerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // This is requested only on ACTION_DOWN because ViewGroups reset the flag when a new
            // gesture begins, so it must be asked for again on every down.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
