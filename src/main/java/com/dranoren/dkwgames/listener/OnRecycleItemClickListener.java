/*
 * Tap and long-press callbacks for list rows; each passes the view, the position and the row data.
 */
package com.dranoren.dkwgames.listener;

import android.view.View;

/**
 * RecyclerView 列表项的点击与长按；data 为该项的数据或调用方约定的标记
 */
public interface OnRecycleItemClickListener {

    void onItemClick(View view, int position, Object data);

    void onLongItenClick(View view, int position, Object data);
}
