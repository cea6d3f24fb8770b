/*
 * Binds followed-game rows with the icon, a follow button whose text and background come from
 * is_follow, and the game name. CommunityFollowViewHolder.setInfo then receives the item and
 * context for the rest of the row.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.CommunityFollowViewHolder;
import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * @Description 社区我的关注游戏adapter
 */
public class CommunityFollowAdapter extends BaseQuickAdapter<MyCommunityBean.DataBean, CommunityFollowViewHolder> implements LoadMoreModule {
    private Context mContext;

    public CommunityFollowAdapter(Context context) {
        super(R.layout.item_community_my_follow);
        this.mContext = context;
    }

    @Override
    protected void convert(CommunityFollowViewHolder holder, MyCommunityBean.DataBean item) {
        // The icon loads only for a non-empty URL that is not one of two fixed base URLs.
        // Otherwise the image view is left untouched on this bind.
        if (!TextUtils.isEmpty(item.getIcon()) && !item.getIcon().equals("http://test-static.example/")
                && !"http://box-static.example/".equals(item.getIcon())) {
            GlideUtils.setGameIcon(mContext, holder.getView(R.id.iv_game_icon), item.getIcon());
        }
        // 0未关注  1已关注
        if (item.getIs_follow().equals("0")) {
            // "0" shows "关注" with the not-followed background. Any other value shows "已关注".
            holder.setText(R.id.tv_btn_follow, "关注")
                    .setBackgroundResource(R.id.tv_btn_follow, R.drawable.bg_circle_follow_false);
        } else {
            holder.setText(R.id.tv_btn_follow, "已关注")
                    .setBackgroundResource(R.id.tv_btn_follow, R.drawable.bg_circle_follow_true);
        }
        holder.setText(R.id.tv_game_name, item.getName());
        // Runs after the shared fields are set, and hands the item and context to the holder.
        holder.setInfo(item, mContext);
    }
}
