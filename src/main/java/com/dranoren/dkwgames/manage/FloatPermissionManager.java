/*
 * Checks whether the app may draw overlays. When it may not, it shows a dialog once per process
 * that opens the system overlay-permission screen for this package. Confirming the dialog first
 * registers an application-wide activity lifecycle callback. When the same activity later resumes
 * with the permission granted, that callback removes itself and asks FloatBallManager to show the
 * ball. The singleton holds the asked flag, the application and the one callback, and
 * registerHomeCallbacks always unregisters before registering, so at most one callback is active.
 */
package com.dranoren.dkwgames.manage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.dranoren.dkwgames.view.dialog.DkwDialog;

/**
 * 悬浮窗权限：没有权限时提示一次并带用户去设置，回到页面后有了权限就显示浮球
 */
public class FloatPermissionManager {

    private static FloatPermissionManager floatPermissionManager;

    /**
     * Set before the dialog is built and never reset, so every later call without permission
     * returns false with no dialog for the life of this singleton.
     */
    private boolean isAsked;
    private Application application;
    private Application.ActivityLifecycleCallbacks homeCallbacks;

    private FloatPermissionManager() {
    }

    public static FloatPermissionManager getInstance() {
        if (floatPermissionManager == null) {
            floatPermissionManager = new FloatPermissionManager();
        }
        return floatPermissionManager;
    }

    /**
     * 有悬浮窗权限时返回 true；没有时首次弹框说明并返回 false
     */
    public boolean applyOrShowFloatWindow(FragmentActivity activity) {
        if (Settings.canDrawOverlays(activity)) {
            return true;
        }
        if (!isAsked) {
            isAsked = true;
            new DkwDialog(activity)
                    .setWindowTitle("开启悬浮窗权限")
                    .setWindowContent("开启后可在任意页面使用智能客服浮球")
                    .setOnClickCallback(dialog -> {
                        // Registered before the settings screen starts, so the callback is already
                        // in place when the user comes back and this activity resumes.
                        registerHomeCallbacks(activity);
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName())));
                    }).showWindow();
        }
        return false;
    }

    private void registerHomeCallbacks(FragmentActivity activity) {
        // Removes any callback left from an earlier prompt so two never react to the same resume.
        unregisterHomeCallbacks();
        application = activity.getApplication();
        homeCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                // Resumes of other activities are ignored. If the user returns without granting,
                // the callback stays registered and checks again on the next resume of this
                // activity.
                if (resumed == activity && Settings.canDrawOverlays(activity)) {
                    // Removed before the ball is shown, so one grant shows it once rather than on
                    // every later resume.
                    unregisterHomeCallbacks();
                    FloatBallManager.getInstance().showFloatBall(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        };
        application.registerActivityLifecycleCallbacks(homeCallbacks);
    }

    /**
     * Does nothing when no callback is registered. application is read only when homeCallbacks is
     * set, and registerHomeCallbacks assigns both together.
     */
    public void unregisterHomeCallbacks() {
        if (homeCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(homeCallbacks);
            homeCallbacks = null;
        }
    }
}
