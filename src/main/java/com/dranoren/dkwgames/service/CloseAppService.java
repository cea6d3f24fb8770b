/*
 * Reports how long the app process has been running to the server's action log when the home
 * screen closes, running as queued background work rather than on the main thread.
 */
package com.dranoren.dkwgames.service;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dranoren.dkwgames.mvp.modul.http.AppModul;

/**
 * 关闭首页（退出应用）时后台上报本次使用时长
 */
public class CloseAppService extends JobIntentService {

    private static final int JOB_ID = 1003;

    public static void enqueueWork(Context context) {
        enqueueWork(context, CloseAppService.class, JOB_ID, new Intent(context, CloseAppService.class));
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Both values come from the same monotonic boot clock, so changes to the wall clock don't
        // affect the result; e.g. process started at 10 000 ms and now is 70 000 ms, so 60 000 ms
        // is reported.
        AppModul.getInstance().clientActionLog(SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime(), "CloseApp");
    }
}
