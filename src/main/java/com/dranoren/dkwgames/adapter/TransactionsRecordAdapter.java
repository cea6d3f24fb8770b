/*
 * Binds a transaction record row, or a full-size empty-state view when the item has neither a
 * shelves id nor a price. Real rows show the status date, game, price, server, role name, and the
 * status in a colour chosen by its text.
 */
package com.dranoren.dkwgames.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

public class TransactionsRecordAdapter extends BaseQuickAdapter<TransactionShelveListBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {
    public TransactionsRecordAdapter() {
        super(R.layout.item_transactions_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionShelveListBean.DataBean item) {
        // A null item leaves the recycled row as it was.
        if (item == null) {
            return;
        }

        if (TextUtils.isEmpty(item.getShelvesId()) && TextUtils.isEmpty(item.getPrice())) {
            // The placeholder stretches the row to fill the parent so the empty view covers the
            // list area.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.getView(R.id.ll_item).setLayoutParams(lp);
            holder.setGone(R.id.cl_content, true);
            holder.setVisible(R.id.ll_null, true);

        } else {
            holder.setGone(R.id.ll_null, true);
            holder.setVisible(R.id.cl_content, true);
            // statusTime is epoch seconds, scaled to milliseconds for DateUtils, so "1500" becomes
            // 1,500,000.
            holder.setText(R.id.tv_transaction_date, DateUtils.getYMD(NumberUtils.parseLong(item.getStatusTime()) * 1000L));
            holder.setText(R.id.tv_game_name, item.getGameName());
            GlideUtils.setGameIcon(getContext(), (ImageView) holder.getView(R.id.img_game_icon), item.getIcon());

            if ("0".equals(item.getMoneyType())) {
                holder.setText(R.id.tv_sell_money, item.getPrice() + "咖币");
            } else {
                holder.setText(R.id.tv_sell_money, Html.fromHtml("<small><small>" + "\u00A5 " + "</small></small>" + item.getPrice()));
            }

            // getStatusName must be non-null here. The one failed-review status is shown in red
            // and every other status in dark grey.
            if (item.getStatusName().equals("交易审核不通过")) {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#FF0000"));
            } else {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#333333"));
            }
            holder.setText(R.id.tv_state, item.getStatusName());
            holder.setText(R.id.tv_new_server, item.getServer());
            holder.setText(R.id.tv_role_name, item.getRoleName());
        }
    }
}
