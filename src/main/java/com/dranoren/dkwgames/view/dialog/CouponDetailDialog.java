/*
 * Builds a dialog that shows the coupon usage text passed to the constructor and closes when the
 * tv_known view is clicked.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dranoren.dkwgames.R;

/**
 * 代金券使用说明
 */
public final class CouponDetailDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Activity activity, String details) {
            super(activity);
            setContentView(R.layout.dialog_coupon_detail);
            setAnimStyle(R.style.ScaleAnimStyle);

            TextView tv_coupon_details = findViewById(R.id.tv_coupon_details);
            tv_coupon_details.setText(details);
            // tv_known is the only view registered here, and onClick dismisses only for that id,
            // so any other view routed to onClick is ignored.
            setOnClickListener(findViewById(R.id.tv_known));
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_known) {
                dismiss();
            }
        }
    }
}
