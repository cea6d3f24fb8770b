/*
 * Shows a check-in calendar. Each CheckinBean gives a day number, and its checked flag picks both
 * the check mark and the date background.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CheckinBean;

public class DailyCheckinAdapter extends BaseQuickAdapter<CheckinBean, BaseViewHolder> {

    public DailyCheckinAdapter() {
        super(R.layout.item_daily_checkin);

    }


    @Override
    protected void convert(BaseViewHolder holder, CheckinBean item) {
        holder.setBackgroundResource(R.id.tv_date_check,item.isCheckin()?R.drawable.icon_mission_check:R.drawable.icon_mission_uncheck);
        // The newline places the day number above the day suffix, e.g. day 5 renders as "5" with
        // "号" below it.
        holder.setText(R.id.tv_date, item.getDay()+"\n号" );
        holder.setBackgroundResource(R.id.tv_date,item.isCheckin()?R.drawable.icon_mission_date:R.drawable.icon_mission_date_gray);
    }

}
