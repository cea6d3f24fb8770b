/*
 * Horizontal RecyclerView that decides who owns a touch when it sits inside a vertically scrolling
 * ancestor. On each press it records where the touch started and stops the parent from
 * intercepting. While the finger moves, it lifts that block once vertical travel exceeds
 * horizontal travel, so the outer container can take over the scroll.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在竖向滚动容器里的横向列表：横向滑动时不让外层容器抢走事件，竖向滑动仍交给外层
 */
public class ScrollRecyclerView extends RecyclerView {

    private float downX, downY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // requestDisallowInterceptTouchEvent is passed on up the ancestor chain, so outer
                // scrollers are held off from the very first event.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 竖向位移更大时交还给外层滚动
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    // Once released, the block is not requested again during this gesture; a tie
                    // such as dx 20 and dy 20 keeps it held.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
