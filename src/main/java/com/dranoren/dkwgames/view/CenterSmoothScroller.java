/*
 * LinearSmoothScroller whose calculateDtToFit returns the offset that puts the target view's
 * center on the list's center, ignoring snapPreference.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动到目标项并让它停在列表中间
 */
public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    /**
     * Example: a box of 0..1000 and a view at 100..300 give 500 − 200 = 300, so the view moves 300
     * px.
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // 目标项中心与列表中心的距离
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
