/*
 * Binds plaza grid cells with name, hot count and an icon loaded through the game-icon loader.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 社区首页的广场格子：广场或游戏社区的图标、名称和热度
 */
public class CommunityPlazaIndexAdapter extends BaseQuickAdapter<CommunityPlazaBean.DataBean, BaseViewHolder> {

    /**
     * Context given at construction, used for image loading in place of the adapter's own.
     */
    private final Context mContext;

    public CommunityPlazaIndexAdapter(Context context) {
        super(R.layout.item_community_plaza_index);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommunityPlazaBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_fire, item.getHot_num());
        GlideUtils.setGameIcon(mContext, holder.getView(R.id.iv_icon), item.getIcon());
    }
}
