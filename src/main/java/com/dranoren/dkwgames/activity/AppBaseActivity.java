/*
 * Keeps a static weak reference to the activity that resumed last, so code that holds no activity
 * can fetch one for dialogs. The getter returns null before any activity has resumed, or after
 * that activity has been garbage collected.
 */
package com.dranoren.dkwgames.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * 记录当前显示在前台的页面，供没有页面引用的地方弹窗使用
 */
public class AppBaseActivity extends AppCompatActivity {

    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = new WeakReference<>(this);
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
