/*
 * Switches a game row between its download and reserve buttons so that one is visible at a time.
 * The reserve button's enabled state, label and text color show whether the logged-in user has
 * already reserved the game.
 */
package com.dranoren.dkwgames.view.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;

/**
 * 游戏行的下载 / 预约按钮切换：未开服显示预约按钮，已开服显示下载按钮
 */
public class DownloadSubscribeBtnControl {

    private Context context;

    public DownloadSubscribeBtnControl(Context context) {
        this.context = context;
    }

    /**
     * 刷新按钮
     *
     * @param isReserve  是否未开服（可预约）
     * @param isReserved 是否已预约
     * @param listener   预约按钮点击监听，为 null 时不设置
     */
    public void refreshBtn(Button downloadBtn, Button subscribeBtn, boolean isReserve, boolean isReserved, View.OnClickListener listener) {
        if (isReserve) {
            downloadBtn.setVisibility(View.GONE);
            subscribeBtn.setVisibility(View.VISIBLE);
            //未登录时一律显示可预约
            boolean reserved = UserLoginInfo.getInstance().isLoginState() && isReserved;
            // A reserved game disables the button so it cannot be tapped again; for example, a
            // logged-in user with isReserved true gets a disabled 已预约 button.
            subscribeBtn.setEnabled(!reserved);
            subscribeBtn.setText(reserved ? "已预约" : "预 约");
            subscribeBtn.setTextColor(ContextCompat.getColor(context, reserved ? R.color.subscribe_btn_reserved_text : R.color.subscribe_btn_reserve_text));
        } else {
            subscribeBtn.setVisibility(View.GONE);
            downloadBtn.setVisibility(View.VISIBLE);
        }
        // With a null listener the reserve button keeps whatever listener it was last given, so
        // repeated refreshes need not pass it again.
        if (listener != null) {
            subscribeBtn.setOnClickListener(listener);
        }
    }
}
