/*
 * Binds community plaza rows with a game icon, name, heat count and post title, and supports
 * load-more paging. The icon loads through GlideUtils using the adapter's getContext, since the
 * adapter stores no context of its own.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.utils.GlideUtils;

public class CommunityPlazaAdapter extends BaseQuickAdapter<CommunityPlazaBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    public CommunityPlazaAdapter() {
        super(R.layout.item_community_plaza);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityPlazaBean.DataBean item) {

        ImageView iv_recom_game_img = (ImageView) holder.getView(R.id.iv_recom_game_img);//应用的图标

        //应用名称
        TextView tv_recom_game_name = (TextView) holder.getView(R.id.tv_recom_game_name);
        //应用介绍
        TextView tv_described = (TextView) holder.getView(R.id.tv_described);


        TextView tv_fire = (TextView) holder.getView(R.id.tv_fire);

        // 设置应用图标
        GlideUtils.setGameIcon(getContext(), iv_recom_game_img, item.getIcon());

        // 设置应用名称
        tv_recom_game_name.setText(item.getName());
        // hot_num is shown exactly as the bean returns it, with no formatting.
        tv_fire.setText(item.getHot_num());
        tv_described.setText(item.getPosts_title());


    }
}
