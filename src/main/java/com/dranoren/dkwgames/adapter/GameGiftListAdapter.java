/*
 * Binds gift rows: name, content, remaining count, and a code and button label that depend on
 * whether the gift was claimed.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.GameGiftNumBean;

/**
 * 一个游戏的礼包：已领取的显示礼包码与复制按钮，否则显示剩余数与领取按钮
 */
public class GameGiftListAdapter extends BaseQuickAdapter<GameGiftNumBean.DataBean.RowsBean, BaseViewHolder> {

    public GameGiftListAdapter() {
        super(R.layout.item_game_gift);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameGiftNumBean.DataBean.RowsBean item) {
        // Only is_get "1" counts as claimed; the remaining line shows in both cases, e.g. 5 of 100
        // reads 剩余 5/100.
        boolean isGet = "1".equals(item.getIs_get());
        holder.setText(R.id.tv_gift_name, item.getCardname())
                .setText(R.id.tv_gift_content, item.getContent())
                .setText(R.id.tv_gift_surplus, "剩余 " + item.getCradCount() + "/" + item.getTotal())
                .setText(R.id.tv_gift_code, "礼包码：" + item.getCode())
                .setGone(R.id.tv_gift_code, !isGet)
                .setText(R.id.tv_get, isGet ? "复制" : "领取");
    }
}
