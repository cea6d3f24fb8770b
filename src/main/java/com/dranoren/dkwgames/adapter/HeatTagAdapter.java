/*
 * Shows search heat tags whose look follows each item's selected flag.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.SelectItemBean;

import java.util.List;

public class HeatTagAdapter extends BaseQuickAdapter<SelectItemBean, BaseViewHolder> {

    public HeatTagAdapter() {
        super(R.layout.item_search_heat);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectItemBean item) {
        // Full binds go through the payload overload with the data list as payloads, so both paths
        // draw the tag the same way.
        convert(holder, item, getData());
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectItemBean item, List<?> payloads) {
        holder.setText(R.id.tv_amount, item.getName());
        // Selected tags get the blue background with white text, and others get the grey
        // background with gray33 text. Both are set on every bind, so recycled rows follow the
        // current flag.
        holder.setBackgroundResource(R.id.cl_content, item.isSelect() ? R.drawable.bg_circle_blue : R.drawable.bg_circle_grayf4);
        holder.setTextColor(R.id.tv_amount, getContext().getResources().getColor(item.isSelect() ? R.color.white : R.color.gray33));
    }


}
