/*
 * Binds rune records with title, amount followed by its unit text, and a formatted time.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BlindBoxRecordBean;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.TimeUtils;

/**
 * 符石记录
 */
public class BlindBoxRecordAdapter extends BaseQuickAdapter<BlindBoxRecordBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public BlindBoxRecordAdapter() {
        super(R.layout.item_blind_box_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlindBoxRecordBean.DataBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_num, item.getNum() + item.getRune_text());
        if (!TextUtils.isEmpty(item.getTime())) {
            // The time string is multiplied by 1000 before formatting, so it must hold seconds;
            // e.g. 1700000000 becomes 1700000000000 as a long, with no int overflow.
            holder.setText(R.id.tv_time, TimeUtils.cusSimpleDate(NumberUtils.parseLong(item.getTime()) * 1000L));
        }
    }
}
