/*
 * Sets per-cell grid offsets. Horizontal spacing is split so neighbouring cells always sit
 * horizontalSpacing apart and each column loses about the same width. Vertical spacing goes above
 * every row except the first.
 */
package com.dranoren.dkwgames.view.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：同一行的格子之间留 horizontalSpacing，行与行之间留 verticalSpacing，四周不留
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position keeps its offsets unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // 每格分摊同样多的横向间距，列宽保持一致
        outRect.left = column * horizontalSpacing / spanCount;
        // Example with spanCount 4 and horizontalSpacing 12: left is 0, 3, 6, 9 and right is 9, 6,
        // 3, 0, so each cell is 9 px narrower and each gap is 12.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Unlike the other two grid decorations, top is also set explicitly to 0 for the first
        // row.
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}
