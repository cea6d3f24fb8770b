/*
 * Builds a prompt dialog with an icon above the text. The constructor fills in the title, the
 * content rendered as HTML and both button labels. setTopIcon and setListener are chained
 * afterwards. Either button dismisses the dialog first and then calls the matching OnListener
 * method.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;

/**
 * 顶部带图标的提示框：标题、HTML 内容、确定/取消按钮
 */
public final class PromptIconTopDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener listener;
        private final ImageView ivIcon;
        private final TextView tvCancel;
        private final TextView tvConfirm;

        /**
         * @param content 内容，按 HTML 显示
         * @param cancel  取消按钮文本，空串时只留确定按钮
         */
        public Builder(Context context, String title, String content, String confirm, String cancel) {
            super(context);
            setContentView(R.layout.dialog_prompt_icon_top);
            setAnimStyle(R.style.ScaleAnimStyle);

            ivIcon = findViewById(R.id.iv_prompt_icon);
            TextView tvTitle = findViewById(R.id.tv_prompt_title);
            TextView tvContent = findViewById(R.id.tv_prompt_content);
            tvCancel = findViewById(R.id.tv_prompt_cancel);
            tvConfirm = findViewById(R.id.tv_prompt_confirm);

            tvTitle.setText(title);
            // Html.fromHtml turns the markup in content into styled text instead of showing the
            // tags literally.
            tvContent.setText(Html.fromHtml(content));
            tvConfirm.setText(confirm);
            tvCancel.setText(cancel);
            // A null or empty cancel hides that button, which leaves confirm as the only one.
            tvCancel.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
            setOnClickListener(tvCancel, tvConfirm);
        }

        /**
         * 顶部图标
         */
        public Builder setTopIcon(int drawableId) {
            // Until this is called, the icon is whatever dialog_prompt_icon_top defines for
            // iv_prompt_icon.
            ivIcon.setImageResource(drawableId);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // 点击任一按钮先关闭对话框，再回调
            dismiss();
            if (view == tvConfirm) {
                // The listener receives the dialog from getDialog after it has already been
                // dismissed.
                listener.onConfirm(getDialog());
            } else if (view == tvCancel) {
                listener.onCancel(getDialog());
            }
        }
    }

    /**
     * Has the same shape as MessageDialog.OnListener but is a separate type; onCancel defaults to
     * doing nothing.
     */
    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
