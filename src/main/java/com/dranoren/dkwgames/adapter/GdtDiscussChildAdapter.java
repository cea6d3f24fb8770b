/*
 * Binds reply rows (ListBean items) under a discussion, with load-more support, into the same
 * item_gdt_comments layout used for top-level comments. Rating and picture areas are always
 * hidden, counts are capped as in the top-level list, and the like icons are reset and then
 * highlighted from is_like. Finally the holder receives the item and the context through
 * setChildDiscussInfo.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.DiscussViewHolder;
import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;

public class GdtDiscussChildAdapter extends BaseQuickAdapter<GameDiscussListBean.DataBean.ListBean, DiscussViewHolder> implements LoadMoreModule {

    public GdtDiscussChildAdapter() {
        super(R.layout.item_gdt_comments);
    }

    @Override
    protected void convert(DiscussViewHolder holder, GameDiscussListBean.DataBean.ListBean item) {

        LogUtil.v("=============onBindViewHolder=============");
        try {
            GlideUtils.setUserIcon(getContext(), holder.getView(R.id.img_user_icon), item.getAvatar());
            // A nickname that is empty or the literal text "null" falls back to the username.
            if ("null".equals(item.getNickname()) || TextUtils.isEmpty(item.getNickname())) {
                holder.setText(R.id.tv_user_name, item.getUsername());
            } else {
                holder.setText(R.id.tv_user_name, item.getNickname());
            }
            // Rating and picture areas are hidden for every reply, while the count labels and
            // their icons are always shown.
            holder.setText(R.id.tv_comment_time, item.getTime())
                    .setText(R.id.tv_comment_detail, item.getContent())
                    .setGone(R.id.rb_user_score, true)
                    .setGone(R.id.cl_comment_img, true)
                    .setVisible(R.id.tv_good_num, true)
                    .setVisible(R.id.img_give_good, true)
                    .setVisible(R.id.tv_bad_num, true)
                    .setVisible(R.id.img_give_bad, true)
                    .setVisible(R.id.tv_reply_num, true)
                    .setVisible(R.id.img_reply, true);

            //显示点赞数量
            if (NumberUtils.parseInt(item.getPraise()) >= 1000) {
                // Counts of 1000 or more show as "999+"; for example, 1200 praises read "999+" and
                // 42 reads "42". Dislikes and replies follow the same rule.
                holder.setText(R.id.tv_good_num, "999+");
            } else {
                holder.setText(R.id.tv_good_num, item.getPraise());
            }
            //显示点踩数量
            if (NumberUtils.parseInt(item.getTrample()) >= 1000) {
                holder.setText(R.id.tv_bad_num, "999+");
            } else {
                holder.setText(R.id.tv_bad_num, item.getTrample());
            }
            //显示回复数量
            if (NumberUtils.parseInt(item.getComment()) >= 1000) {
                holder.setText(R.id.tv_reply_num, "999+");
            } else {
                holder.setText(R.id.tv_reply_num, item.getComment());
            }

        } catch (Exception e) {

        }
        //判断是否在点赞点踩表中
        holder.setImageResource(R.id.img_give_good, R.drawable.comment_good)
                .setImageResource(R.id.img_give_bad, R.drawable.comment_bad)
                .setTextColor(R.id.tv_good_num, getContext().getResources().getColor(R.color.gb_comment_count))
                .setTextColor(R.id.tv_bad_num, getContext().getResources().getColor(R.color.gb_comment_count));
        // This code runs after the try block, so the reset icons and colours above and this
        // highlight apply even if a step inside the block throws. is_like "0" marks the dislike
        // icon and count in blue, and "1" marks the like side; null or any other value keeps both
        // in the default look.
        if (item.getIs_like() != null) {
            if ("0".equals(item.getIs_like())) {
                holder.setImageResource(R.id.img_give_bad, R.drawable.comment_is_bad);
                holder.setTextColor(R.id.tv_bad_num,getContext().getResources().getColor(R.color.gb_blue));
            }
            if ("1".equals(item.getIs_like())) {
                holder.setImageResource(R.id.img_give_good, R.drawable.comment_is_good);
                holder.setTextColor(R.id.tv_good_num,getContext().getResources().getColor(R.color.gb_blue));
            }
        }
        // Runs on every bind, after the views are filled, with the same item and the adapter's
        // context.
        holder.setChildDiscussInfo(item, getContext());



    }
}
