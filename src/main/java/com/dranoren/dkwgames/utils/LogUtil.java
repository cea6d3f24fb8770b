/*
 * Thin wrappers over android.util.Log that write only while AppOnOffManage.isShowLog is true; the
 * one-argument forms use the fixed tag below.
 */
package com.dranoren.dkwgames.utils;

import android.util.Log;

import com.dranoren.dkwgames.manage.AppOnOffManage;

/**
 * 日志打印，受 AppOnOffManage.isShowLog 开关控制
 */
public class LogUtil {

    private static final String TAG = "dkwgames";

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        // The flag is read on every call, so switching it at runtime takes effect at once; a null
        // msg is printed as the text "null".
        if (AppOnOffManage.isShowLog) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (AppOnOffManage.isShowLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (AppOnOffManage.isShowLog) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (AppOnOffManage.isShowLog) Log.e(tag, String.valueOf(msg));
    }
}
