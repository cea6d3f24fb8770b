/*
 * Adds space pixels below each item of a vertical list; the two-argument constructor can leave out
 * the gap under the adapter's last item so the list ends flush.
 */
package com.dranoren.dkwgames.view.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的间距：每一项下方留出 space 像素；lastSpace 为 false 时最后一项下方不留
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean lastSpace;

    public SpaceItemDecoration(int space) {
        // Keeps the gap under the last item as well.
        this(space, true);
    }

    public SpaceItemDecoration(int space, boolean lastSpace) {
        this.space = space;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With lastSpace false and 3 items, positions 0 and 1 get space below and position 2 gets
        // 0; a missing adapter gives count 0, so only position -1 would match.
        if (!lastSpace && position == count - 1) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = space;
        }
    }
}
