/*
 * Binds the user's community entries to rows showing the game icon, the game name, and a recommend
 * marker driven by the follow flag.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.utils.GlideUtils;

public class CommunityMyMainAdapter extends BaseQuickAdapter<MyCommunityBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public CommunityMyMainAdapter(Context context) {
        super(R.layout.item_community_my_main);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCommunityBean.DataBean item) {
        // The icon is loaded only when the address is non-empty and differs from both fixed
        // base-address strings checked here; a match leaves iv_game_icon as it is.
        if (!TextUtils.isEmpty(item.getIcon())&&!item.getIcon().equals("http://test.static.assets.example/")) {
            //设置应用图标
            ImageView ivGameIcon = (ImageView) holder.getView(R.id.iv_game_icon);

            // 设置应用图标
            if(!"http://box.static.media.example/".equals(item.getIcon())){
                GlideUtils.setGameIcon(mContext, ivGameIcon, item.getIcon());
            }
        }



        // is_follow "0" shows iv_recommend; any other value sets it GONE, so it takes no layout
        // space.
        if (item.getIs_follow().equals("0")) {
            holder.setVisible(R.id.iv_recommend, true);
        } else {
            holder.setGone(R.id.iv_recommend, true);
        }
        holder.setText(R.id.tv_game_name, item.getName());


    }
}
