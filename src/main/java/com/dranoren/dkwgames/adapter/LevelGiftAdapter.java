/*
 * Shows the gift entries of one VIP level, one text line per gift, taken from its dict value.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.VipLevelGiftBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 等级礼包
 */

public class LevelGiftAdapter extends BaseQuickAdapter<VipLevelGiftBean.DataBean.RowsBean.GiftListBean, BaseViewHolder> {

    public LevelGiftAdapter() {
        super(R.layout.item_level_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLevelGiftBean.DataBean.RowsBean.GiftListBean item) {
        // Forwards a full bind to the payload overload with the whole data list as payloads; that
        // overload ignores the payloads, so full and partial binds set the same text.
        convert(helper, item, getData());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VipLevelGiftBean.DataBean.RowsBean.GiftListBean item, @NotNull List<?> giftListBeans) {
        helper.setText(R.id.tv_activities, item.getDict_value());
    }
}
