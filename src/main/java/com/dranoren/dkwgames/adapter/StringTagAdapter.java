/*
 * Puts each string item into the tv_amount view of the layout passed to the constructor, so that
 * layout must contain tv_amount.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;

public class StringTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StringTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String dataBean) {
        holder.setText(R.id.tv_amount, dataBean);
    }
}
