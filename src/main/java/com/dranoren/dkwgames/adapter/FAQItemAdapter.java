/*
 * Shows each row's problem text in one text view; the adapter sets no click handling itself.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.FAQBean;

/**
 * 客服气泡里的问题列表，每行一个可点的问题
 */
public class FAQItemAdapter extends BaseQuickAdapter<FAQBean.DataBean.RowsBean, BaseViewHolder> {

    public FAQItemAdapter() {
        super(R.layout.item_faq_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, FAQBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_question, item.getProblem());
    }
}
