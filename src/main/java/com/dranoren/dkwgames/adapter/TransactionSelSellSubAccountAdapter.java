/*
 * Lists sub-accounts for the user to pick one, styling the pick button and the spend line by the
 * mode string passed at construction.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;

/**
 * 回收出售列表
 */
public class TransactionSelSellSubAccountAdapter extends BaseQuickAdapter<TransactionSubUserBean.DataBean.SubBean, BaseViewHolder> {
    private String type;

    /**
     * type must not be null, because convert calls equals on it.
     */
    public TransactionSelSellSubAccountAdapter(String type) {
        super(R.layout.item_selete_sell_sub_account);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionSubUserBean.DataBean.SubBean item) {
        holder.setText(R.id.tv_sub_account_name, item.getNickName());
        // Only "recycle" selects the recycling wording and the plain button background with white
        // text. Every other value gets the sale wording, the other background and red text.
        if (type.equals("recycle")) {
            holder.setText(R.id.btn_selete_sub_account, "回收")
                    .setText(R.id.tv_recharge_money, "该小号实际消费" + item.getCount() + "元")
                    .setBackgroundResource(R.id.btn_selete_sub_account, R.drawable.btn_bg)
                    .setTextColorRes(R.id.btn_selete_sub_account, R.color.white);
        } else {
            holder.setText(R.id.btn_selete_sub_account, "出售")
                    .setText(R.id.tv_recharge_money, "该小号累计消费" + item.getCount() + "元")
                    .setBackgroundResource(R.id.btn_selete_sub_account, R.drawable.btn_bg_redius_orange)
                    .setTextColorRes(R.id.btn_selete_sub_account, R.color.red_FE6969);
        }
    }
}
