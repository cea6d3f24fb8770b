/*
 * Shows a purchase dialog whose body depends on moneyType. With "1" it shows a cash price and two
 * pay-type rows, and the pay button opens WebviewActivity on a server payment page. With "0" it
 * shows a coin price and the phone number to verify, and the pay button sends the entered code
 * through VerificationPresenter.buy. One click listener handles every tap, and a Timer posts one
 * message per second to timerHandler, which counts down the resend button. The outcome arrives in
 * buyResult, which closes the dialog or asks for a new code and reports to PurchaseListener.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.WebviewActivity;
import com.dranoren.dkwgames.bean.DictBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.presenter.VerificationPresenter;
import com.dranoren.dkwgames.mvp.view.VerificationView;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public final class PurchaseDialog {

    /**
     * Of the VerificationView callbacks, only buyResult has a body; the others are empty or return
     * 0.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> implements VerificationView {

        private Context context;
        private PurchaseListener listener;
        private VerificationPresenter verificationPresenter;

        /**
         * The arguments must be stored before setContentView and initView run, because initView
         * branches on moneyType and formats price. A moneyType other than "1" or "0" leaves both
         * price sections as the layout defines them and wires only the close and pay views.
         */
        public Builder(Activity context, String m_userId, String shelvesId, String price, String moneyType, PurchaseListener listener) {
            super(context);

            this.context = context;
            mUserId = m_userId;
            this.shelvesId = shelvesId;
            this.price = price;
            this.moneyType = moneyType;
            this.listener = listener;

            setContentView(R.layout.dialog_purchase);
            setAnimStyle(R.style.BottomAnimStyle);

            initView();
            // The presenter is created after initView, so clicks that reach verificationPresenter
            // depend on the constructor having finished; onDestroy detaches it and sets it to
            // null.
            verificationPresenter = new VerificationPresenter();
            verificationPresenter.attachView(this);
        }

        private Button btn_verification_code;
        private EditText et_verification_code;
        private CheckBox cb_alipay;
        private CheckBox cb_wechat;

        private void initView() {
            if ("1".equals(moneyType)) {
                findViewById(R.id.cl_rmb).setVisibility(View.VISIBLE);
                findViewById(R.id.cl_kabi).setVisibility(View.GONE);

                cb_alipay = findViewById(R.id.cb_alipay);
                cb_wechat = findViewById(R.id.cb_wechat);
                TextView tv_price_rmb = findViewById(R.id.tv_price_rmb);
                tv_price_rmb.setText(getClickableSpan("金额¥" + price + "元"));
                findViewById(R.id.cl_alipay).setOnClickListener(clickListener);
                findViewById(R.id.cl_wechat).setOnClickListener(clickListener);
            }else if ("0".equals(moneyType)){
                findViewById(R.id.cl_rmb).setVisibility(View.GONE);
                findViewById(R.id.cl_kabi).setVisibility(View.VISIBLE);

                TextView tv_price_kabi = findViewById(R.id.tv_price_kabi);
                tv_price_kabi.setText(price + "咖币");

                TextView tv_call_num = findViewById(R.id.tv_call_num);
                // The phone number comes from the logged-in user singleton and is wrapped in a
                // colored span that Html.fromHtml turns into styled text.
                tv_call_num.setText(Html.fromHtml("请验证手机号码： " + "<span style='color:#87CEFA;'>" + UserLoginInfo.getInstance().getCallNum() + "</span>"));

                et_verification_code = findViewById(R.id.et_verification_code);
                btn_verification_code = findViewById(R.id.btn_verification_code);
                btn_verification_code.setOnClickListener(clickListener);
            }
            findViewById(R.id.v_close).setOnClickListener(clickListener);
            findViewById(R.id.btn_pay).setOnClickListener(clickListener);

            TextView tv_pay_desc = findViewById(R.id.tv_pay_desc);
            // The description comes from the "shelves_explain" dictionary entry through a
            // callback. Only the first data item is used, and a null bean or empty data leaves
            // tv_pay_desc unchanged. API 24 and newer use the fromHtml overload with flags; older
            // devices use the single-argument form.
            DictionariesManage.getInstance().getDictionariesText("shelves_explain", bean -> {
                if (bean != null) {
                    if (bean.getData() != null && bean.getData().size() >= 1) {
                        String dict_value = ((DictBean.DataBean) bean.getData().get(0)).getDict_value().trim();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv_pay_desc.setText(Html.fromHtml(dict_value, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            tv_pay_desc.setText(Html.fromHtml(dict_value));
                        }
                    }
                }
            });
        }

        private String mUserId;
        private String shelvesId;
        private String price;
        private String moneyType;
        /**
         * The default matches the value the cl_alipay row sets, so the cash path has a payType
         * even if no row is tapped.
         */
        private String currPayType = "alipay";

        /**
         * Colors the characters from index 2 up to, but not including, the last one, which is
         * everything between a two-character prefix and a one-character suffix. For "金额¥9.9元"
         * (length 7), indices 2 to 5 ("¥9.9") turn red. The string needs at least 3 characters for
         * the range to be valid.
         */
        private SpannableString getClickableSpan(String str) {
            SpannableString span = new SpannableString(str);
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_FE6969)), 2, str.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return span;
        }

        /**
         * The Timer and its task are kept so that a new code request can cancel the previous
         * countdown before it starts another.
         */
        private Timer timer;
        private TimerTask timerTask;

        private View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_pay:
                    if ("1".equals(moneyType)) {
                        String userId = UserLoginInfo.getInstance().getUserId();
                        // The URL carries the logged-in user's id rather than mUserId, plus
                        // shelvesId and currPayType. Payment is completed in the web page, and
                        // this dialog is not dismissed here.
                        String url = MyUtils.getDomainName() + "/h5/index.php?m=pay&a=purchaseSubAccount&userid=" + userId + "&shelvesId=" + shelvesId + "&payType=" + currPayType;
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("request_url", url);
                        intent.putExtra("page_title", "充值");
                        startActivity(intent);
                    }else if ("0".equals(moneyType)){
                        // A blank code only shows a toast. Otherwise buy is sent with both the
                        // logged-in id and mUserId, and the reply comes back through buyResult.
                        String code = et_verification_code.getText().toString().trim();
                        if (code == null || "".equals(code)) {
                            ToastUtil.showToast(getContext(), "请输入验证码");
                        }else {
                            showLoading();
                            verificationPresenter.buy(UserLoginInfo.getInstance().getUserId(), mUserId, shelvesId, price, code);
                        }
                    }
                    break;
                case R.id.cl_alipay:
                    currPayType = "alipay";
                    cb_alipay.setChecked(true);
                    cb_wechat.setChecked(false);
                    break;
                case R.id.cl_wechat:
                    currPayType = "weixin";
                    cb_wechat.setChecked(true);
                    cb_alipay.setChecked(false);
                    break;
                case R.id.btn_verification_code:
                    // The button is disabled at once, before the first tick, so further taps are
                    // ignored until the countdown re-enables it.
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
                            // TimerTask runs on the Timer's background thread, so it only posts a
                            // message and the Handler changes the button on its own thread.
                            timerHandler.sendEmptyMessage(0);
                        }
                    };
                    // With a delay of 0, the first tick shows 120 immediately. After that there is
                    // one tick per second, and the 121st tick, about 120 seconds later, reaches
                    // the reset branch.
                    timer.schedule(timerTask, 0, 1000);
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
         * Centered gravities replace the bottom slide animation set in the constructor with a
         * scale animation; other gravities keep the current animation.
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
         * presenter, timer, task and handler references.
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
         * Error code 2019 keeps the dialog open with a toast asking the user to re-enter the code,
         * so they can retry. Success and every other error close the dialog and then notify the
         * listener.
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
