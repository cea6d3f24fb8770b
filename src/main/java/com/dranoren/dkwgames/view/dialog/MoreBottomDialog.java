/*
 * Builds a bottom-anchored list with one text row per entry in items. Tapping a row closes the
 * dialog and reports the row's index and text; the cancel view only closes it.
 */
package com.dranoren.dkwgames.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.dkwgames.R;

/**
 * 底部“更多”操作列表：每项一行文字，点击回调其序号后关闭，最下面是取消
 */
public final class MoreBottomDialog {

    public interface OnItemListener {
        void onItem(int position, String text);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context, String[] items, OnItemListener listener) {
            super(context);
            setContentView(R.layout.dialog_more_bottom);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);

            LinearLayout llItems = findViewById(R.id.ll_items);
            for (int i = 0; i < items.length; i++) {
                TextView item = (TextView) View.inflate(context, R.layout.item_more_bottom, null);
                item.setText(items[i]);
                // The loop index is copied into a final local so each lambda keeps its own value;
                // for example, the third row always reports 2.
                final int position = i;
                item.setOnClickListener(view -> {
                    // The dialog closes before the listener runs.
                    dismiss();
                    listener.onItem(position, items[position]);
                });
                // Rows stretch to full width, and their height wraps the text.
                llItems.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            setOnClickListener(findViewById(R.id.tv_cancel));
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_cancel) {
                dismiss();
            }
        }
    }
}
