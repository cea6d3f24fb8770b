/*
 * PopupWindow base whose constructor sizes the window to its content and makes it focusable with a
 * transparent background, so subclasses only supply the content view.
 */
package com.dranoren.dkwgames.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出菜单基类：内容自适应大小，点击外部或返回键关闭
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView) {
        // The final true makes the window focusable, which lets it receive key events such as
        // back.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
