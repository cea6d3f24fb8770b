/*
 * Binds platform-coin records with title, formatted add time, and an amount whose sign and color
 * come from the type fixed at construction.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CoinRecordBean;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

/**
 * 平台币收支记录：收入（type 1）的数量带 "+"，支出带 "-"
 */
public class CoinRecordAdapter extends BaseQuickAdapter<CoinRecordBean.RowsBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Fixed per adapter, so one list holds only income or only expense: 1 gives + in red, and any
     * other value gives - in gray.
     */
    private final int type;

    public CoinRecordAdapter(int type) {
        super(R.layout.item_coin_record);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinRecordBean.RowsBean item) {
        holder.setText(R.id.tv_record_title, item.getTitle())
                .setText(R.id.tv_record_time, DateUtils.getYMD_HMS(NumberUtils.parseLong(item.getAdd_time())))
                .setText(R.id.tv_record_coin, (type == 1 ? "+" : "-") + item.getCoin());
        holder.setTextColorRes(R.id.tv_record_coin, type == 1 ? R.color.red_FE6969 : R.color.gray33);
    }
}
