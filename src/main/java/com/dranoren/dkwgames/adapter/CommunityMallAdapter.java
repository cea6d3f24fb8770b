/*
 * Binds exchange-mall goods: name, a points price in HTML, the required level and the picture.
 * When the adapter is built with type "1", rows also show remaining stock as a percentage and,
 * where an end time is set, a live countdown. Each TimerViewHolder owns its timer, and a rebind
 * cancels the timer it held. Started timers are also kept in timeList, so clearTimeList can cancel
 * them all at once. Button taps are throttled and passed to the consumer with (view id, item).
 * Rows whose end time has already passed return before any tap subscription is made.
 */
package com.dranoren.dkwgames.adapter;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityMallListBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.TimeUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description 社区首页兑换商城adapter
 */
public class CommunityMallAdapter extends BaseQuickAdapter<CommunityMallListBean.DataBean, CommunityMallAdapter.TimerViewHolder> implements LoadMoreModule {
    /**
     * Receives (view id, item) for throttled button taps. It is read when a tap arrives.
     */
    private MyUtils.ThrottleConsumer consumer;
    /**
     * Timers started by convert. onFinish removes its own timer, and clearTimeList cancels and
     * removes whatever remains.
     */
    private final List<CountDownTimer> timeList = new ArrayList<>();
    /**
     * Only "1" enables the stock bar and the countdown; any other value hides both.
     */
    private String currType;
    /**
     * Shared by all rows and overwritten on each bind. It is read only right away, as the length
     * of that row's new timer.
     */
    private long endTime;

    public CommunityMallAdapter(String type) {
        super(R.layout.item_community_mall);
        this.currType = type;
    }

