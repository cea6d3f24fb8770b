/*
 * List rows for recycled sub-accounts: game icon and name, nickname with total spend, and recycle
 * time. One type string, fixed for the adapter, decides which part each row shows: a redeem
 * countdown with price and button for "1", or a stamp for "2" or "3".
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.TransactionRecycleRecordBean;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

/**
 * 回收记录。type "1" 待赎回：显示剩余赎回时间与赎回按钮；"2" 已赎回、"3" 已过期：显示对应印章
 */
public class TransactionRecycleRecordAdapter extends BaseQuickAdapter<TransactionRecycleRecordBean.DataBean, BaseViewHolder> {

    /**
     * The same type applies to every row in this adapter.
     */
    private final String type;

    public TransactionRecycleRecordAdapter(String type) {
        super(R.layout.item_trans_recycle_record);
        this.type = type;
        // Taps on the redeem button go to the child-click listener.
        addChildClickViewIds(R.id.btn_buy);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransactionRecycleRecordBean.DataBean item) {
        GlideUtils.setGameIcon(getContext(), (ImageView) holder.getView(R.id.img_sell_game_icon), item.getIcon());
        holder.setText(R.id.tv_game_name, item.getGameName())
                .setText(R.id.tv_sub_name, "小号：" + item.getsNickName() + "（累计消费" + item.getCount() + "元）")
                .setText(R.id.tv_data, "回收时间：" + DateUtils.getYMD_HMS(NumberUtils.parseLong(item.getRecycleTime())));
        // Exactly one of the three parts is shown for types "1" to "3"; any other type hides all
        // three.
        holder.setGone(R.id.ll_end, !"1".equals(type))
                .setGone(R.id.img_ransomed, !"2".equals(type))
                .setGone(R.id.img_expired, !"3".equals(type));
        if ("1".equals(type)) {
            // End time is treated as seconds and turned into milliseconds before subtracting now;
            // e.g. an end two hours ahead gives 7,200,000.
            long left = NumberUtils.parseLong(item.getEndTime()) * 1000L - System.currentTimeMillis();
            // A deadline already passed is clamped to zero rather than shown as negative.
            holder.setText(R.id.tv_countdown, "剩余赎回时间：" + DateUtils.getDayAndHour(Math.max(left, 0))
                    + "，赎回价格" + item.getRecycle() + "平台币");
        }
    }
}
