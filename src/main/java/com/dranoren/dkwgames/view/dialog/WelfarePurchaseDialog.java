/*
 * Builds a bottom-sheet purchase dialog for a welfare card, set up entirely in the Builder
 * constructor from card type, card id, price and money type. Money type 1 shows the RMB price and
 * a choice of payment method, and money type 0 shows the coin price. An RMB payment opens a
 * WebviewActivity on a pay URL that carries the chosen method. The Builder also attaches itself as
 * the VerificationView of a VerificationPresenter; among those callbacks, buyResult dismisses the
 * dialog and reports through PurchaseListener. Each card description ends in a tappable phrase
 * that opens a second message dialog.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import com.dranoren.dkwgames.view.MyClickableSpan;

import java.util.Timer;
import java.util.TimerTask;

public final class WelfarePurchaseDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements VerificationView {

        /**
         * Receives true after a successful purchase and false after any failure except a wrong
         * verification code; it is called only from buyResult.
         */
        public interface PurchaseListener {
            void purchaseResult(Boolean success);
        }

        private Context context;

        private CheckBox cb_alipay;
        private CheckBox cb_wechat;
        /**
         * Sent as the payType query parameter; the two method rows switch it between alipay and
         * weixin.
         */
        private String currPayType = "alipay";

        private EditText et_verification_code;
        private Button btn_verification_code;
        private String welfareCardType;
        private String cardId;
        private String price;
        private String moneyType;
        private PurchaseListener listener;

        public Builder(Activity activity, String welfareCardType, String cardId, String price, String moneyType,
                       PurchaseListener listener) {
            super(activity);

            this.context = activity;
            this.welfareCardType = welfareCardType;
            this.cardId = cardId;
            this.price = price;
            this.moneyType = moneyType;
            this.listener = listener;

            // The content view is set first, so the findViewById calls below can find their views.
            setContentView(R.layout.dialog_purchase);
            setAnimStyle(R.style.BottomAnimStyle);
            // Goes through the overridden setGravity; BOTTOM keeps the bottom animation set just
            // above.
            setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(false);

            // Only the values 1 and 0 are handled; any other value leaves both sections as the
            // layout defines them.
            if ("1".equals(moneyType)) {
                findViewById(R.id.cl_rmb).setVisibility(View.VISIBLE);
                findViewById(R.id.cl_kabi).setVisibility(View.GONE);
            } else if ("0".equals(moneyType)) {
                findViewById(R.id.cl_rmb).setVisibility(View.GONE);
                findViewById(R.id.cl_kabi).setVisibility(View.VISIBLE);
            }

            // 返回
            findViewById(R.id.v_close).setOnClickListener(clickListener);
            // 支付
            findViewById(R.id.btn_pay).setOnClickListener(clickListener);

            // 支付宝选择
            cb_alipay = findViewById(R.id.cb_alipay);
            cb_wechat = findViewById(R.id.cb_wechat);

            TextView tv_price_rmb = findViewById(R.id.tv_price_rmb);
            tv_price_rmb.setText(getClickableSpan("金额¥" + price + "元"));

            findViewById(R.id.cl_alipay).setOnClickListener(clickListener);
            findViewById(R.id.cl_wechat).setOnClickListener(clickListener);

            TextView tv_price_kabi = findViewById(R.id.tv_price_kabi);
            tv_price_kabi.setText(price + "咖币");

            String callNum = UserLoginInfo.getInstance().getCallNum();
            TextView tv_call_num = findViewById(R.id.tv_call_num);
            // The phone number is wrapped in an HTML span, so it shows in orange.
            tv_call_num.setText(Html.fromHtml("请验证手机号码： <span style='color:#FF8D44;'>" + callNum + "</span>"));

            et_verification_code = findViewById(R.id.et_verification_code);

            btn_verification_code = findViewById(R.id.btn_verification_code);
            btn_verification_code.setOnClickListener(clickListener);

            TextView tv_pay_desc = findViewById(R.id.tv_pay_desc);
            // Card type 1 gets the four-line value-card text, and every other type gets the
            // five-line weekly/monthly text; both end in the seven-character link phrase that
            // getClickableSpan relies on.
            if ("1".equals(welfareCardType)) {
                tv_pay_desc.setLines(4);
                tv_pay_desc.setText(getClickableSpan(tv_pay_desc, "超值卡：\n" +
                        "开启后，在有效期内，系统每日会自动发放奖励到您的账户中\n" +
                        "查看不可用名单"));
            } else {
                tv_pay_desc.setLines(5);
                tv_pay_desc.setText(getClickableSpan(tv_pay_desc, "周/月卡说明：\n" +
                        "开卡后，在购买期限内，每日登陆获得一张满6元减6元无门槛代金券，" +
                        "可通过“我的卡券”处查看（有效期一天）\n" +
                        "查看不可用名单"));
            }

            // The presenter keeps this Builder as its view, so its results come back through the
            // callbacks at the end of the class.
            verificationPresenter = new VerificationPresenter();
            verificationPresenter.attachView(this);
        }

        /**
         * Makes the last seven characters clickable and blue; that is exactly the closing 查看不可用名单
         * phrase, whose tap opens showPermissionDialog. A string shorter than seven characters
         * would make setSpan throw.
         */
        private SpannableString getClickableSpan(TextView tv_pay_desc, String str) {
            SpannableString spannableString = new SpannableString(str);

            MyClickableSpan clickableSpan = new MyClickableSpan((v) -> {
                showPermissionDialog();
            });

            //设置部分文字点击事件
            spannableString.setSpan(clickableSpan, str.length() - 7, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // 设置部分文字颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gb_blue));
            spannableString.setSpan(foregroundColorSpan, str.length() - 7, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            //文字可点击，要添加这句话
            tv_pay_desc.setMovementMethod(LinkMovementMethod.getInstance());
            //去除点击时的 默认的高亮
            tv_pay_desc.setHighlightColor(Color.TRANSPARENT);

            return spannableString;
        }

        private SpannableString getClickableSpan(String str) {
            SpannableString spannableString = new SpannableString(str);

            // 设置部分文字颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_FE6969));
            // Example: price 30 gives 金额¥30元, and the span from index 2 to length-1 colors ¥30 but
            // not the trailing 元.
            spannableString.setSpan(foregroundColorSpan, 2, str.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * Opened from the link phrase; both buttons only close the dialog, and the cancel label is
         * set to an empty string.
         */
        private void showPermissionDialog() {
            // 不可用名单弹窗
            new MessageDialog.Builder(context, R.layout.dialog_common, R.layout.message_dialog)
                    .setTitle("不可用名单")
                    .setMessage("下列游戏不适用于该代金券：\n" +
                            "暂无！")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setConfirm("我知道了")
                    .setCancel("")
                    .setCancelable(true)
                    .show();
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        /**
         * Centered gravities switch to the scale animation; any other gravity keeps the animation
         * already set.
         */
        @Override
        public Builder setGravity(int gravity) {
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(R.style.ScaleAnimStyle);
            }
            return super.setGravity(gravity);
        }

        /**
         * Assigned by a field initializer, which runs before the constructor body, so it is
         * already non-null when the constructor registers it.
         */
        private View.OnClickListener clickListener = view -> {
            switch (view.getId()) {
                case R.id.v_close: // 返回
                    dismiss();
                    break;
                case R.id.btn_pay: // 支付
                    // Only RMB purchases act here; with money type 0 the pay button does nothing
                    // in this listener.
                    if ("1".equals(moneyType)) { // 人民币购买
                        String userId = UserLoginInfo.getInstance().getUserId();
                        // userId, cardId and the chosen currPayType are appended as query
                        // parameters to the pay page on the app's domain.
                        String url = MyUtils.getDomainName() + "/h5/index.php?m=pay&a=purchaseWelfareCard&userId=" +
                                userId + "&cardId=" + cardId + "&payType=" + currPayType;

                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("request_url", url);
                        intent.putExtra("page_title", "充值");
                        startActivity(intent);
                    }
                    break;
                case R.id.cl_alipay: // 支付宝支付
                    currPayType = "alipay";
                    // The two check boxes are kept mutually exclusive here, together with
                    // currPayType.
                    cb_alipay.setChecked(true);
                    cb_wechat.setChecked(false);
                    break;
                case R.id.cl_wechat: // 微信支付
                    currPayType = "weixin";
                    cb_wechat.setChecked(true);
                    cb_alipay.setChecked(false);
                    break;
            }
        };

        private int time = 120;
        private VerificationPresenter verificationPresenter;
        private Timer timer;
        private TimerTask timerTask;

        @Override
        public void showLoading() {

        }

        @Override
        public void dimissLoading() {

        }

        @Override
        public void getVerificationCodeResult(boolean success) {

        }

        @Override
        public void buyVerification(String msg) {

        }

        @Override
        public void buyResult(boolean success, int result, String msg) {
            // A failure with result 2019 keeps the dialog open and shows a wrong-code toast so the
            // user can try again; any other failure closes it and reports false.
            dimissLoading();
            if (success) {
                dismiss();
                listener.purchaseResult(true);
            } else {
                if (result == 2019) {
                    ToastUtil.showToast(context, "验证码错误，请重新输入");
                } else {
                    dismiss();
                    listener.purchaseResult(false);
                }
            }
        }

        @Override
        public void sellVerification(String msg) {
            
        }

        @Override
        public void sellResult(boolean result, int userPropId) {

        }

        @Override
        public void httpError(boolean isNetError) {

        }

        @Override
        public int getScreenWidth() {
            return 0;
        }

        @Override
        public int getScreenHeight() {
            return 0;
        }
    }
}
