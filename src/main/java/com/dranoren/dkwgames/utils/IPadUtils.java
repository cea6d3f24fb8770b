/*
 * Detects tablets either from the system's screen-size class or from the physical screen diagonal,
 * and resizes image views to a design aspect ratio based on the app's stored screen width.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranoren.dkwgames.application.LeaderApplication;

/**
 * 平板（iPad 类设备）判断与适配
 */
public class IPadUtils {

    /**
     * 系统按屏幕尺寸归为大屏或超大屏时视为平板
     */
    public static boolean isIPad(Context context) {
        // The mask isolates the size bits, so both the large and extra-large classes count as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 按物理尺寸判断：屏幕对角线不小于 7 英寸
     */
    public static boolean isIPad2(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches; e.g. 1200/240 = 5 and 1920/240 = 8, so the
        // diagonal is √(25+64) ≈ 9.4, which counts as a tablet.
        double x = dm.widthPixels / dm.xdpi;
        double y = dm.heightPixels / dm.ydpi;
        return Math.sqrt(x * x + y * y) >= 7.0;
    }

    /**
     * 按设计图宽高比（如 1080*645）以屏幕宽度重算控件高度
     */
    public static void adaptationIPadViewHeight(ImageView view, int designWidth, int designHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplying before dividing keeps integer precision; e.g. a width of 1080 with a
        // 1080×645 design gives 645. A designWidth of 0 throws ArithmeticException.
        params.height = LeaderApplication.getWidthPixels() * designHeight / designWidth;
        view.setLayoutParams(params);
    }
}
