/*
 * EditText that shows a clear icon as its right compound drawable only while it is enabled,
 * focused and non-empty, and clears the text when a touch ends on that icon. refreshClearIcon
 * holds the visibility rule. It is re-evaluated on focus change, on setEnabled, and on each text
 * change through the view's own TextWatcher. onTouchEvent acts only while the right drawable is
 * present.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.dranoren.dkwgames.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时在右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set once here;
        // without bounds the icon would not be drawn.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        // The icon starts hidden because focus and text have not yet met the rule.
        setClearIconVisible(false);
    }

    /**
     * 显示或隐藏右侧清除图标，其余三个方向的图标保持不变
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right slot; left (0), top (1) and bottom (3) are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    private void refreshClearIcon() {
        setClearIconVisible(isEnabled() && hasFocus() && length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        refreshClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // 不可编辑时不显示清除图标
        refreshClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起点落在清除图标上时清空内容
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is only horizontal. Example: width 600, paddingRight 20 and icon width
            // 40 mean a touch ending at x 540..580 clears the text.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // setText("") triggers onTextChanged, which hides the icon. Returning true keeps
                // the superclass from handling this touch.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        refreshClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
