/*
 * ClickableSpan that forwards clicks to a View.OnClickListener and draws its text without an
 * underline.
 */
package com.dranoren.dkwgames.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击文字：点击交给监听，不显示下划线，颜色由调用方另行设置
 */
public class MyClickableSpan extends ClickableSpan {

    private final View.OnClickListener listener;

    public MyClickableSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super leaves the paint color as it is, so the span keeps the text's own
        // color instead of the link color.
        ds.setUnderlineText(false);
    }
}
