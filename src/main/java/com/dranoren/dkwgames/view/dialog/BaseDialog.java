/*
 * Dialog base class whose nested generic Builder collects the content view, gravity, animation,
 * cancel flags and dismiss listeners, then creates one BaseDialog lazily on the first show.
 * Subclass builders inflate their layout in their constructors. They wire clicks either through
 * per-id OnViewClickListener callbacks or by routing views to an overridden onClick, and from
 * there they call dismiss or getDialog. The dialog is built once and reused by later show calls,
 * so settings changed after the first show do not reach it.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.dranoren.dkwgames.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类：由 Builder 设置布局、动画、位置等后创建并显示
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    /**
     * 确认点击回调
     */
    public interface OnClickCallback {
        void onConfirm(BaseDialog dialog);
    }

    /**
     * 文字对话框确认回调
     */
    public interface OnTextListener {
        void onConfirm(BaseDialog dialog);
    }

    /**
     * 弹窗内某个控件的点击回调
     */
    public interface OnViewClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context context;
        private BaseDialog dialog;
        private View contentView;
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private final List<DialogInterface.OnDismissListener> onDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(int layoutId) {
            // A throwaway FrameLayout is passed as the parent without attaching, so the root
            // element's layout attributes are kept rather than dropped.
            contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            return (B) this;
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        /**
         * 给内容里 id 的控件设置点击回调（在 setContentView 之后调用）
         */
        public B setOnClickListener(int id, OnViewClickListener listener) {
            // The lambda reads the dialog field at click time rather than now, so it receives the
            // instance that show builds later.
            contentView.findViewById(id).setOnClickListener(view -> listener.onClick(dialog, view));
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return (B) this;
        }

        public B addOnDismissListener(DialogInterface.OnDismissListener listener) {
            onDismissListeners.add(listener);
            return (B) this;
        }

        /**
         * 给控件设置点击监听，点击交给 onClick
         */
        public void setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
        }

        private BaseDialog create() {
            dialog = new BaseDialog(context);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The dialog holds a single dismiss listener that calls each listener in the list in
            // the order added; because the list is read at dismiss time, listeners added after
            // creation still run.
            dialog.setOnDismissListener(d -> {
                for (DialogInterface.OnDismissListener listener : onDismissListeners) {
                    listener.onDismiss(d);
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                // Width fills the screen and height wraps the content; when animStyle is 0 the
                // style's own animation is kept.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
            }
            return dialog;
        }

        public void show() {
            // Only the first call builds the dialog; later calls show the same instance again.
            if (dialog == null) {
                create();
            }
            dialog.show();
        }

        public void dismiss() {
            // Before the first show there is no dialog, so this does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /**
         * Returns null until show has been called.
         */
        public BaseDialog getDialog() {
            return dialog;
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(int id) {
            return context.getString(id);
        }

        public int getColor(int id) {
            return ContextCompat.getColor(context, id);
        }

        public void startActivity(Intent intent) {
            context.startActivity(intent);
        }
    }
}
