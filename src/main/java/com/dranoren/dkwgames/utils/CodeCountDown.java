/*
 * Drives a verification-code button: start disables it and shows a per-second countdown, and stop
 * (called early or when the countdown ends) cancels the timer and restores the button.
 */
package com.dranoren.dkwgames.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：发送后 60 秒内不可再次获取，按钮显示剩余秒数；结束或停止后恢复
 */
public class CodeCountDown {

    private static final long WAIT_MILLIS = 60 * 1000;
    private final TextView button;
    private CountDownTimer timer;

    public CodeCountDown(TextView button) {
        this.button = button;
    }

    public void start() {
        // Stopping first cancels any earlier timer, so calling start twice never leaves two timers
        // writing to the button.
        stop();
        button.setEnabled(false);
        timer = new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down; e.g. 59 400 ms left shows 59.
                button.setText("重新获取 " + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Reuses stop so finishing and cancelling leave the button in the same state.
                stop();
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        button.setText("获取验证码");
        button.setEnabled(true);
    }
}
