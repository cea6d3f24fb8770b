/*
 * Runs account deletion for the bound phone number in two network steps: a verification-code
 * request, then a deletion request carrying that phone, the current user id and the typed code.
 * Both Rx subscriptions go into one CompositeDisposable, and the countdown timer and that
 * container are shut down together when the dialog is dismissed. The code button stays disabled
 * from the request until the request fails or the 60-second countdown ends. The deletion result
 * reaches the consumer only after the dialog has closed.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 注销账号对话框：向绑定手机发送验证码，输入后确认注销，结果交给调用方
 */
public final class CancelAccountDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final String callNum;
        private final MyUtils.Consumer<BaseBean> consumer;
        private final EditText etCode;
        private final Button btnCode;
        private final TextView tvCancel;
        private final TextView tvConfirm;
        /**
         * Holds every request still in progress so that dismissing the dialog can dispose of any
         * that have not finished.
         */
        private final CompositeDisposable disposable = new CompositeDisposable();
        private CountDownTimer countDownTimer;

        /**
         * @param callNum  绑定的手机号
         * @param consumer 注销请求的返回结果
         */
        public Builder(Context context, String callNum, MyUtils.Consumer<BaseBean> consumer) {
            super(context);
            this.callNum = callNum;
            this.consumer = consumer;
            setContentView(R.layout.dialog_cancel_account);
            setAnimStyle(R.style.ScaleAnimStyle);
            setCanceledOnTouchOutside(false);

            TextView tvCallNum = findViewById(R.id.tv_call_num);
            tvCallNum.setText("验证手机号：" + StringUtils.getHidePhoneStr(callNum));
            etCode = findViewById(R.id.et_verification_code);
            btnCode = findViewById(R.id.btn_verification_code);
            tvCancel = findViewById(R.id.tv_cancel_account_cancel);
            tvConfirm = findViewById(R.id.tv_cancel_account_confirm);
            // All three buttons go through the single onClick below.
            setOnClickListener(btnCode, tvCancel, tvConfirm);

            // 关闭时停止倒计时和未完成的请求
            addOnDismissListener(dialog -> {
                if (countDownTimer != null) countDownTimer.cancel();
                // clear disposes the held subscriptions but leaves the container usable, unlike
                // dispose.
                disposable.clear();
            });
        }

        @Override
        public void onClick(View view) {
            if (view == btnCode) {
                getVerificationCode();
            } else if (view == tvConfirm) {
                // The code is trimmed, so a code made only of spaces counts as empty and no
                // request is sent.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                removeAccount(code);
            } else if (view == tvCancel) {
                dismiss();
            }
        }

        /**
         * 发送注销验证码，发送成功后按钮倒计时 60 秒
         */
        private void getVerificationCode() {
            // Disabling the button before the request blocks repeat sends while it is in progress;
            // each failure path below enables it again.
            btnCode.setEnabled(false);
            LoginRelatedModul.getInstance()
                    .getVerificationCode(callNum, "cancelled")
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(new MyRxObserver<LoginVerificationCodeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(LoginVerificationCodeBean data) {
                            // data 为空或 veriMsg 不是 "1" 都算发送失败
                            if (data.getData() == null || !"1".equals(data.getData().getVeriMsg())) {
                                // A failure enables the button right away so the user can retry
                                // without waiting for a countdown.
                                btnCode.setEnabled(true);
                                ToastUtil.showToast("验证码发送失败 " + data.getMessage());
                                return;
                            }
                            ToastUtil.showToast("验证码已发送");
                            startCountDown();
                        }

                        @Override
                        public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                            btnCode.setEnabled(true);
                            ToastUtil.showToast(responeThrowable.message);
                        }
                    });
        }

        private void startCountDown() {
            // Ticks every second for 60 seconds; the label shows whole seconds by integer
            // division, so 42,700 ms left shows 42s.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnCode.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    // On the success path this is the only place the button becomes tappable
                    // again.
                    btnCode.setEnabled(true);
                    btnCode.setText("获取验证码");
                }
            }.start();
        }

        /**
         * 提交注销请求，返回结果交给 consumer
         */
        private void removeAccount(String code) {
            // The request uses the user id that UserLoginInfo holds at the time of the tap,
            // together with the phone number passed to the constructor.
            LoginRelatedModul.getInstance()
                    .removeAccount(callNum, UserLoginInfo.getInstance().getUserId(), code)
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(new MyRxObserver<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(BaseBean bean) {
                            // Whatever bean reaches onSuccess is passed on unchecked, so the
                            // consumer decides what it means; the dialog is closed before the
                            // call.
                            dismiss();
                            consumer.accept(bean);
                        }

                        @Override
                        public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                            // On error the dialog stays open with the typed code, so confirm can
                            // be tapped again.
                            ToastUtil.showToast(responeThrowable.message);
                        }
                    });
        }
    }
}
