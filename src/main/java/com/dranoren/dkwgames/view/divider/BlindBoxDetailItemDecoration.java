/*
 * Spaces grid cells so the gap between neighbours is always spacing and each column gives up about
 * the same width; the widths are exact when spacing is a multiple of spanCount. Every row after
 * the first also gets spacing on top.
 */
package com.dranoren.dkwgames.view.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列与列、行与行之间都留出 spacing 像素，左右两边不留，每列宽度一致
 */
public class BlindBoxDetailItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public BlindBoxDetailItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // 每列分到的左右间距之和相同，列宽才一致
        outRect.left = column * spacing / spanCount;
        // Example with spanCount 3 and spacing 30: columns get left/right of 0/20, 10/10 and 20/0,
        // so each cell loses 20 and every gap is 30. With spacing 10 the cells get 0/7, 3/4 and
        // 6/0, so integer division can make the totals differ by 1.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
