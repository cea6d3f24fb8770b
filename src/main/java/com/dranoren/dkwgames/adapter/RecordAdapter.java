/*
 * Binds experience record rows, each showing its completion time, title, experience text and an
 * icon loaded with no placeholder. Implementing LoadMoreModule lets the list load more records in
 * pages.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.ExperienceRecordBean;
import com.dranoren.dkwgames.utils.GlideUtils;

public class RecordAdapter extends BaseQuickAdapter<ExperienceRecordBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public RecordAdapter() {
        super(R.layout.item_experience_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceRecordBean.DataBean item) {
        // The completion time is shown exactly as the bean provides it, after a fixed label.
        helper.setText(R.id.tv_sub_title, "完成时间：" + item.getCreate_time());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_experience, item.getCont());
        GlideUtils.setPictureWithNoPlaceholder(getContext(), helper.getView(R.id.iv_icon), item.getPic(), ImageView.ScaleType.FIT_CENTER);
    }

}
