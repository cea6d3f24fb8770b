/*
 * Each string item is converted by EmojiManager.parseEmoji and the result is set as the cell text;
 * the adapter adds no click handling of its own.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.EmojiManager;

/**
 * 发帖的表情面板：每项是一个表情的码点（十六进制），显示为表情字符
 */
public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmojiAdapter() {
        super(R.layout.item_emoji);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_emoji, EmojiManager.parseEmoji(item));
    }
}
