/*
 * Shows the new-user task layout. Its btn_close view dismisses the dialog through an id-based
 * lambda rather than through an onClick override.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;

import com.dranoren.dkwgames.R;

/**
 * 新手任务弹窗：新手任务说明与关闭按钮
 */
public final class NewUserTaskDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_new_user_task);
            setOnClickListener(R.id.btn_close, (dialog, view) -> dismiss());
        }
    }
}
