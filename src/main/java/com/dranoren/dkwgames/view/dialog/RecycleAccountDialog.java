/*
 * Shows a dialog for one of two actions on an account, selected by currType. "recycle" shows the
 * phone and verification-code rows and, after a confirmation MessageDialog, calls
 * VerificationPresenter.recycle with "kb". Any other value is treated as redeem and shows the
 * pay-type rows. Redeeming with the coin option confirms and calls recycle with "coin", while
 * other pay types open WebviewActivity on a server redeem page. A Timer posts a message each
 * second to timerHandler for a 120-second resend countdown, which stops when the dialog is
 * dismissed. buyResult closes or keeps the dialog and reports to PurchaseListener.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.WebviewActivity;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.VerificationPresenter;
import com.dranoren.dkwgames.mvp.view.VerificationView;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public final class RecycleAccountDialog {

    /**
     * Of the VerificationView callbacks, only buyResult has a body; the rest are empty or return
     * 0.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> implements VerificationView {

        private Context context;
        private PurchaseListener listener;
        private VerificationPresenter verificationPresenter;

        /**
         * The constructor always overwrites this default. initView and the pay click call equals
         * on it, so a null argument throws there.
         */
        private String currType = "recycle";

        /**
         * Every field is assigned before setContentView and initView, because initView reads
         * currType, the labels and the amounts to fill the views.
         */
        public Builder(Activity context, String gameName, String sUserId, String sNickName, String recycleId, String count, String recycle, String currType, PurchaseListener listener) {
            super(context);

            this.context = context;
            this.gameName = gameName;
            this.sUserId = sUserId;
            this.sNickName = sNickName;
            this.recycleId = recycleId;
            this.count = count;
            this.recycle = recycle;
            this.currType = currType;
            this.listener = listener;

            setContentView(R.layout.dialog_recycle);
            setAnimStyle(R.style.BottomAnimStyle);

            initView();
            // Dismissing the dialog by any route runs stopCountdown, so queued ticks no longer
            // update the button once the dialog is closed.
            addOnDismissListener(dialog -> stopCountdown());
            verificationPresenter = new VerificationPresenter();
            verificationPresenter.attachView(this);
        }

        private CheckBox cb_coin;
        private CheckBox cb_alipay;
        private CheckBox cb_wechat;
        private Button btn_verification_code;
        private EditText et_verification_code;

        /**
         * These empty-string defaults are always replaced by the constructor. The values are
         * concatenated into labels, confirmation messages and the redeem URL, so a null argument
         * appears as the text "null".
         */
        private String gameName = "";
        private String sUserId = "";
        private String sNickName = "";
        private String recycleId = "";
        private String count = "";
        private String recycle = "";

        private void initView() {
            findViewById(R.id.v_close).setOnClickListener(clickListener);

            cb_coin = findViewById(R.id.cb_coin);
            cb_alipay = findViewById(R.id.cb_alipay);
            cb_wechat = findViewById(R.id.cb_wechat);

            TextView tv_call_num = findViewById(R.id.tv_call_num);
            tv_call_num.setText(Html.fromHtml("请验证手机号码： " + "<span style='color:#87CEFA;'>" + UserLoginInfo.getInstance().getCallNum() + "</span>"));
            et_verification_code = findViewById(R.id.et_verification_code);
            btn_verification_code = findViewById(R.id.btn_verification_code);
            btn_verification_code.setOnClickListener(clickListener);

            Button btn_pay = findViewById(R.id.btn_pay);
            btn_pay.setOnClickListener(clickListener);

            findViewById(R.id.cl_coin).setOnClickListener(clickListener);
            findViewById(R.id.cl_alipay).setOnClickListener(clickListener);
            findViewById(R.id.cl_wechat).setOnClickListener(clickListener);

            TextView tv_title = findViewById(R.id.tv_title);
            TextView tv_recycle_title = findViewById(R.id.tv_recycle_title);
            TextView tv_game_name = findViewById(R.id.tv_game_name);
            TextView tv_s_user = findViewById(R.id.tv_s_user);
            TextView tv_count = findViewById(R.id.tv_count);
            TextView tv_recycle = findViewById(R.id.tv_recycle);
            TextView tv_coin_count = findViewById(R.id.tv_coin_count);

            tv_game_name.setText(gameName);
            tv_count.setText(count + "元");
            // Shows the nickname when there is one, otherwise the raw user id.
            if (TextUtils.isEmpty(sNickName)) {
                tv_s_user.setText(sUserId);
            }else {
                tv_s_user.setText(sNickName);
            }
            // The balance label is filled only when the user info has a non-empty coin value;
            // otherwise the layout's text stays.
            if (!TextUtils.isEmpty(UserLoginInfo.getInstance().getCoin())) {
                tv_coin_count.setText("（剩余" + UserLoginInfo.getInstance().getCoin() + ")");
            }

            // Recycle makes the phone and code rows visible. Redeem makes only the pay-type row
            // visible, but et_verification_code is still read on that path.
            if (currType.equals("recycle")) {
                tv_title.setText("小号回收");
                tv_recycle_title.setText("回收将获得：");
                tv_recycle.setText(recycle + "咖币");
                btn_pay.setText("确认回收");
                findViewById(R.id.ll_call_num).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_verification_code).setVisibility(View.VISIBLE);
            }else {
                tv_title.setText("小号赎回");
                tv_recycle_title.setText("赎回价格：");
                tv_recycle.setText(recycle + "平台币");
                btn_pay.setText("确认赎回");
                findViewById(R.id.ll_pay).setVisibility(View.VISIBLE);
            }
        }

        /**
         * The default matches the cl_coin row, so redeem goes down the coin branch until another
         * pay row is tapped.
         */
        private String currPayType = "coin";
        private Timer timer;
        private TimerTask timerTask;

        private View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_pay:
                    if (currType.equals("recycle")) {
                        // Only a non-empty field opens the confirmation. The check uses the
                        // untrimmed text, while the value sent is trimmed.
                        if (!et_verification_code.getText().toString().equals("")) {
                            new MessageDialog.Builder(context, R.layout.dialog_common, R.layout.message_dialog)
                                    .setTitle("温馨提示")
                                    .setMessage("系统将回收小号：" + sNickName + "\n" + "注意：回收后三天内可前往回收记录中进行赎回")
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            dialog.dismiss();
                                            // The request is sent only after the user confirms in
                                            // the nested dialog, and the code is read again at
                                            // that moment. Cancel just closes the confirmation and
                                            // leaves this dialog open.
                                            verificationPresenter.recycle(sUserId, recycleId, et_verification_code.getText().toString().trim(), "kb");
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setConfirm("确认")
                                    .setCancel("取消")
                                    .setCancelable(true)
                                    .show();
                        }else {
                            ToastUtil.showToast("请输入验证码");
                        }

                    }else {
                        // Coin redeem goes through the presenter with "coin" and sends whatever
                        // the code field holds, since that row was not made visible for redeem.
                        if (currPayType == "coin") {
                            new MessageDialog.Builder(context, R.layout.dialog_common, R.layout.message_dialog)
                                    .setTitle("温馨提示")
                                    .setMessage("请确认是否使用" + recycle + "平台币赎回小号：" + sNickName + "\n" + "注意：确认后该交易不可取消")
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            dialog.dismiss();
                                            verificationPresenter.recycle(sUserId, recycleId, et_verification_code.getText().toString().trim(), "coin");
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setConfirm("确认")
                                    .setCancel("取消")
                                    .setCancelable(true)
                                    .show();
                        }else {
                            // Other pay types are paid in the web page. The URL carries sUserId,
                            // recycleId, the recycle amount and currPayType, and this dialog stays
                            // open.
                            String url = MyUtils.getDomainName() + "/h5/index.php?m=pay&a=redeem&sUserId=" + sUserId + "&recycleId=" + recycleId + "&recycle=" + recycle + "&payType=" + currPayType;
                            Intent intent = new Intent(context, WebviewActivity.class);
                            intent.putExtra("request_url", url);
                            intent.putExtra("page_title", "赎回小号");
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.btn_verification_code:
                    // The button is disabled at once, so further taps are ignored until the
                    // countdown re-enables it.
                    btn_verification_code.setEnabled(false);
                    verificationPresenter.getVerificationCode();
                    // Any running timer is cancelled so that only one task posts ticks. time is
                    // not reset here, so a restarted countdown continues from its current value.
                    if (timer != null) {
                        timer.cancel();
                        timerTask.cancel();
                        timer = null;
                    }
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The task runs on the Timer's background thread, so it only posts a
                            // message and the Handler updates the button on its own thread.
                            timerHandler.sendEmptyMessage(0);
                        }
                    };
                    // With a delay of 0, the first tick shows 120 immediately; the reset branch is
                    // reached on the 121st tick, about 120 seconds later.
                    timer.schedule(timerTask, 0, 1000);
                    break;
                // The three rows behave like a radio group: each tap sets currPayType and checks
                // only its own box.
                case R.id.cl_coin:
                    currPayType = "coin";
                    cb_coin.setChecked(true);
                    cb_alipay.setChecked(false);
                    cb_wechat.setChecked(false);
                    break;
                case R.id.cl_alipay:
                    currPayType = "alipay";
                    cb_coin.setChecked(false);
                    cb_alipay.setChecked(true);
                    cb_wechat.setChecked(false);
                    break;
                case R.id.cl_wechat:
                    currPayType = "weixin";
                    cb_coin.setChecked(false);
                    cb_alipay.setChecked(false);
                    cb_wechat.setChecked(true);
                    break;
                case R.id.v_close:
                    dismiss();
                    break;
            }
        };

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * The null checks let this run when no code was ever requested or after onDestroy cleared
         * the fields. removeCallbacksAndMessages(null) drops ticks already queued before the
         * cancel. time and the button state are left as they are, so a later request continues
         * from the remaining count.
         */
        private void stopCountdown() {
            if (timer != null) {
                timer.cancel();
            }
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timerHandler != null) {
                timerHandler.removeCallbacksAndMessages(null);
            }
        }

        /**
         * Centered gravities swap the bottom slide animation for a scale animation; other
         * gravities keep the current one.
         */
        @Override
        public Builder setGravity(int gravity) {
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(R.style.ScaleAnimStyle);
            }
            return super.setGravity(gravity);
        }

        /**
         * Receives true on success, and false on any failure except error code 2019.
         */
        public interface PurchaseListener {
            void purchaseResult(Boolean isSuccess);
        }

        /**
         * The seconds remaining, shown on the button. timerHandler decrements it and restores it
         * to 120 when it reaches zero.
         */
        private int time = 120;
        // Counts the resend button down once per tick, then re-enables it
        Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (time > 0) {
                    btn_verification_code.setTextColor(context.getResources().getColor(R.color.gray99));
                    btn_verification_code.setText(time+"");
                    btn_verification_code.setEnabled(false);
                    time--;
                } else {
                    btn_verification_code.setTextColor(context.getResources().getColor(R.color.gb_blue));
                    btn_verification_code.setText("重新获取");
                    btn_verification_code.setEnabled(true);
                    timer.cancel();
                    timerTask.cancel();
                    timer = null;
                    time = 120;
                }
            }
        };

        /**
         * Detaches the presenter so its callbacks stop reaching this Builder, then clears the
         * references. The dismiss listener still calls stopCountdown later, which is why that
         * method checks for null.
         */
        public void onDestroy() {
            if (verificationPresenter != null) {
                verificationPresenter.detachView();
            }

            verificationPresenter = null;
            timer = null;
            timerTask = null;
            timerHandler = null;
        }

        @Override
        public int getScreenWidth() {
            return 0;
        }

        @Override
        public int getScreenHeight() {
            return 0;
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void dimissLoading() {

        }

        @Override
        public void httpError(boolean isSuccess) {

        }

        @Override
        public void getVerificationCodeResult(boolean isSuccess) {

        }

        @Override
        public void sellResult(boolean isSuccess, int errorCode) {

        }

        /**
         * Error code 2019 keeps the dialog open with a toast asking the user to re-enter the code.
         * Any other failure closes the dialog, shows the server's data string as a toast and
         * reports false, while success closes it and reports true.
         */
        @Override
        public void buyResult(boolean isSuccess, int errorCode, String data) {
            dimissLoading();
            if (isSuccess) {
                dismiss();
                listener.purchaseResult(true);
            }else {
                if (errorCode == 2019) {
                    ToastUtil.showToast(context, "验证码错误，请重新输入");
                }else {
                    dismiss();
                    ToastUtil.showToast(context, data);
                    listener.purchaseResult(false);
                }
            }
        }

        @Override
        public void sellVerification(String verificationCode) {

        }

        @Override
        public void buyVerification(String verificationCode) {

        }
    }
}
