/*
 * Binds user rows for fan or follow lists: nickname, status text, avatar, an optional portrait
 * frame and an optional community badge. A follow button appears only when the list is the
 * viewer's own (self true). Its background follows is_follow, and its followed label follows the
 * type string.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityFansFollowBean;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.List;

/**
 * @Description 社区我的关注&我的粉丝
 */
public class CommunityFansFollowAdapter extends BaseQuickAdapter<CommunityFansFollowBean.RowBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Compared only with "fans"; any other value gets the plain followed label.
     */
    private String type; //fans 我的粉丝  follow 我的关注
    /**
     * The context passed in, used for every Glide load in place of the base adapter's context.
     */
    private Context mContext;
    private boolean self;//true 自己的粉丝 false 别人粉丝

    public CommunityFansFollowAdapter(Context mContext, String type, boolean self) {
        super(R.layout.item_community_fans);
        this.mContext = mContext;
        this.type = type;
        this.self = self;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityFansFollowBean.RowBean item) {
        // Passes the data list as payloads; the three-argument overload ignores them and binds the
        // full row.
        convert(holder, item, getData());
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityFansFollowBean.RowBean item, List<?> payloads) {
        holder.setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_status, item.getPersonal_information());
        GlideUtils.setUserIcon(mContext, holder.getView(R.id.iv_user_icon), item.getFace(), false);
        // An empty URL, or either of the two fixed base URLs, means no frame. The frame is made
        // invisible, so it keeps its space.
        if (!TextUtils.isEmpty(item.getPortrait_frame()) && !item.getPortrait_frame().equals("http://test-static.example/") && !"http://box-static.example/".equals(item.getPortrait_frame())) {
            holder.setVisible(R.id.iv_portrait_frame, true);
            GlideUtils.setPictureWithNoPlaceholder(mContext, holder.getView(R.id.iv_portrait_frame), item.getPortrait_frame(), ImageView.ScaleType.CENTER_INSIDE);
        } else {
            holder.setVisible(R.id.iv_portrait_frame, false);
        }
        //给用户增加社区等级徽章
        if (TextUtils.isEmpty(item.getWear_badge()) || item.getWear_badge().equals("http://test-static.example/")
                || "http://box-static.example/".equals(item.getWear_badge())) {
            // Unlike the frame, a missing badge is removed (gone), so it frees its layout space.
            holder.setGone(R.id.iv_community_badge, true);
        } else {
            holder.setVisible(R.id.iv_community_badge, true);
            GlideUtils.setPictureWithNoPlaceholder(mContext, holder.getView(R.id.iv_community_badge), item.getWear_badge(), ImageView.ScaleType.FIT_XY);
        }

        // Other users' lists never show the follow button.
        if (self) {
            holder.setVisible(R.id.btn_follow, true);

            // "0" shows the round selector and the follow label. Any other value shows the grey
            // circle with a followed label.
            if (item.getIs_follow().equals("0")) {
                holder.setBackgroundResource(R.id.btn_follow, R.drawable.selector_button_round)
                        .setText(R.id.btn_follow, R.string.gb_follow);
            } else {
                holder.setBackgroundResource(R.id.btn_follow, R.drawable.bg_circle_graycc);
                // For type "fans" the followed state uses gb_followed_each_other; for any other
                // type it uses gb_followed.
                if (type.equals("fans")) {
                    holder.setText(R.id.btn_follow, R.string.gb_followed_each_other);
                } else {
                    holder.setText(R.id.btn_follow, R.string.gb_followed);
                }
            }
        } else {
            holder.setGone(R.id.btn_follow, true);

        }
    }
}
