package com.hjq.toast;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Stand-in for the toast library, which no registry serves: the members the app calls, on
 * Android's own Toast.
 */
public final class ToastUtils {

    private static Application sApplication;
    private static int sGravity = Gravity.BOTTOM;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /**
     * This stub builds and shows the toast on the calling thread, unlike the library, which
     * accepts calls from any thread.
     */
    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        toast.setGravity(sGravity, sXOffset, sYOffset);
        toast.show();
    }

    public static void showLong(CharSequence text) {
        Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_LONG);
        toast.setGravity(sGravity, sXOffset, sYOffset);
        toast.show();
    }
}
