/*
 * Binds each discount-activity cell to its title and a center-cropped picture loaded through
 * GlideUtils.setVerticalPicture. The adapter holds no state and handles no clicks.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * @Description 社区优惠活动专区adapter
 */
public class CommunityActivityGridAdapter extends BaseQuickAdapter<DiscountAreaBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every cell inflates item_community_activity. Data arrives through the base adapter's list
     * setters.
     */
    public CommunityActivityGridAdapter() {
        super(R.layout.item_community_activity);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountAreaBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        GlideUtils.setVerticalPicture(getContext(), holder.getView(R.id.iv_game_icon), item.getImg(), ImageView.ScaleType.CENTER_CROP);
    }
}
