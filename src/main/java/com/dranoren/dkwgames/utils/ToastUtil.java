/*
 * Shows plain toasts through the ToastUtils library, and clickable messages as a Snackbar that
 * opens an activity when tapped.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.hjq.toast.ToastUtils;

/**
 * 吐司提示
 */
public class ToastUtil {

    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * context is not used; the library shows the toast by itself.
     */
    public static void showToast(Context context, String msg) {
        ToastUtils.show(msg);
    }

    public static void showLongToast(String msg) {
        ToastUtils.showLong(msg);
    }

    public static void showLongToast(Context context, String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * 可点击的提示，点击后打开 cls 页面
     */
    public static void showClickJumpToast(Context context, String msg, Class<?> cls) {
        showJumpSnackbar(context, msg, new Intent(context, cls));
    }

    /**
     * 可点击的提示，点击后打开 jumpAction（页面的完整类名）
     */
    public static void showClickJumpToast(Context context, String msg, String jumpAction) {
        // setClassName pairs jumpAction with this app's package, so it must name an activity of
        // this app.
        showJumpSnackbar(context, msg, new Intent().setClassName(context, jumpAction));
    }

    // 普通 Toast 不能点击，这里用 Snackbar 显示在当前页面底部
    private static void showJumpSnackbar(Context context, String msg, Intent intent) {
        // context must be an Activity, or the cast fails; the bar is attached to its content view.
        View root = ((Activity) context).findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(root, msg, Snackbar.LENGTH_LONG);
        // The whole bar is the click target, and it is dismissed before the activity starts.
        snackbar.getView().setOnClickListener(v -> {
            snackbar.dismiss();
            context.startActivity(intent);
        });
        snackbar.show();
    }
}
