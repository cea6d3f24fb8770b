/*
 * Binds each reply under a comment as one line of text plus its time.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.PostsCommentBean;

/**
 * 评论下的回复：“昵称：内容”，回复别人的回复时为“昵称 回复 @对方：内容”
 */
public class CommentChildAdapter extends BaseQuickAdapter<PostsCommentBean.DataBean, BaseViewHolder> {

    public CommentChildAdapter() {
        super(R.layout.item_comment_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostsCommentBean.DataBean item) {
        // The form depends on reply_username being empty, but the name shown is reply_nickname;
        // e.g. nickname A replying to B with hi reads A 回复 @B：hi.
        String text = TextUtils.isEmpty(item.getReply_username())
                ? item.getNickname() + "：" + item.getContent()
                : item.getNickname() + " 回复 @" + item.getReply_nickname() + "：" + item.getContent();
        holder.setText(R.id.tv_child_comment, text)
                .setText(R.id.tv_child_time, item.getDateline());
    }
}
