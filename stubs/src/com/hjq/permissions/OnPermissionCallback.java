package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in (see XXPermissions): the outcome of a permission request.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
