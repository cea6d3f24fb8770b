/*
 * Confirmation dialog built directly on BaseDialog. The constructor inflates the layout, widens
 * the window and makes this object the click listener of both buttons. Callers then chain
 * setWindowTitle, setWindowContent and setOnClickCallback, and finally call showWindow. Either
 * button dismisses the dialog, and only the confirm button goes on to the callback, so confirm
 * expects setOnClickCallback to have been called first.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dranoren.dkwgames.R;

/**
 * 简单确认窗口：标题、内容、取消/确定，确定时回调 OnClickCallback
 */
public class DkwDialog extends BaseDialog implements View.OnClickListener {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private OnClickCallback onClickCallback;

    public DkwDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_dkw);
        Window window = getWindow();
        // getWindow can return null, so the size and animation are applied only when a window
        // exists.
        if (window != null) {
            // Full screen width; the height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.ScaleAnimStyle);
        }
        tvTitle = findViewById(R.id.tv_window_title);
        tvContent = findViewById(R.id.tv_window_content);
        tvCancel = findViewById(R.id.tv_window_cancel);
        tvConfirm = findViewById(R.id.tv_window_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public DkwDialog setWindowTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public DkwDialog setWindowContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public DkwDialog setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
        return this;
    }

    public void showWindow() {
        show();
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the callback runs, so onConfirm receives an
        // already-closed dialog; cancel does nothing beyond closing.
        dismiss();
        if (view == tvConfirm) {
            onClickCallback.onConfirm(this);
        }
    }
}
