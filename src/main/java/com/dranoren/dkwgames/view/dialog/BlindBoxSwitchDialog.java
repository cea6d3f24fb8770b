/*
 * Builds the rune-exchange dialog by inflating an outer frame layout and placing the content
 * layout inside its fl_dialog_content slot. Each setter writes its label at once and appends the
 * rune name stored by setRuneType. The tips line is built in setRuneType and again in show, using
 * the latest shortfall and the currency that matches the rune kind. Confirm and cancel taps
 * dismiss the dialog and are then reported to the listener.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dranoren.dkwgames.R;

/**
 * 符石不足时的兑换抽奖对话框：显示所需、持有与还差的符石，确认后用平台币（金符石）或咖币（银符石）补足差额再抽奖
 */
public final class BlindBoxSwitchDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener listener;
        private final TextView tvTitle;
        private final TextView tvCancel;
        private final TextView tvConfirm;
        private final TextView tvRuneNum;
        private final TextView tvPayNum;
        private final TextView tvPayNeed;
        private final TextView tvPayTips;
        /**
         * Starts empty, so setRuneNum, setPayNum and setPayNeed called before setRuneType print
         * their numbers without a rune name.
         */
        private String runeType = "";
        private String payNeed = "";

        /**
         * @param dialogLayout  外框布局（如 R.layout.dialog_common）
         * @param contentLayout 内容布局（R.layout.layout_rune_switch），放入外框的 fl_dialog_content
         */
        public Builder(Context context, int dialogLayout, int contentLayout) {
            super(context);
            setContentView(dialogLayout);
            setAnimStyle(R.style.ScaleAnimStyle);

            FrameLayout flContent = findViewById(R.id.fl_dialog_content);
            // The content must be attached to the frame before the lookups below, because those
            // ids live in the inner layout.
            LayoutInflater.from(context).inflate(contentLayout, flContent, true);

            tvTitle = findViewById(R.id.tv_dialog_title);
            tvCancel = findViewById(R.id.tv_dialog_cancel);
            tvConfirm = findViewById(R.id.tv_dialog_confirm);
            tvRuneNum = findViewById(R.id.tv_rune_num);
            tvPayNum = findViewById(R.id.tv_pay_num);
            tvPayNeed = findViewById(R.id.tv_pay_need);
            tvPayTips = findViewById(R.id.tv_pay_tips);
            setOnClickListener(tvCancel, tvConfirm);
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            return this;
        }

        /**
         * 符石种类：R.string.gb_rune_gold / R.string.gb_rune_silver
         */
        public Builder setRuneType(@StringRes int runeTypeRes) {
            runeType = getString(runeTypeRes);
            // Gold runes map to 平台币 and any other resource id maps to 咖币; the tips built here may
            // still lack the shortfall, which show adds later.
            updateTips(runeTypeRes == R.string.gb_rune_gold ? "平台币" : "咖币");
            return this;
        }

        /**
         * 本次抽奖所需符石
         */
        public Builder setRuneNum(String runeNum) {
            tvRuneNum.setText("本次抽奖需要：" + runeNum + runeType);
            return this;
        }

        /**
         * 当前持有的符石
         */
        public Builder setPayNum(String payNum) {
            tvPayNum.setText("当前持有：" + payNum + runeType);
            return this;
        }

        /**
         * 还差的符石
         */
        public Builder setPayNeed(String payNeed) {
            this.payNeed = payNeed;
            tvPayNeed.setText("还差：" + payNeed + runeType);
            return this;
        }

        private void updateTips(String currency) {
            // A null or empty payNeed is left out of the sentence; for example, payNeed "20" with
            // 平台币 gives 确认后将消耗20平台币兑换差额, followed by the rune name and the one-to-one rate.
            tvPayTips.setText("确认后将消耗" + (TextUtils.isEmpty(payNeed) ? "" : payNeed) + currency
                    + "兑换差额" + runeType + "并抽奖（1" + currency + " = 1" + runeType + "）");
        }

        public Builder setConfirm(String text) {
            tvConfirm.setText(text);
            return this;
        }

        public Builder setCancel(String text) {
            tvCancel.setText(text);
            // An empty or null label hides the cancel button entirely.
            tvCancel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void show() {
            // Building the tips again here picks up a setPayNeed made after setRuneType; the
            // currency is chosen by comparing the stored name with the gold string, so an unset
            // type gives 咖币.
            updateTips(runeType.equals(getString(R.string.gb_rune_gold)) ? "平台币" : "咖币");
            super.show();
        }

        @Override
        public void onClick(View view) {
            // Every tap closes the dialog first; without a listener nothing else happens.
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == tvConfirm) {
                listener.onConfirm(getDialog());
            } else if (view == tvCancel) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
