/*
 * TextView that acts as a dropdown. setAdapter builds a ListView inside a focusable PopupWindow,
 * and a click on the view calls showPop to open it below itself at the view's width. Item clicks
 * are forwarded to the listener given to setOnItemSelectedListener; they do not close the popup,
 * and callers use dismissPop for that. OnShowListener receives true from showPop and false from
 * the popup's dismiss listener, so every kind of dismissal reports closing. Until setAdapter is
 * called, clicks do nothing.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dranoren.dkwgames.adapter.CustomSpinnerAdapter;

/**
 * 下拉选择框：显示当前选项（setHint），点击后在下方弹出选项列表
 */
public class CustomSpinner extends AppCompatTextView {

    /**
     * 下拉列表弹出（true）或收起（false）
     */
    public interface OnShowListener {
        /**
         * Boolean is boxed here, so callers receive an object rather than a primitive.
         */
        void isShow(Boolean isShow);
    }

    private PopupWindow popupWindow;
    private ListView listView;
    private AdapterView.OnItemClickListener onItemClickListener;
    private OnShowListener onShowListener;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHintTextColor(Color.parseColor("#333333"));
        setOnClickListener(v -> showPop());
    }

    /**
     * 设置选项列表与弹窗背景色（颜色资源）
     */
    public void setAdapter(CustomSpinnerAdapter adapter, int backgroundColorRes) {
        listView = new ListView(getContext());
        listView.setAdapter(adapter);
        // The listener field is read at click time, so setOnItemSelectedListener works whether it
        // is called before or after setAdapter.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        // Each call to setAdapter builds a new ListView and PopupWindow, replacing the previous
        // ones.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), backgroundColorRes)));
        popupWindow.setOutsideTouchable(true);
        // This fires for any dismissal, including outside touches, back and dismissPop, so
        // onShowListener hears false in each case.
        popupWindow.setOnDismissListener(() -> {
            if (onShowListener != null) {
                onShowListener.isShow(false);
            }
        });
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
    }

    private void showPop() {
        // No popup yet, or one already open, means no second show and no duplicate true callback.
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        // Before layout the width is 0, so the popup falls back to wrapping its content.
        popupWindow.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
        if (onShowListener != null) {
            onShowListener.isShow(true);
        }
    }

    /**
     * 收起下拉列表
     */
    public void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
