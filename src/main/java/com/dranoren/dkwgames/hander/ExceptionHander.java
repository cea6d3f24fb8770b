package com.dranoren.dkwgames.hander;

import android.content.Context;
import android.util.Log;

/**
 * 全局未捕获异常处理：记录崩溃信息后交给系统默认处理
 */
public class ExceptionHander implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "ExceptionHander";

    private static ExceptionHander instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean defaultHandlerFound;
    private Context mContext;

    private ExceptionHander() {
    }

    public static synchronized ExceptionHander getInstance() {
        if (instance == null) {
            instance = new ExceptionHander();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // a second init in one process keeps the handler found first, so a crash is handed on once,
        // also when another handler has wrapped this one in between
        if (!defaultHandlerFound) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            defaultHandlerFound = true;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "uncaught exception in " + thread.getName() + " (" + mContext.getPackageName() + ")", throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
