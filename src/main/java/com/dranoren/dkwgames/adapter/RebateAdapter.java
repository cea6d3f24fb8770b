/*
 * Shows the num value of each KabiBean.DataBean in the tv_num view of the item_rebate layout,
 * dropping the decimal part when the value is whole.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.KabiBean;

public class RebateAdapter  extends BaseQuickAdapter<KabiBean.DataBean, BaseViewHolder> {

    public RebateAdapter() {
        super(R.layout.item_rebate);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KabiBean.DataBean dataBean) {
        float num = dataBean.getNum();
        // A float remainder by 1 is zero only for whole values, so 5.0 shows as "5" and 5.5 stays
        // "5.5".
        float v = num % 1;
        if (v  == 0) {
            int i = (int) num;
            baseViewHolder.setText(R.id.tv_num, String.valueOf(i));
        } else baseViewHolder.setText(R.id.tv_num, String.valueOf(num));

    }
}
