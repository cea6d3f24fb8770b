/*
 * Row-tap callback; the receiver gets the tapped view and its position and looks up the row data
 * itself.
 */
package com.dranoren.dkwgames.listener;

import android.view.View;

/**
 * RecyclerView 列表项点击；position 为该项在列表中的位置
 */
public interface OnRcClickListener {

    void onItemClick(View view, int position);
}
