/*
 * Builds a general message dialog in two steps: it inflates an outer frame layout, then places a
 * caller-chosen content layout inside the frame's fl_dialog_content. Setters change the title,
 * message, button text and animation, and each returns the builder for chaining. The second
 * setMessage overload turns pairs of character offsets into link spans that open the agreement or
 * policy page in a web activity. Either button dismisses the dialog and then reports to the
 * OnListener, whose cancel method is optional.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.net.HttpConstants;

/**
 * 消息对话框：外框布局（标题、按钮）+ 内容布局（tv_message）
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener listener;
        private final TextView tvTitle;
        private final TextView tvMessage;
        private final TextView tvCancel;
        private final TextView tvConfirm;

        /**
         * @param dialogLayout  外框布局（如 R.layout.dialog_common）
         * @param messageLayout 内容布局，放入外框的 fl_dialog_content
         */
        public Builder(Context context, int dialogLayout, int messageLayout) {
            super(context);
            setContentView(dialogLayout);
            setAnimStyle(R.style.ScaleAnimStyle);

            FrameLayout flContent = findViewById(R.id.fl_dialog_content);
            // attachToRoot true adds the content layout into flContent right away, which is why
            // tv_message is looked up only after this call.
            LayoutInflater.from(context).inflate(messageLayout, flContent, true);

            tvTitle = findViewById(R.id.tv_dialog_title);
            // tv_message belongs to the content layout, not the frame, so every messageLayout
            // passed in is expected to define that id.
            tvMessage = findViewById(R.id.tv_message);
            tvCancel = findViewById(R.id.tv_dialog_cancel);
            tvConfirm = findViewById(R.id.tv_dialog_confirm);
            setOnClickListener(tvCancel, tvConfirm);
        }

        /**
         * 自定义动画，-1 为不要动画
         */
        public Builder setCustomAnimStyle(int animStyle) {
            // -1 becomes 0 before it reaches setAnimStyle; every other value passes through
            // unchanged.
            return setAnimStyle(animStyle == -1 ? 0 : animStyle);
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            tvMessage.setText(message);
            return this;
        }

        /**
         * 内容中按 [start, end) 成对给出的区间高亮并可点击：第一段打开用户协议，第二段打开隐私政策
         */
        public Builder setMessage(Context context, String message, int... ranges) {
            SpannableString span = new SpannableString(message);
            // Offsets are read in pairs. With an odd count the last value is ignored; for example,
            // {2, 6, 9, 13, 20} links 2–6 and 9–13 only.
            for (int i = 0; i + 1 < ranges.length; i += 2) {
                // Only the first pair (i == 0) opens the user agreement; the second and every
                // later pair open the privacy policy.
                boolean agreement = i == 0;
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent();
                        intent.setClassName(context, "com.dranoren.dkwgames.activity.WebviewActivity");
                        intent.putExtra("request_url", agreement ? HttpConstants.URL_AGREEMENT : HttpConstants.URL_POLICY);
                        intent.putExtra("page_title", agreement ? "用户协议" : "隐私政策");
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The link colour comes from dialog_link_text, and the default underline
                        // is turned off.
                        ds.setColor(getColor(R.color.dialog_link_text));
                        ds.setUnderlineText(false);
                    }
                }, ranges[i], ranges[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvMessage.setText(span);
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            return this;
        }

        /**
         * 确定按钮文本
         */
        public Builder setConfirm(String text) {
            tvConfirm.setText(text);
            return this;
        }

        /**
         * 取消按钮文本，传空串时只留确定按钮
         */
        public Builder setCancel(String text) {
            tvCancel.setText(text);
            // isEmpty treats null and "" alike, so either value hides the cancel button.
            tvCancel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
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
                // getDialog is called after dismiss, so the listener gets the dialog instance
                // after it has closed.
                listener.onConfirm(getDialog());
            } else if (view == tvCancel) {
                listener.onCancel(getDialog());
            }
        }
    }

    /**
     * onCancel has an empty default, so callers only have to implement onConfirm.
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
