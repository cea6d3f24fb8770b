/*
 * Dialog that shows dialog_loading and cannot be closed by touching outside. When built with a
 * positive timeout, it dismisses itself that many milliseconds after each show.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDialog;

import com.dranoren.dkwgames.R;

/**
 * 加载中对话框；给了超时时间时，显示超过该时间后自动关闭
 */
public class LoadingDialog extends AppCompatDialog {

    private final long timeout;//超时自动关闭（毫秒），0 为不自动关闭
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that removeCallbacks can match what was posted.
     */
    private final Runnable timeoutRunnable = this::dismiss;

    public LoadingDialog(Context context) {
        this(context, 0);
    }

    public LoadingDialog(Context context, long timeout) {
        super(context, R.style.BaseDialogStyle);
        this.timeout = timeout;
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        if (timeout > 0) {
            // Removing before posting restarts the countdown instead of queuing two. Example: with
            // a timeout of 10000, showing again at 4 s closes the dialog at 14 s.
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, timeout);
        }
    }

    @Override
    public void dismiss() {
        // Cancels any pending timeout so it cannot fire after a manual dismiss.
        handler.removeCallbacks(timeoutRunnable);
        super.dismiss();
    }
}
