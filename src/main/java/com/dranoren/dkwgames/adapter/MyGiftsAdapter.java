/*
 * List rows for gifts the user has claimed: game icon, gift and card name, content, code and claim
 * time. Only the copy view is registered for child clicks; copying is left to whoever sets the
 * child-click listener.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.MyGiftsRecordBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 我领取的礼包：游戏、礼包名、内容、礼包码与领取时间，点"复制"复制礼包码
 */
public class MyGiftsAdapter extends BaseQuickAdapter<MyGiftsRecordBean.DataBean.RowsBean, BaseViewHolder> {

    public MyGiftsAdapter() {
        super(R.layout.item_my_gift);
        // Registering the id here routes taps on the copy view to the adapter's child-click
        // listener instead of the row click.
        addChildClickViewIds(R.id.tv_copy_code);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGiftsRecordBean.DataBean.RowsBean item) {
        GlideUtils.setGameIcon(getContext(), (ImageView) holder.getView(R.id.iv_game_icon), item.getIcon());
        // Setters return the holder, so they chain; gift and card names are joined with " · ",
        // e.g. "Pack · Starter".
        holder.setText(R.id.tv_gift_name, item.getName() + " · " + item.getCardname())
                .setText(R.id.tv_gift_content, item.getContent())
                .setText(R.id.tv_gift_code, "礼包码：" + item.getCode())
                .setText(R.id.tv_gift_time, "领取时间：" + item.getTime());
    }
}
