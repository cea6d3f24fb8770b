/*
 * Binds hot-post rows with title and heat, and shows the hot tip only when is_hot is "1". The rank
 * image is looked up by name: for example no "3" gives drawable community_hot_3 through
 * ResourceIdUtil.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.IndexPostsBean;
import com.dranoren.dkwgames.utils.ResourceIdUtil;

/**
 * @Description 社区首页热门帖子向
 */
public class CommunityHotListAdapter extends BaseQuickAdapter<IndexPostsBean.DataBean, BaseViewHolder> {

    public CommunityHotListAdapter() {
        super(R.layout.item_community_hot_posts);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexPostsBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_heat, item.getHeat())
                .setVisible(R.id.img_hot_tip, item.getIs_hot().equals("1"))
                .setImageResource(R.id.img_no, ResourceIdUtil.getDrawableId(getContext(), "community_hot_" + item.getNo()));
    }
}
