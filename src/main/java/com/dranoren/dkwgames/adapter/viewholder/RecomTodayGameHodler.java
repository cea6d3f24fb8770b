/*
 * Keeps the row's root view in a public field, the same object as itemView, for the adapter to
 * use.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 今日推荐游戏的一行；view 为该行的根视图（适配器在上面存放位置标记）
 */
public class RecomTodayGameHodler extends RecyclerView.ViewHolder {

    public View view;

    public RecomTodayGameHodler(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
    }
}
