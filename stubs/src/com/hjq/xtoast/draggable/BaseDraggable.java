/*
 * start() attaches this touch handler to the toast's view. A drag begins after a move of more than
 * 10 pixels on either axis, subtracts each move from the window offsets, and calls onDragEnd on
 * release.
 */
package com.hjq.xtoast.draggable;

import android.view.MotionEvent;
import android.view.View;

import com.hjq.xtoast.XToast;

/**
 * Stand-in (see XToast): moves the window with the finger.
 */
public abstract class BaseDraggable implements View.OnTouchListener {

    private XToast<?> toast;
    private float downX;
    private float downY;
    private boolean moved;

    public void start(XToast<?> toast) {
        this.toast = toast;
        toast.getView().setOnTouchListener(this);
    }

    protected XToast<?> getXToast() {
        return toast;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (moved || Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    moved = true;
                    // the window is placed from the bottom end, so moving right or down shrinks the offsets
                    toast.getWindowParams().x -= (int) dx;
                    toast.getWindowParams().y -= (int) dy;
                    downX = event.getRawX();
                    downY = event.getRawY();
                    toast.getWindowManager().updateViewLayout(v, toast.getWindowParams());
                }
                return moved;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    onDragEnd(v);
                }
                return moved;
            default:
                return false;
        }
    }

    /**
     * The finger has let go after a drag.
     */
    protected void onDragEnd(View v) {
    }
}
