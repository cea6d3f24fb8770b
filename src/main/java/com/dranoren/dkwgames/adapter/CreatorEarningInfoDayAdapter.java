/*
 * Binds creator earning rows with date, coin and point, and supports load-more paging. The sort
 * string fixed at construction decides, for every row, whether the title and divider appear.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CreatorEarningInfoBean;

public class CreatorEarningInfoDayAdapter extends BaseQuickAdapter<CreatorEarningInfoBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private String sort;

    /**
     * sort picks the row style: "day" hides the title and divider, any other value shows them. It
     * must be non-null.
     */
    public CreatorEarningInfoDayAdapter(String sort) {
        super(R.layout.item_creator_earning_info_info);
        this.sort = sort;

    }

    @Override
    protected void convert(BaseViewHolder holder, CreatorEarningInfoBean.ListBean item) {
        // These three fields are set in both styles; only the title and divider depend on sort.
        holder.setText(R.id.tv_date, item.getDate()).setText(R.id.tv_coin, item.getCoin()).setText(R.id.tv_point, item.getPoint());
        if (sort.equals("day")) {
            holder.setGone(R.id.tv_title, true).setGone(R.id.view, true);
        } else {
            // Only this style writes the title text.
            holder.setVisible(R.id.tv_title, true).setVisible(R.id.view, true).setText(R.id.tv_title, item.getTitle());
        }
    }
}
