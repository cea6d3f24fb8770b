/*
 * Binds time-limited rebate game rows, each with an icon, up to three labels, a download button
 * and a countdown to the row's end time. Each bind first cancels the countdown that the same
 * holder ran for its earlier row. It then starts a new CountDownTimer when end_time lies in the
 * future and records it in holderTimers. Holders' download callbacks are collected so that
 * clearHolderDownloadCallback can unregister them from DownloadManage. timerCancel stops every
 * running countdown.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.DownloadViewHolder;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeRebateListAdapter extends BaseQuickAdapter<KbLimitedBean.DataBean, DownloadViewHolder> implements LoadMoreModule {
    Activity activity;

    /**
     * The countdown created by the latest bind. timerStart starts only this timer, so it must be
     * assigned before timerStart runs.
     */
    private CountDownTimer timer;
    // The countdown each holder runs, so a rebound holder stops the one of its earlier row.
    private final HashMap<DownloadViewHolder, CountDownTimer> holderTimers = new HashMap<>();
    private OnItemClickListener gameClickListener;
    /**
     * Download callbacks of all holders bound so far, with no duplicates, kept for later removal
     * from DownloadManage.
     */
    private ArrayList<DownloadCallBack> holderDownloadCallbackList;

    public RechargeRebateListAdapter(Activity activity) {
        super(R.layout.item_limited_more_games);
        this.activity = activity;
        holderDownloadCallbackList = new ArrayList<>();
    }

    @Override
    protected void convert(DownloadViewHolder holder, KbLimitedBean.DataBean bean) {
        // Without this cancel, a recycled holder would keep ticking with the old row's end time
        // and overwrite the new row's countdown text.
        CountDownTimer earlierTimer = holderTimers.remove(holder);
        if (earlierTimer != null) earlierTimer.cancel();
        GlideUtils.setGameIcon(getContext(), ((ImageView) holder.getView(R.id.img_game_icon)), bean.getIcon());
        holder.setText(R.id.tv_game_name, bean.getName())
                .setText(R.id.tv_game_content, bean.getGeneralize())
                .setText(R.id.tv_limited_tag_title, bean.getWelfare_txt());

        // All three label views are hidden first, so a recycled holder does not keep labels left
        // over from a row that had more of them.
        holder.setGone(R.id.tv_game_type1, true)
                .setGone(R.id.tv_game_type2, true)
                .setGone(R.id.tv_game_type3, true);

        List<LabelLisBean> label_lis = bean.getLabel_lis();
        if (label_lis != null && label_lis.size() > 0) {
            // Example: a row with five labels shows only the first three, and a row with two
            // labels leaves tv_game_type3 hidden.
            for (int i = 0; i < Math.min(label_lis.size(), 3); i++) {
                String text = label_lis.get(i).getText();
                int id = 0;
                // Label index 0, 1 and 2 map to the three fixed label views; further labels are
                // not shown.
                switch (i) {
                    case 0:
                        id = R.id.tv_game_type1;
                        break;
                    case 1:
                        id = R.id.tv_game_type2;
                        break;
                    case 2:
                        id = R.id.tv_game_type3;
                        break;
                }
                holder.setText(id, text)
                        .setVisible(id, true);
            }
        }

        holder.setText(R.id.btn_download_game, "下 载");
        holder.setGameInfo(bean, getContext());
        // Added once per holder and kept until clearHolderDownloadCallback is called.
        if (!holderDownloadCallbackList.contains(holder.getHandlerDownloadCallback())) {
            holderDownloadCallbackList.add(holder.getHandlerDownloadCallback());
        }

        String end_time = bean.getEnd_time();
        // Rows without an end time return here, so they get no countdown.
        if (TextUtils.isEmpty(end_time)) return;
        // end_time is treated as seconds since the epoch, so it is multiplied by 1000 before it is
        // compared with the clock in milliseconds.
        long endTime = NumberUtils.parseLong(end_time);
        // An end time at or before now hides the countdown and shows the formatted end date, with
        // a gray number and a gray tag background.
        if (endTime * 1000 <= System.currentTimeMillis()) {
                holder.setVisible(R.id.tv_end_time, true)
                        .setGone(R.id.ll_limited_time, true)
                        .setText(R.id.tv_end_time, "结束时间：" + TimeUtils.cusSimpleDate2(Long.parseLong(bean.getEnd_time())*1000))
                        .setTextColor(R.id.tv_limited_tag_number, Color.parseColor("#999999"));
                holder.getView(R.id.cl_limited_tap).setBackgroundResource(R.drawable.bg_recommend_tag_gray);

        } else {
            // A future end time shows the countdown block, with a red number and a red tag
            // background.
            holder.setVisible(R.id.ll_limited_time, true)
                    .setGone(R.id.tv_end_time, true)
                    .setTextColor(R.id.tv_limited_tag_number, Color.parseColor("#FF0000"));
            holder.getView(R.id.cl_limited_tap).setBackgroundResource(R.drawable.bg_recommend_tag_red);
            // Ticks once per second for the time remaining until end_time; the timer is also kept
            // for its holder until the holder is rebound or timerCancel runs.
            timer = new CountDownTimer(endTime * 1000 - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millis) {
                    long timeMillis = millis;
                    // Splits the remaining time into whole days, hours and minutes, and drops the
                    // seconds. Example: 90,061,000 ms gives day 1 and leaves 3,661,000 ms, then
                    // hour 1 leaves 61,000 ms, then min 1.
                    long day = timeMillis / (1000 * 60 * 60 * 24);
                    timeMillis = timeMillis - day * (1000 * 60 * 60 * 24);
                    long hour = timeMillis / (1000 * 60 * 60);
                    timeMillis = timeMillis - hour * (1000 * 60 * 60);
                    long min = timeMillis / (1000 * 60);
                    holder.setText(R.id.tv_limited_day, String.valueOf(day))
                                .setText(R.id.tv_limited_hour, String.valueOf(hour))
                                .setText(R.id.tv_limited_min, String.valueOf(min));
                }
                @Override
                public void onFinish() {
                    // Only the digits are reset to zero here. The row keeps its red style until it
                    // is bound again and takes the ended branch.
                    holder.setText(R.id.tv_limited_day, "0")
                            .setText(R.id.tv_limited_hour, "0")
                            .setText(R.id.tv_limited_min, "0");
                }
            };
            // The timer is stored before it starts, so the next bind of this holder can find it
            // and cancel it.
            holderTimers.put(holder, timer);
            timerStart();
        }
    }


    public void clearHolderDownloadCallback() {
        // Each collected callback is removed from the DownloadManage singleton, and the list is
        // then emptied, so holders bound afterwards are collected again.
        for (DownloadCallBack downloadCallBack : holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(downloadCallBack);
        }
        holderDownloadCallbackList.clear();
    }

    public void setOnGameItemClickListener(OnItemClickListener gameClickListener) {
        this.gameClickListener = gameClickListener;
    }


    /**
     * Stops every row's countdown, for when the list is replaced or its screen is destroyed.
     */
    public void timerCancel() {
        // timer is normally also held in holderTimers, and cancelling a CountDownTimer a second
        // time has no further effect.
        if (timer != null) timer.cancel();
        for (CountDownTimer holderTimer : holderTimers.values()) holderTimer.cancel();
        // Clearing the map drops the holder references, so a later bind finds nothing to cancel.
        holderTimers.clear();
    }

    private void timerStart() {
        // Starts only the timer created by the most recent bind.
        if (timer != null) timer.start();
    }


}
