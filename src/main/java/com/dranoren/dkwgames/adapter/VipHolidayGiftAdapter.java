/*
 * List rows for VIP holiday and member-day gifts: name and content, plus a claim button only when
 * showReceive is on. The button text and enabled state follow the row's claim status, and a
 * payload refresh binds the row again in full.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.utils.DkwConstants;

import java.util.List;

/**
 * VIP 节日礼包与会员日礼：每行一项（名称与内容），礼包行带领取按钮
 */
public class VipHolidayGiftAdapter extends BaseQuickAdapter<VipLevelGiftBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * 服务端的礼包行需要领取按钮；本地的说明行不需要
     */
    private boolean showReceive = false;

    /**
     * Rows bind without the button until setShowReceive(true) is called.
     */
    public VipHolidayGiftAdapter() {
        super(R.layout.item_vip_holiday_gift);
    }

    /**
     * The flag is not refreshed here; it must be set before rows bind or be followed by a notify
     * call.
     */
    public void setShowReceive(boolean showReceive) {
        this.showReceive = showReceive;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLevelGiftBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_name, item.getDict_use());
        helper.setText(R.id.tv_content, item.getDict_value());
        // The claim view is hidden whenever the flag is off, whatever the row's status.
        helper.setGone(R.id.tv_receive, !showReceive);
        if (showReceive) {
            // isReceive: 0 可领取 1 已领取 2 未达成
            switch (item.getIsReceive()) {
                // Only CAN_RECEIVE leaves the button enabled; HAS_RECEIVE and every other value
                // disable it.
                case DkwConstants.CAN_RECEIVE:
                    helper.setText(R.id.tv_receive, "领取");
                    helper.setEnabled(R.id.tv_receive, true);
                    break;
                case DkwConstants.HAS_RECEIVE:
                    helper.setText(R.id.tv_receive, "已领取");
                    helper.setEnabled(R.id.tv_receive, false);
                    break;
                // Any status other than the two constants, not only 2, shows the not-reached
                // label.
                default:
                    helper.setText(R.id.tv_receive, "未达成");
                    helper.setEnabled(R.id.tv_receive, false);
                    break;
            }
        }
    }

    /**
     * A claimed row is refreshed with itself as the payload; it is bound again in full.
     */
    @Override
    protected void convert(BaseViewHolder helper, VipLevelGiftBean.DataBean.RowsBean item, List<?> payloads) {
        // Payloads are ignored, so a partial refresh redraws text, visibility and enabled state
        // together.
        convert(helper, item);
    }
}
