/*
 * Reuses the comment row for a reply. It takes the context from the item view and enables
 * row-level like and dislike for every reply bound through setChildDiscussInfo.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.dranoren.dkwgames.bean.GameDiscussListBean;
import com.dranoren.dkwgames.utils.NumberUtils;

/**
 * 评论下的一条回复：条目视图与评论相同，赞、踩这条回复
 */
public class DiscussViewHolder extends CommentViewHolder {

    public DiscussViewHolder(View itemView) {
        super(itemView.getContext(), itemView);
    }

    /**
     * 记下这条回复的 id 与赞、踩数量，之后在条目上赞、踩
     */
    public void setChildDiscussInfo(GameDiscussListBean.DataBean.ListBean item, Context context) {
        setCommentId(item.getId());
        // The praise and trample strings are parsed to ints and become the base counts that a
        // successful like or dislike adds one to.
        setGood_num(NumberUtils.parseInt(item.getPraise()));
        setBad_num(NumberUtils.parseInt(item.getTrample()));
        setGameComment(true);
    }
}
