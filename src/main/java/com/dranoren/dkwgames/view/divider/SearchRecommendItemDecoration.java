/*
 * Puts a gap of space pixels before every item but the first of a horizontal RecyclerView, so the
 * row starts flush at its edge.
 */
package com.dranoren.dkwgames.view.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表项之间的间距：除第一项外左边留 space 像素
 */
public class SearchRecommendItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SearchRecommendItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0, and a view with no adapter position (-1), keep the left offset the rect
        // arrives with, so no gap is placed before them.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
