/*
 * Binds game comment rows: avatar, display name, time, content, capped counts, type tab, star
 * rating, like or dislike highlight and up to three pictures. The theme fixed at construction
 * whitens name and content only when it is 1. setPictures hides all picture cards before showing
 * the ones present, so reused rows never keep another item's images.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

/**
 * 游戏详情->评论 的评论列表：用户、评分、内容、图片、赞/踩/回复数
 */
public class GdtDiscussAdapter extends BaseQuickAdapter<GameDiscussListBean.DataBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 1：深色背景，文字用白色；其它为浅色背景
     */
    private final int theme;

    public GdtDiscussAdapter(int theme) {
        super(R.layout.item_gdt_comments);
        this.theme = theme;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameDiscussListBean.DataBean.RowsBean item) {
        GlideUtils.setUserIcon(getContext(), holder.getView(R.id.img_user_icon), item.getAvatar());
        // 昵称为空或为 "null" 时显示用户名
        if ("null".equals(item.getNickname()) || TextUtils.isEmpty(item.getNickname())) {
            holder.setText(R.id.tv_user_name, item.getUsername());
        } else {
            holder.setText(R.id.tv_user_name, item.getNickname());
        }
        // countText caps the praise, trample and comment counts at 999+.
        holder.setText(R.id.tv_comment_time, item.getTime())
                .setText(R.id.tv_comment_detail, item.getContent())
                .setText(R.id.tv_good_num, countText(item.getPraise()))
                .setText(R.id.tv_bad_num, countText(item.getTrample()))
                .setText(R.id.tv_reply_num, countText(item.getComment()));
        // Colors change only for theme 1, and since theme is fixed per adapter, reused rows need
        // no reset.
        if (theme == 1) {
            holder.setTextColor(R.id.tv_user_name, getContext().getResources().getColor(android.R.color.white))
                    .setTextColor(R.id.tv_comment_detail, getContext().getResources().getColor(android.R.color.white));
        }

        // 标签：评论 / 圈子 / 攻略（精品攻略）
        holder.setGone(R.id.tv_tab_comment, !"comment".equals(item.getType()))
                .setGone(R.id.tv_tab_circle, !"circle".equals(item.getType()))
                .setGone(R.id.tv_tab_strategy, !"strategy".equals(item.getType()) || "1".equals(item.getIs_boutique()))
                .setGone(R.id.tv_tab_goods_strategy, !"strategy".equals(item.getType()) || !"1".equals(item.getIs_boutique()));

        // 评分为空或 "0" 时不显示星级
        if (TextUtils.isEmpty(item.getGrade()) || "0".equals(item.getGrade())) {
            holder.setGone(R.id.rb_user_score, true);
        } else {
            // Any other grade is parsed and shown, e.g. "4.5" sets the rating to 4.5.
            holder.setGone(R.id.rb_user_score, false);
            holder.<RatingBar>getView(R.id.rb_user_score).setRating(NumberUtils.parseFloat(item.getGrade()));
        }

        // 赞、踩过的高亮
        holder.setImageResource(R.id.img_give_good, "1".equals(item.getIs_like()) ? R.drawable.comment_is_good : R.drawable.comment_good)
                .setImageResource(R.id.img_give_bad, "0".equals(item.getIs_like()) ? R.drawable.comment_is_bad : R.drawable.comment_bad)
                .setTextColor(R.id.tv_good_num, getContext().getResources().getColor("1".equals(item.getIs_like()) ? R.color.gb_blue : R.color.gb_comment_count))
                .setTextColor(R.id.tv_bad_num, getContext().getResources().getColor("0".equals(item.getIs_like()) ? R.color.gb_blue : R.color.gb_comment_count));

        setPictures(holder, item);
    }

    /**
     * 一张图时显示横图，两三张时显示方图
     */
    private void setPictures(BaseViewHolder holder, GameDiscussListBean.DataBean.RowsBean item) {
        // All four picture cards start hidden on each bind, so a reused row shows none from its
        // previous item.
        holder.setGone(R.id.cv_just_one, true)
                .setGone(R.id.cv_01, true)
                .setGone(R.id.cv_02, true)
                .setGone(R.id.cv_03, true);
        // Without pic_one the whole picture block hides, even if later pictures are set.
        if (TextUtils.isEmpty(item.getPic_one())) {
            holder.setGone(R.id.cl_comment_img, true);
            return;
        }
        holder.setGone(R.id.cl_comment_img, false);
        // With only pic_one, one wide picture shows; a pic_three without pic_two is never shown.
        if (TextUtils.isEmpty(item.getPic_two())) {
            GlideUtils.setHorizontalPicture(getContext(), holder.getView(R.id.img_just_one), item.getPic_one(), ImageView.ScaleType.CENTER_CROP);
            holder.setGone(R.id.cv_just_one, false);
            return;
        }
        // Two or three pictures use square cells; e.g. pic_one and pic_two set with pic_three
        // empty shows only cv_01 and cv_02.
        GlideUtils.setSquarePicture(getContext(), holder.getView(R.id.img_01), item.getPic_one());
        GlideUtils.setSquarePicture(getContext(), holder.getView(R.id.img_02), item.getPic_two());
        holder.setGone(R.id.cv_01, false).setGone(R.id.cv_02, false);
        if (!TextUtils.isEmpty(item.getPic_three())) {
            GlideUtils.setSquarePicture(getContext(), holder.getView(R.id.img_03), item.getPic_three());
            holder.setGone(R.id.cv_03, false);
        }
    }

    /**
     * 1000 及以上显示 999+
     */
    private static String countText(String count) {
        // E.g. "1234" reads 999+ and "12" reads 12; the count is parsed again for display, so
        // "012" also reads 12.
        return NumberUtils.parseInt(count) >= 1000 ? "999+" : String.valueOf(NumberUtils.parseInt(count));
    }
}
