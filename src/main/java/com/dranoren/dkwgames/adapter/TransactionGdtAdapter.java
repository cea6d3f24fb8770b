/*
 * Binds a sale listing into a row with the game icon, game name, title, the sub-account's total
 * spend highlighted in red through Html.fromHtml, and a price. The row container is made visible
 * on each bind.
 */
package com.dranoren.dkwgames.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.utils.GlideUtils;

public class TransactionGdtAdapter extends BaseQuickAdapter<TransactionShelveListBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {
    public TransactionGdtAdapter() {
        super(R.layout.item_transaction_gdt);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionShelveListBean.DataBean item) {
        holder.setVisible(R.id.cl_item, true);

        GlideUtils.setGameIcon(getContext(), (ImageView) holder.getView(R.id.img_business_game_icon), item.getIcon());
        holder.setText(R.id.tv_business_game_name, item.getGameName())
                .setText(R.id.tv_business_title, item.getTitle())
                .setText(R.id.tv_recharge_account, Html.fromHtml("小号累计消费" + "<span style='color:#FE6969;'>" + item.getAllAmount() + "</span>元"));

        // A moneyType of "0" shows the price followed by the coin unit, so "30" becomes "30咖币".
        // Any other type puts a small yuan sign before the price.
        if ("0".equals(item.getMoneyType())) {
            holder.setText(R.id.tv_price, item.getPrice() + "咖币");
        } else {
            holder.setText(R.id.tv_price, Html.fromHtml("<small><small>"+"\u00A5 "+"</small></small>" + item.getPrice()));
        }

    }


}
