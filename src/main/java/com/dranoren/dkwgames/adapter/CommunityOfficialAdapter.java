/*
 * Fills each official-post row with only the post title, placed in tv_user_posts_text; no other
 * field of the item is bound.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.OfficialPostsBean;

public class CommunityOfficialAdapter extends BaseQuickAdapter<OfficialPostsBean.DataBean, BaseViewHolder> {

    public CommunityOfficialAdapter() {
        super(R.layout.item_community_official);

    }


    @Override
    protected void convert(BaseViewHolder holder, OfficialPostsBean.DataBean item) {


        TextView tv_content = (TextView) holder.getView(R.id.tv_user_posts_text);
        tv_content.setText(item.getTitle());
    }
}
