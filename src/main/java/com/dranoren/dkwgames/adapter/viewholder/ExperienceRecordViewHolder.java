/*
 * Looks up the views of one experience record row once, in the constructor, and exposes them as
 * public fields. The adapter fills them and chooses between the record card (cv_content) and the
 * empty-state block (ll_null). The holder itself sets no text and no listeners.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;

/**
 * 经验记录的一行（item_experience_record）：记录卡片，或无记录时的空白提示
 */
public class ExperienceRecordViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout ll_item;
    public CardView cv_content;
    public LinearLayout ll_null;
    public ImageView iv_icon;
    public TextView tv_title;
    public TextView tv_sub_title;
    public TextView tv_experience;
    public TextView btn_get;

    public ExperienceRecordViewHolder(View itemView) {
        super(itemView);
        ll_item = itemView.findViewById(R.id.ll_item);
        cv_content = itemView.findViewById(R.id.cv_content);
        ll_null = itemView.findViewById(R.id.ll_null);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_sub_title = itemView.findViewById(R.id.tv_sub_title);
        tv_experience = itemView.findViewById(R.id.tv_experience);
        btn_get = itemView.findViewById(R.id.btn_get);
    }
}
