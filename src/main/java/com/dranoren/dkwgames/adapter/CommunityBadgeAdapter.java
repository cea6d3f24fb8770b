/*
 * Binds one row per badge category, each holding its own four-column grid of badges built by the
 * nested BadgeAdapter. A tap on any badge reaches the outer listener with that category's list and
 * the tapped position. A badge counts as earned when its time is non-empty.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityBadgeListBean;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 徽章墙：每类一行标题，下面是该类徽章（已获得的为彩色图，未获得的为灰色图）
 */
public class CommunityBadgeAdapter extends BaseQuickAdapter<CommunityBadgeListBean.DataBean, BaseViewHolder> {

    /**
     * 点某个徽章：(该类的徽章列表, 位置)
     */
    public interface OnBadgeClickListener {
        void onBadgeClick(List<CommunityBadgeListBean.DataBean.TypeDataBean> list, int position);
    }

    /**
     * May be null, in which case taps do nothing; it is read at tap time, so setting it after
     * binding still works.
     */
    private OnBadgeClickListener onBadgeClickListener;

    public CommunityBadgeAdapter() {
        super(R.layout.item_community_badge_type);
    }

    public void setOnBadgeClickListener(OnBadgeClickListener onBadgeClickListener) {
        this.onBadgeClickListener = onBadgeClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityBadgeListBean.DataBean item) {
        holder.setText(R.id.tv_type_name, item.getType_name());
        // A null type_data becomes an empty list, so the grid shows nothing.
        List<CommunityBadgeListBean.DataBean.TypeDataBean> badges =
                item.getType_data() == null ? new ArrayList<>() : item.getType_data();
        RecyclerView rvBadge = holder.getView(R.id.rv_badge);
        // A new layout manager and adapter are made on every bind, so a reused row never keeps
        // another category's badges.
        rvBadge.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BadgeAdapter badgeAdapter = new BadgeAdapter();
        rvBadge.setAdapter(badgeAdapter);
        badgeAdapter.setList(badges);
        // The cast picks the library's OnItemClickListener type for the lambda; position indexes
        // the same badges list the grid shows.
        badgeAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            if (onBadgeClickListener != null) {
                onBadgeClickListener.onBadgeClick(badges, position);
            }
        });
    }

    /**
     * 一个徽章：图与名字
     */
    static class BadgeAdapter extends BaseQuickAdapter<CommunityBadgeListBean.DataBean.TypeDataBean, BaseViewHolder> {

        BadgeAdapter() {
            super(R.layout.item_community_badge);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommunityBadgeListBean.DataBean.TypeDataBean item) {
            // Earned badges show badge_pic with 已获得, and the rest show not_badge_pic with 未获得.
            boolean got = !TextUtils.isEmpty(item.getTime());
            holder.setText(R.id.tv_badge_name, item.getName())
                    .setText(R.id.tv_badge_state, got ? "已获得" : "未获得");
            GlideUtils.setPictureWithNoBg(getContext(), holder.getView(R.id.iv_badge),
                    got ? item.getBadge_pic() : item.getNot_badge_pic(), ImageView.ScaleType.FIT_CENTER);
        }
    }
}
