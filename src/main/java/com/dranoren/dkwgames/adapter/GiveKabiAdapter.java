/*
 * Lists kabi entries, showing each entry's number, capped at "999+", and its action text.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.KabiBean;

import java.util.List;

public class GiveKabiAdapter extends BaseQuickAdapter<KabiBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public GiveKabiAdapter() {
        super(R.layout.item_give_kabi);
    }

    @Override
    protected void convert(BaseViewHolder holder, KabiBean.DataBean item) {
        // Delegates to the payload overload, passing the adapter's whole data list as the payloads
        // argument, so both binding paths run the same code.
        convert(holder, item, getData());
    }

    @Override
    protected void convert(BaseViewHolder holder, KabiBean.DataBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Numbers above 999 are capped: 1000 shows "999+", while 999 shows "999".
        if (item.getNum() > 999) {
            holder.setText(R.id.tv_kabi_value, "999+");
        } else {
            holder.setText(R.id.tv_kabi_value, item.getNum() + "");
        }
        holder.setText(R.id.tv_recharge_give, item.getAction());
    }
}
