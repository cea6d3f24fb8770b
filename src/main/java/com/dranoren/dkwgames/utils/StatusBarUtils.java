/*
 * Reads the system status bar height and turns on a colored status bar that the content is laid
 * out under.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：高度、沉浸式颜色与图标深浅
 */
public class StatusBarUtils {

    /**
     * 状态栏高度（px），取系统 status_bar_height 尺寸
     */
    public static int getStatusBarHeight(Context context) {
        // Looked up in the android package; 0 when the system has no such dimen.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 沉浸式状态栏：内容延伸到状态栏下，状态栏设为 color
     *
     * @param isBlackTitle true 时状态栏图标和文字为深色（6.0 起）
     */
    public static void setYtfStatusBar(Activity activity, int color, boolean isBlackTitle) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the bar-background flag set, as setStatusBarColor
        // takes effect only with that pair.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isBlackTitle && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces all earlier system UI flags of the decor view. With LAYOUT_FULLSCREEN the
        // layout must leave room for the bar itself, e.g. with getStatusBarHeight.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }
}
