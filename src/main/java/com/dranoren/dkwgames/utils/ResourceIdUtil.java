/*
 * Looks up color and drawable ids by resource name in the calling app's own package.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;

/**
 * 按名称取资源 id；没有该名称时为 0
 */
public final class ResourceIdUtil {

    private ResourceIdUtil() {
    }

    public static int getColorId(Context context, String name) {
        // name is the bare entry name, e.g. "main_bg" for R.color.main_bg.
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
