/*
 * List rows for the user's feedback: time, content and the support reply line.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.MyFeedbacksBean;

/**
 * 我的反馈：提交时间、内容与客服回复
 */
public class MyFeedbackAdapter extends BaseQuickAdapter<MyFeedbacksBean.DataBean.RowsBean, BaseViewHolder> {

    public MyFeedbackAdapter() {
        super(R.layout.item_my_feedback);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedbacksBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_content, item.getContent());
        // A null or empty reply shows the not-yet-replied text; otherwise the reply follows the
        // same prefix.
        helper.setText(R.id.tv_reply, TextUtils.isEmpty(item.getReply()) ? "客服回复：暂未回复" : "客服回复：" + item.getReply());
    }
}
