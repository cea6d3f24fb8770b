/*
 * request() calls onGranted at once, with all true, when every permission is already held.
 * Otherwise it adds a headless RequestFragment that asks for the missing permissions when resumed,
 * then removes itself. It reports granted ones (all asked, minus those refused) and denied ones,
 * with never true only when no denied permission needs a rationale. A fragment rebuilt through the
 * no-argument constructor has no callback and asks nothing.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission-request library, which no registry serves: asks Android for the
 * permissions through a headless fragment and reports which were granted and which denied.
 */
public final class XXPermissions {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment(activity, missing, permissions, callback);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /**
     * Requests once it is attached and reports the result to the callback.
     */
    public static final class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 1025;

        private final Activity activity;
        private final List<String> missing;
        private final List<String> all;
        private final OnPermissionCallback callback;

        public RequestFragment() {
            this(null, new ArrayList<>(), new ArrayList<>(), null);
        }

        RequestFragment(Activity activity, List<String> missing, List<String> all, OnPermissionCallback callback) {
            this.activity = activity;
            this.missing = missing;
            this.all = all;
            this.callback = callback;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (callback != null && !missing.isEmpty()) {
                requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] requested, @NonNull int[] results) {
            List<String> granted = new ArrayList<>(all);
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < requested.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    granted.remove(requested[i]);
                    denied.add(requested[i]);
                }
            }
            missing.clear();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean never = true;
                for (String permission : denied) {
                    never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
                callback.onDenied(denied, never);
            }
        }
    }
}
