/*
 * Adds a gap to the right of each item of a horizontal RecyclerView except the adapter's last one,
 * so gaps fall only between items.
 */
package com.dranoren.dkwgames.view.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表项之间的间距：除最后一项外，每一项右侧留出 space 像素
 */
public class RightItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RightItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items and space 8, positions 0 to 3 get 8 px on the right and position 4 gets 0;
        // with no adapter, count is 0, so only a view at position -1 would get 0.
        outRect.right = position == count - 1 ? 0 : space;
    }
}
