/*
 * Binds one user search result per row of item_search_result_user: nickname, personal information,
 * avatar, an optional badge, a follow button styled by follow state, and a likes and fans summary.
 * Both convert overloads end in the payload overload, so a full bind and a partial bind draw the
 * same fields. LoadMoreModule lets the list load further result pages at its end.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.SearchResultUserBean;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.List;

public class SearchResultUserAdapter extends BaseQuickAdapter<SearchResultUserBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public SearchResultUserAdapter() {
        super(R.layout.item_search_result_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultUserBean.DataBean dataBean) {
        // Passes the adapter's whole data list as the payload argument; the overload below never
        // reads payloads, so this only routes the full bind through the same code path.
        convert(holder, dataBean, getData());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchResultUserBean.DataBean dataBean, @NonNull List<?> payloads) {
        holder.setText(R.id.tv_user_name,dataBean.getNickname()).
                setText(R.id.tv_status,dataBean.getPersonal_information());
        // 用户头像
        GlideUtils.setUserIcon(getContext(), holder.getView(R.id.iv_user_icon), dataBean.getFace(), false);

        // 判断没有勋章标志的URL
        if (TextUtils.isEmpty(dataBean.getBadge_img_small()) || dataBean.getBadge_img_small().equals("http://test.static.example/") || "http://static.example/".equals(dataBean.getBadge_img_small())) {
            // 没有勋章
            holder.setGone(R.id.iv_community_badge,true);
        } else {
            // 有勋章
            holder.setVisible(R.id.iv_community_badge,true);
            // FIT_XY stretches the badge to the view bounds, and no placeholder is shown while it
            // loads.
            GlideUtils.setPictureWithNoPlaceholder(getContext(), holder.getView(R.id.iv_community_badge), dataBean.getBadge_img_small(), ImageView.ScaleType.FIT_XY);
        }

        // Set visible on every bind because rows are recycled; any is_follow value other than "0"
        // gets the followed style.
        holder.setVisible(R.id.btn_follow,true);
        // 0：未关注 1：已关注
        if (dataBean.getIs_follow().equals("0")) {
            // 没有关注
            holder.setBackgroundResource(R.id.btn_follow,R.drawable.bg_corner_6_f61d3d);
            holder.setText(R.id.btn_follow,R.string.gb_follow);
            holder.setTextColor(R.id.btn_follow,getContext().getResources().getColor(R.color.white));
        } else {
            // 已经关注
            holder.setBackgroundResource(R.id.btn_follow,R.drawable.bg_corner_6_e9efff);
            holder.setText(R.id.btn_follow,R.string.gb_followed);
            holder.setTextColor(R.id.btn_follow,getContext().getResources().getColor(R.color.gb_blue));
        }

        // Values are concatenated as returned, e.g. likes "12" and fans "3" give "12点赞  ·  3粉丝".
        holder.setText(R.id.tv_likes,dataBean.getLikes()+"点赞  ·  "+dataBean.getFans()+"粉丝");
    }
}
