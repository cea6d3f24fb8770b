/*
 * Binds blind-box items for the depository, consignment and recovery-selection lists. pageType
 * picks the status line and which action buttons show, and select mode shows a checkbox and hides
 * every button. A throttled consumer given through setThrottleClick receives the view id and item
 * for clicks on the resell, cancel and buy buttons. Every per-item view is set on every bind, so
 * reused rows carry nothing over.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 盲盒仓库、寄售中心与回收选择的物品列表。
 * pageType：1 仓库（发货、寄售） 2 申请中（取消申请） 3 已发货 4 已完成 5 寄售中心（购买） 6 我的成交（取消寄售）
 */
public class BlindBoxDepositoryAdapter extends BaseQuickAdapter<BlindBoxDepositoryListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 收到 (view id, item)：寄售、取消申请、购买按钮，1 秒内只响应一次
     */
    private MyUtils.ThrottleConsumer consumer;
    private final boolean isSelectMode;
    private final boolean isShowRecovery;
    private final String pageType;

    /**
     * @param isSelectMode   选择模式：显示勾选框、隐藏按钮（批量回收）
     * @param isShowRecovery 显示回收可得的符石
     * @param pageType       页面类型，见类说明
     */
    public BlindBoxDepositoryAdapter(int layoutResId, boolean isSelectMode, boolean isShowRecovery, String pageType) {
        super(layoutResId);
        this.isSelectMode = isSelectMode;
        this.isShowRecovery = isShowRecovery;
        this.pageType = pageType;
    }

    public void setThrottleClick(MyUtils.ThrottleConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    protected void convert(BaseViewHolder holder, BlindBoxDepositoryListBean.DataBean item) {
        GlideUtils.setPictureWithNoBg(getContext(), holder.getView(R.id.iv_goods), item.getImg(), ImageView.ScaleType.CENTER_INSIDE);
        holder.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_label, TextUtils.isEmpty(item.getRlabel()) ? "" : item.getRlabel())
                .setText(R.id.tv_record_code, "编号：" + item.getRecord_code())
                .setText(R.id.tv_source, "来源：" + item.getSource() + "    参考价：¥" + item.getG_price())
                .setText(R.id.tv_time, TextUtils.isEmpty(item.getTime()) ? "" : item.getTime_type() + "：" + item.getTime());

        // The recovery line stays hidden unless recovery display is on and recycle_rune is above
        // zero; e.g. 30 with rune_type "silver" reads 回收可得：30银符石.
        holder.setGone(R.id.tv_recovery, !isShowRecovery || item.getRecycle_rune() <= 0)
                .setText(R.id.tv_recovery, "回收可得：" + item.getRecycle_rune() + runeName(item.getRune_type()));

        holder.setGone(R.id.cb_select, !isSelectMode);
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(item.isSelect());

        // The flags and the status start empty on each bind; an unknown pageType matches no case
        // and leaves the status and all buttons hidden.
        boolean send = false, resell = false, cancel = false, buy = false;
        String status = "";
        // pageType must not be null, since switching on a null String throws NullPointerException.
        switch (pageType) {
            case "1":
                send = true;
                resell = true;
                break;
            case "2":
                cancel = true;
                status = "发货申请中：" + item.getConsignee() + " " + item.getTel() + " " + item.getAddress();
                break;
            case "3":
                status = "已发货：" + item.getExpress_carrier() + " " + item.getExpress_number();
                break;
            case "4":
                // resell_type "2" 已出售，其余为已回收
                status = "2".equals(item.getResell_type()) ? "已出售：¥" + item.getS_price()
                        : "已回收：" + item.getRecycle_rune() + runeName(item.getRune_type());
                break;
            case "5":
                buy = true;
                status = "寄售价：¥" + item.getS_price();
                break;
            case "6":
                // resell_type "1" 寄售中，可取消；"2" 已出售
                cancel = "1".equals(item.getResell_type());
                // E.g. resell_type "1" with s_price 50 shows 寄售中：¥50 together with the cancel
                // button; any other value shows 已出售：¥50 without it.
                status = ("1".equals(item.getResell_type()) ? "寄售中" : "已出售") + "：¥" + item.getS_price();
                break;
        }
        // Select mode overrides every page type, leaving only the checkbox active.
        if (isSelectMode) {
            send = resell = cancel = buy = false;
        }
        holder.setGone(R.id.tv_status, TextUtils.isEmpty(status)).setText(R.id.tv_status, status);
        // The single cancel button reads 取消寄售 on page 6 and 取消申请 elsewhere, and the consumer gets
        // the same view id for both.
        holder.setGone(R.id.tv_btn_send, !send)
                .setGone(R.id.tv_btn_resell, !resell)
                .setGone(R.id.tv_btn_cancel_apply, !cancel)
                .setGone(R.id.tv_btn_buy, !buy)
                .setText(R.id.tv_btn_cancel_apply, "6".equals(pageType) ? "取消寄售" : "取消申请");

        // With no consumer set, no click streams are created, so it must be set before items bind.
        if (consumer != null) {
            subscribe(holder, R.id.tv_btn_resell, item);
            subscribe(holder, R.id.tv_btn_cancel_apply, item);
            subscribe(holder, R.id.tv_btn_buy, item);
        }
    }

    private void subscribe(BaseViewHolder holder, int viewId, BlindBoxDepositoryListBean.DataBean item) {
        // throttleFirst passes the first click and drops the rest within each 1000 ms window, so a
        // double tap acts once.
        RxView.clicks(holder.getView(viewId))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> consumer.accept(viewId, item));
    }

    /**
     * rune_type：gold 金符石，silver 银符石
     */
    private static String runeName(String runeType) {
        // Only "silver" maps to 银符石; any other value, null included, gives 金符石.
        return "silver".equals(runeType) ? "银符石" : "金符石";
    }
}
