/*
 * Spaces a grid with a single value. The left/right offsets split space so neighbours are always
 * space apart and each column loses about the same width, exactly when space is a multiple of
 * spanCount. Every row after the first also gets space on top.
 */
package com.dranoren.dkwgames.view.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列与列、行与行之间留 space 像素，四周不留
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public GridSpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // 每列分到的左右间距之和相同，列宽一致
        outRect.left = column * space / spanCount;
        // Example with spanCount 2 and space 10: column 0 gets left 0 and right 5, column 1 gets
        // left 5 and right 0, so the gap is 10.
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
