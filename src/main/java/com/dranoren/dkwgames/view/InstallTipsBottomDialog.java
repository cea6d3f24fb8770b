/*
 * Bottom dialog built on BaseDialog.Builder. It shows FileUtils.getDownloadPath() and closes when
 * the confirm button is clicked.
 */
package com.dranoren.dkwgames.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.FileUtils;
import com.dranoren.dkwgames.view.dialog.BaseDialog;

/**
 * 安装提示：底部弹出，说明游戏安装包的保存位置
 */
public class InstallTipsBottomDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_install_tips);
            setGravity(Gravity.BOTTOM);
            ((TextView) findViewById(R.id.tv_install_tips_path)).setText(FileUtils.getDownloadPath());
            // Registers the button with the builder, which routes its clicks to onClick below.
            setOnClickListener(findViewById(R.id.btn_install_tips_confirm));
        }

        @Override
        public void onClick(View view) {
            // Confirm only dismisses the dialog; nothing else runs on close.
            if (view.getId() == R.id.btn_install_tips_confirm) {
                dismiss();
            }
        }
    }
}