    public void setThrottleClick(MyUtils.ThrottleConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    protected void convert(TimerViewHolder holder, CommunityMallListBean.DataBean item) {
        convert(holder, item, getData());
    }

    @Override
    protected void convert(TimerViewHolder holder, CommunityMallListBean.DataBean item, List<?> payloads) {
        // The previous timer is cancelled first, so a recycled holder stops ticking old values
        // into views that now show another item.
        super.convert(holder, item, payloads);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        holder.setText(R.id.tv_goods_name, item.getGoods_name());

        // The amount is rendered bold in red, followed by the exchange label.
        holder.setText(R.id.tv_exchange, Html.fromHtml("<strong><span style='color:#F61D3D;'>" +
                item.getAmount() + "</span></strong>积分兑换"));

        holder.setText(R.id.tv_reserve, "（ LV" + item.getCommunity_level() + "以上可兑换 ）");

        GlideUtils.setPictureWithNoBg(getContext(), holder.getView(R.id.iv_goods), item.getGoods_img(), ImageView.ScaleType.CENTER_INSIDE);
        ProgressBar progressBar = holder.getView(R.id.pb_level);
        //为1的时候获取对应信息，设置进度条，显示限时信息
        if ("1".equals(currType)) {
            String stock = item.getStock();//库存数
            String surplus = item.getSurplus();//当前剩余
            int inventory = 0;

            if (!TextUtils.isEmpty(stock) && !TextUtils.isEmpty(surplus)) {
                // For example, surplus 30 and stock 200 give 0.15, which becomes 15 and "剩余15%". A
                // ratio of 0.004 becomes 0.4 and is raised to 1. A ratio of zero, above 1 or NaN
                // (as when stock is "0") leaves inventory at 0, which hides the bar.
                float currentInventoryBigger_6 = Float.parseFloat(surplus) / Float.parseFloat(stock);//获取当前库存进度百分比
                if (currentInventoryBigger_6 > 0 && currentInventoryBigger_6 <= 1) {
                    float currentInventoryBigger = currentInventoryBigger_6 * 100;
                    inventory = currentInventoryBigger < 1 ? 1 : (int)currentInventoryBigger;
                }
            }
            if (inventory != 0) {
                holder.setVisible(R.id.tv_inventory, true);
                //显示文字内容
                holder.setText(R.id.tv_inventory, "剩余" + inventory + "%");
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax(100);
                progressBar.setProgress(inventory);
            } else {
                progressBar.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_inventory, false);
            }
            //设置对应的tv信息--活动
            if (!TextUtils.isEmpty(item.getEnd_time()) && !item.getEnd_time().equals("0")) {
                //有时间数据，计算结束时间到当前时间的剩余毫秒
                endTime = NumberUtils.parseLong(item.getEnd_time()) * 1000 - TimeUtils.getChinaTimeMs();
                // end_time is in seconds, so it is scaled to milliseconds before
                // TimeUtils.getChinaTimeMs is subtracted. A positive result is the time left.
                if (endTime > 0) {//大于0--商品有时间
                    holder.setVisible(R.id.ll_limited, true);
                    //开启一个倒计时，更新剩余时间
                    holder.countDownTimer = new CountDownTimer(endTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the time left into days, hours, minutes and seconds, and
                            // shows days folded into hours. For example 90061000 ms gives DD 1, HH
                            // 1, MM 1, SS 1, displayed as "25", "01", "01".
                            long DD = millisUntilFinished / (1000 * 60 * 60 * 24);
                            long HH = (millisUntilFinished - DD * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                            long MM = (millisUntilFinished - DD * (1000 * 60 * 60 * 24) - HH * (1000 * 60 * 60)) / (1000 * 60);
                            long SS = (millisUntilFinished - DD * (1000 * 60 * 60 * 24) - HH * (1000 * 60 * 60) - MM * (1000 * 60)) / 1000;
                            holder.setText(R.id.tv_limited_h, (DD * 24 + HH) < 10 ? "0" + (DD * 24 + HH) : String.valueOf(DD * 24 + HH))
                                    .setText(R.id.tv_limited_m, MM < 10 ? "0" + MM : String.valueOf(MM))
                                    .setText(R.id.tv_limited_s, SS < 10 ? "0" + SS : String.valueOf(SS));
                            // Marks the item as active on each tick.
                            item.setActivity(true);
                        }

                        @Override
                        public void onFinish() {
                            holder.setText(R.id.tv_limited_h, "00")
                                    .setText(R.id.tv_limited_m, "00")
                                    .setText(R.id.tv_limited_s, "00");
                            //到时间则隐藏倒计时，显示活动结束
                            holder.setVisible(R.id.ll_limited, false)
                                    .setText(R.id.tv_exchange, "活动结束");

                            //活动结束，兑换不可点击
                            item.setActivity(false);

                            // A finished timer is dropped from timeList, so clearTimeList does not
                            // cancel it again.
                            if (holder.countDownTimer != null) {
                                timeList.remove(holder.countDownTimer);
                            }
                        }
                    }.start();
                    // Recorded so clearTimeList can cancel it later.
                    timeList.add(holder.countDownTimer);
                } else {//活动已结束，不再设置点击监听
                    holder.setVisible(R.id.ll_limited, false)
                            .setText(R.id.tv_exchange, "活动结束");
                    // Clears any plain click listener. The early return then skips the throttled
                    // subscription, so an ended row gets no new tap handler.
                    holder.getView(R.id.tv_button).setOnClickListener(null);
                    return;
                }
            } else {//商品无时间
                holder.setVisible(R.id.ll_limited, false);
            }
        } else {
            // Non-"1" types show neither stock nor countdown.
            progressBar.setVisibility(View.GONE);
            holder.setVisible(R.id.tv_inventory, false);
            holder.setVisible(R.id.ll_limited, false);
        }

        //对按钮进行设置点击监听
        RxView.clicks(holder.getView(R.id.tv_button))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> consumer.accept(R.id.tv_button, item));
    }

    /**
     * Cancels every timer still tracked, then empties the list. Holders keep their own references,
     * which the next bind cancels again.
     */
    public void clearTimeList() {
        for (CountDownTimer timer : timeList) {
            timer.cancel();
        }
        timeList.clear();
    }

    /**
     * Holds the row's own countdown, so each bind can cancel the timer started for the item the
     * holder showed before.
     */
    public static class TimerViewHolder extends BaseViewHolder {
        private CountDownTimer countDownTimer = null;

        private TimerViewHolder(View view) {
            super(view);
        }
    }
}
