/*
 * Shows the rebate rules from the rebate_rules string array, one plain TextView per entry, and
 * closes on any click from its three registered views.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.SizeUtils;

/**
 * 充值返利说明：逐条列出返利规则
 */
public final class MessageBellGameRebateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_message_bell_game_rebate);
            LinearLayout ll_content = findViewById(R.id.ll_content);
            // An empty array leaves ll_content with no children, and the buttons still work.
            for (String rule : activity.getResources().getStringArray(R.array.rebate_rules)) {
                TextView textView = new TextView(activity);
                textView.setText(rule);
                textView.setTextSize(14);
                textView.setTextColor(0xFF333333);
                // 4dp of top and bottom padding, converted to pixels, separates consecutive rules.
                textView.setPadding(0, SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
                ll_content.addView(textView);
            }
            setOnClickListener(findViewById(R.id.btn_confirm), findViewById(R.id.iv_close), findViewById(R.id.tv_close));
        }

        @Override
        public void onClick(View view) {
            // Every registered view only closes the dialog, so no id check is needed.
            dismiss();
        }
    }
}
