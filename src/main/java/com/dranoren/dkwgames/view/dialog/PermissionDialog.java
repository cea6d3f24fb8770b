/*
 * Shows a permission explanation at the top of the screen with the given title and content; the
 * builder adds no click handling of its own.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.dranoren.dkwgames.R;

/**
 * 权限使用说明：申请系统权限时显示在屏幕顶部
 */
public class PermissionDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Activity activity, String title, String content) {
            super(activity);
            setContentView(R.layout.dialog_permission);
            setGravity(Gravity.TOP);
            // Back presses and outside touches are both disabled, so the dialog closes only when
            // code dismisses it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            ((TextView) findViewById(R.id.tv_permission_title)).setText(title);
            ((TextView) findViewById(R.id.tv_permission_content)).setText(content);
        }
    }
}
