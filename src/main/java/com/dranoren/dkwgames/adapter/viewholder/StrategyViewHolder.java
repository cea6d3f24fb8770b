/*
 * Holds the views for one strategy list row. The constructor looks up either the first-row set of
 * views or the regular-row set, chosen by isFirst, so the fields of the other set stay null. Only
 * the first-row image gets the iPad height adaptation.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.utils.IPadUtils;

public class StrategyViewHolder extends RecyclerView.ViewHolder {

    public CardView cv_strategy;

    public TextView tv_null;

    public ImageView first_img;

    public TextView tv_first_strategy_name;

    public TextView tv_date;

    public TextView tv_strategy_title;

    public TextView tv_strategy_time;

    public ImageView img_strategy;

    public TextView tv_mini_strategy_detail;

    /**
     * isFirst must match the inflated layout, because only that variant's ids are looked up.
     */
    public StrategyViewHolder(View itemView, boolean isFirst) {
        super(itemView);

        if (isFirst) {

            cv_strategy = itemView.findViewById(R.id.cv_strategy);
            tv_null = itemView.findViewById(R.id.tv_null);
            first_img = itemView.findViewById(R.id.first_img);
            // The first-row name field is bound to the view with id tv_strategy_name.
            tv_first_strategy_name = itemView.findViewById(R.id.tv_strategy_name);
            tv_date = itemView.findViewById(R.id.tv_date);

            // The check uses the application context, so it does not depend on the row's own
            // context.
            if (IPadUtils.isIPad(LeaderApplication.getContext())) {
                IPadUtils.adaptationIPadViewHeight(first_img, 1080, 520);
            }
        } else {

            tv_strategy_title = itemView.findViewById(R.id.tv_strategy_title);
            tv_strategy_time = itemView.findViewById(R.id.tv_strategy_time);
            img_strategy = itemView.findViewById(R.id.img_strategy);
            tv_mini_strategy_detail = itemView.findViewById(R.id.tv_mini_strategy_detail);
        }
    }
}
