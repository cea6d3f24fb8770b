/*
 * Converts dp to pixels with the app's display density, and reads the screen width of an activity.
 */
package com.dranoren.dkwgames.utils;

import android.app.Activity;

import com.dranoren.dkwgames.application.LeaderApplication;

/**
 * 尺寸换算与屏幕尺寸
 */
public class SizeUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(float dpValue) {
        float density = LeaderApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values, e.g. 10 dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
