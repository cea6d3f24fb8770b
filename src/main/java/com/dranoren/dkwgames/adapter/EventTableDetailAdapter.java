/*
 * Fills a two-column table for one day of an activity. Adapter position 0 shows the header from
 * thBean on a blue background. Every later position shows a body row on white with a bold first
 * column.
 */
package com.dranoren.dkwgames.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.GameActivityInfoBean;

public class EventTableDetailAdapter extends BaseQuickAdapter<GameActivityInfoBean.OneDayLisBean.TrBean, BaseViewHolder> {
    private GameActivityInfoBean.OneDayLisBean.ThBean thBean;

    public EventTableDetailAdapter() {
        super(R.layout.item_event_table_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameActivityInfoBean.OneDayLisBean.TrBean item) {
        if (helper.getAdapterPosition() == 0) {
            ((TextView) helper.getView(R.id.tv_event_table01)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Row 0 ignores its own item and reads thBean, so setThBean must be called before the
            // first bind.
            helper.setText(R.id.tv_event_table01, thBean.getAa());
            helper.setText(R.id.tv_event_table02, thBean.getA());
            helper.setBackgroundColor(R.id.tv_event_table01, getContext().getResources().getColor(R.color.gb_blue));
            helper.setBackgroundColor(R.id.tv_event_table02, getContext().getResources().getColor(R.color.gb_blue));
        } else {
            // Body rows are shifted by one, so position 1 shows data item 0, position 2 shows item
            // 1, and so on. The passed item is replaced to match.
            item = getData().get(helper.getAdapterPosition() - 1);
            helper.setBackgroundColor(R.id.tv_event_table01, getContext().getResources().getColor(android.R.color.white));
            helper.setBackgroundColor(R.id.tv_event_table02, getContext().getResources().getColor(android.R.color.white));
            helper.setText(R.id.tv_event_table01, item.getAa());
            helper.setText(R.id.tv_event_table02, item.getA());
            TextView textView = (TextView) helper.getView(R.id.tv_event_table01);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void setThBean(GameActivityInfoBean.OneDayLisBean.ThBean thBean) {
        this.thBean = thBean;
    }
}
