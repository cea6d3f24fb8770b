/*
 * Starts loading the Tencent X5 web engine as queued background work and logs whether X5 or the
 * system WebView ended up in use.
 */
package com.dranoren.dkwgames.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dranoren.dkwgames.utils.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 后台初始化腾讯 X5 内核
 */
public class InitX5Service extends JobIntentService {

    private static final int JOB_ID = 1001;

    public static void enqueueWork(Context context) {
        enqueueWork(context, InitX5Service.class, JOB_ID, new Intent(context, InitX5Service.class));
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The application context is passed so the SDK never holds on to the short-lived service
        // context.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            // Core-ready notification is not needed; only the view result below is used.
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // isX5 false means pages will render in the system WebView instead.
                LogUtil.d("X5 内核加载" + (isX5 ? "成功" : "失败，使用系统 WebView"));
            }
        });
    }
}
