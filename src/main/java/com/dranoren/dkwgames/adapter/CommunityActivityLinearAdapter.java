/*
 * Binds activity rows with title, date range, view count and a wide cropped image.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 社区首页轮播之外的活动：一行一个活动，图片、标题、起止日期和浏览数
 */
public class CommunityActivityLinearAdapter extends BaseQuickAdapter<DiscountAreaBean.DataBean, BaseViewHolder> {

    public CommunityActivityLinearAdapter() {
        super(R.layout.item_community_activity_linear);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DiscountAreaBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, item.getStart_date() + " - " + item.getEnd_date())
                .setText(R.id.tv_views, item.getClick_num());
        // CENTER_CROP fills the view and crops whatever overflows.
        GlideUtils.setHorizontalPicture(getContext(), holder.getView(R.id.iv_activity_img), item.getImg(), ImageView.ScaleType.CENTER_CROP);
    }
}
