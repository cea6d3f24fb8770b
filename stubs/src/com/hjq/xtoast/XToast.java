/*
 * The constructor sets the window to wrap its content, take no focus and be an application window.
 * show() adds the view once, only while the activity isn't finishing, and then starts any
 * draggable. cancel() removes it, and each setter returns the instance cast to X for chaining.
 */
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.hjq.xtoast.draggable.BaseDraggable;

/**
 * Stand-in for the floating-window library, which no registry serves: a view shown in its own
 * window over an activity, placed by gravity and offset, optionally draggable.
 */
@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

    /**
     * A click on a view inside the window.
     */
    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View view;
    private BaseDraggable draggable;
    private boolean showing;

    public XToast(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    public X setView(View view) {
        this.view = view;
        return (X) this;
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return (X) this;
    }

    public X setYOffset(int y) {
        params.y = y;
        return (X) this;
    }

    public X setWindowAlpha(float alpha) {
        params.alpha = alpha;
        return (X) this;
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        return (X) this;
    }

    public <V extends View> X setOnClickListener(int id, OnClickListener<V> listener) {
        V target = view.findViewById(id);
        target.setOnClickListener(v -> listener.onClick(this, target));
        return (X) this;
    }

    public X show() {
        if (!showing && !activity.isFinishing()) {
            windowManager.addView(view, params);
            showing = true;
            if (draggable != null) {
                draggable.start(this);
            }
        }
        return (X) this;
    }

    public boolean isShow() {
        return showing;
    }

    public void cancel() {
        if (showing) {
            windowManager.removeViewImmediate(view);
            showing = false;
        }
    }

    public void recycle() {
        cancel();
        draggable = null;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    public View getView() {
        return view;
    }
}
