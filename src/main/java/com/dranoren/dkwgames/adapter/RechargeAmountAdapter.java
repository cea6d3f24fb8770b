/*
 * Shows payment amount options from PaymentListBean.DataBean as a single-select list. convert
 * styles each row from the row's own fields and the shared selected index. setSelectItem changes
 * that index and redraws every row, so only the row at the stored index gets the blue background
 * and white text.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.PaymentListBean;

public class RechargeAmountAdapter extends BaseQuickAdapter<PaymentListBean.DataBean, BaseViewHolder> {

    private boolean showIcon;
    /**
     * Index of the selected row. It starts at 0, so the first option is highlighted before
     * setSelectItem is ever called.
     */
    private int position = 0;

    public RechargeAmountAdapter(boolean showIcon) {
        super(R.layout.item_recharge_amount);
        this.showIcon = showIcon;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentListBean.DataBean item) {
        if (TextUtils.isEmpty(item.getPresent_text())) {
            helper.setGone(R.id.tv_tag, true);
        } else {
            helper.setVisible(R.id.tv_tag, true).setText(R.id.tv_tag, "" + item.getPresent_text());
        }
        if (showIcon) {
            // A money value equal to the string "2" picks the gold icon. Any other value,
            // including null, picks silver.
            int icon = "2".equals(item.getMoney()) ?
                    R.drawable.icon_rune_gold : R.drawable.icon_rune_silver;
            helper.setVisible(R.id.iv_icon_left, true).setImageResource(R.id.iv_icon_left, icon);
        } else helper.setGone(R.id.iv_icon_left,true);
        helper.setText(R.id.tv_amount, item.getMoney_text());
        // The highlight depends on the holder's position compared with the stored index, so every
        // row must be rebound after a selection changes.
        if (helper.getAdapterPosition() == position) {
            helper.setBackgroundResource(R.id.cl_content, R.drawable.bg_circle_blue_10)
                    .setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.cl_content, R.drawable.bg_solid_grayf1)
                    .setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.colorPrimaryLight));
        }
    }

    public void setSelectItem(int pos) {
        position = pos;
        // A full refresh also rebinds the row that was selected before, so it loses its highlight.
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return position;
    }

}
