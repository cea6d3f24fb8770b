/*
 * Shows post pictures from a list of image address strings, loading each one through GlideUtils as
 * a square picture in its own cell.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.GlideUtils;

public class CommunityPostsPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityPostsPicAdapter() {
        super(R.layout.item_community_pics);

    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView iv_posts_pic = (ImageView) holder.getView(R.id.iv_posts_pic);
        GlideUtils.setSquarePicture(getContext(),iv_posts_pic,item);
    }
}
