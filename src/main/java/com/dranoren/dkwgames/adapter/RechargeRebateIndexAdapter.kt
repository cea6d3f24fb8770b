/*
 * Binds limited-time rebate games using one header layout and one ordinary layout. Both show
 * welfare text, an icon, a name, a download button and a day/hour/minute countdown to end_time.
 * The header row joins its labels into a single line and blurs a region over its picture, while
 * ordinary rows show their labels in a horizontal tag list. Each bind cancels the countdown still
 * running on the holder, builds a new CountDownTimer, records it in holderTimers and starts it
 * through timer.
 */
package com.dranoren.dkwgames.adapter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.dranoren.dkwgames.R
import com.dranoren.dkwgames.adapter.viewholder.DownloadViewHolder
import com.dranoren.dkwgames.bean.KbLimitedIndexMultipleBean
import com.dranoren.dkwgames.bean.enums.KbLimitedIndexEnum
import com.dranoren.dkwgames.callback.DownloadCallBack
import com.dranoren.dkwgames.manage.DownloadManage
import com.dranoren.dkwgames.utils.GlideUtils
import com.dranoren.dkwgames.utils.NumberUtils
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class RechargeRebateIndexAdapter(var activity: Activity) :
    BaseMultiItemQuickAdapter<KbLimitedIndexMultipleBean, DownloadViewHolder>() {
    init {
        addItemType(
            KbLimitedIndexEnum.ITEM_HEADER.type,
            R.layout.item_header_kb_limited_index
        )
        addItemType(KbLimitedIndexEnum.ITEM_OTHER.type, R.layout.item_kb_limited_index)
    }

    /**
     * Holds the timer of the last bound row; each holder's own is also kept in holderTimers.
     */
    private var timer: CountDownTimer? = null
    // The countdown each holder runs, so a rebound holder stops the one of its earlier row.
    private val holderTimers = HashMap<DownloadViewHolder, CountDownTimer>()
    override fun convert(holder: DownloadViewHolder, item: KbLimitedIndexMultipleBean) {
        // A recycled holder may still be counting down for its previous row. Cancelling first
        // stops that old timer from overwriting this row's fields.
        holderTimers.remove(holder)?.cancel()
        val content = item.content
        //福利标签
        holder.setText(R.id.tv_limited_tag_number, content.welfare_txt)
        //游戏图片
        GlideUtils.setGameIcon(activity, holder.getView(R.id.iv_recom_game_img), content.icon)
        //游戏标签
        val label_lis = content.label_lis
        //游戏名
        holder.setText(R.id.tv_recom_game_name, content.name)
        val byValue = KbLimitedIndexEnum.getByValue(holder.itemViewType)
        when (byValue) {
            KbLimitedIndexEnum.ITEM_HEADER -> {
                //设置标签
                var label = ""
                if (label_lis != null && label_lis.size > 0) {
                    for (i in label_lis.indices) {
                        // Labels are joined with " | " and no trailing separator, so texts A, B, C
                        // give "A | B | C". A null or empty list leaves the line empty.
                        label += if (i == (label_lis.size - 1)) label_lis[i].text else label_lis[i].text + " | "
                    }
                }
                holder.setText(R.id.tv_recom_game_content, label)
                //图片
                GlideUtils.setHorizontalPicture(activity, holder.getView(R.id.iv_top), content.picture,ImageView.ScaleType.CENTER_CROP)
                // The window background is passed to the blur as its frame clear drawable. The
                // blur over cl_blur_root is set up again on every header bind, with radius 10 and
                // automatic updates.
                val windowBackground = activity.window.decorView.background
                holder.getView<BlurView>(R.id.bottomBlurView)
                    .setupWith(holder.getView<ViewGroup>(R.id.cl_blur_root))
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(RenderScriptBlur(activity))
                    .setBlurRadius(10f)
                    .setBlurAutoUpdate(true)
                    .setHasFixedTransformationMatrix(false)
            }
            KbLimitedIndexEnum.ITEM_OTHER -> {
                //设置标签
                val rv_game_tag = holder.getView<RecyclerView>(R.id.rv_game_tag)
                if (label_lis != null && label_lis.size > 0) {
                    rv_game_tag.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val gameTagAdapter = GameTagAdapter(false, true, -1, -1)
                    rv_game_tag.adapter = gameTagAdapter
                    gameTagAdapter.setList(label_lis)
                    rv_game_tag.visibility = View.VISIBLE
                    holder.setVisible(R.id.rv_game_tag, true)
                } else {
                    // Without labels only the tag list's visibility changes; any adapter it had
                    // before stays attached.
                    holder.setVisible(R.id.rv_game_tag, false)
                }
            }
            else -> {}
        }
        //游戏下载
        holder.setText(R.id.btn_download_game, "下 载")
        holder.setGameInfo(content, context)
        // Each holder's download callback is stored once, so clearHolderDownloadCallback can
        // remove it from DownloadManage.
        if (!holderDownloadCallbackList.contains(holder.handlerDownloadCallback)) {
            holderDownloadCallbackList.add(holder.handlerDownloadCallback)
        }
        //结束时间
        val openTime = content.end_time
        // Rows without end_time return here, so they get no countdown.
        if (TextUtils.isEmpty(openTime)) return
        val parseLong = NumberUtils.parseLong(openTime)
        if (TextUtils.isEmpty(openTime)) return
        // The duration is end_time converted to milliseconds minus now, and the timer ticks every
        // second. For example, an end_time 3,600 seconds ahead gives 3,600,000 ms. An end_time
        // already past gives a non-positive duration; CountDownTimer then calls onFinish as soon
        // as it starts, so the row shows zeros.
        timer = object : CountDownTimer(
            //由于openTime是秒，但是countDown要的是毫秒，所以需要乘以1000
            parseLong * 1000 - System.currentTimeMillis(),
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is split into whole days, then hours, then minutes, and
                // leftover seconds are dropped. For example, 90,061,000 ms gives 1 day, the
                // remaining 3,661,000 gives 1 hour, and the remaining 61,000 gives 1 minute.
                val msecondPerDay: Long = (1000 * 60 * 60 * 24).toLong()
                val msecondPerHour: Long = 1000 * 60 * 60
                val msecondPerMin: Long = 1000 * 60
                val day = millisUntilFinished / msecondPerDay
                val hour = (millisUntilFinished - day * msecondPerDay) / msecondPerHour
                val min =
                    (millisUntilFinished - day * msecondPerDay - hour * msecondPerHour) / msecondPerMin
                holder.setText(R.id.tv_limited_day, day.toString())
                    .setText(R.id.tv_limited_hour, hour.toString())
                    .setText(R.id.tv_limited_min, min.toString())
            }

            override fun onFinish() {
                holder.setText(R.id.tv_limited_day, "0")
                    .setText(R.id.tv_limited_hour, "0")
                    .setText(R.id.tv_limited_min, "0")
            }
        }
        // Recording the timer by holder lets the next bind of that holder, or timerCancel, stop
        // it. The timer field itself refers only to the most recent one.
        holderTimers[holder] = timer!!
        //启动定时器
        timerStart()
    }

    private val holderDownloadCallbackList = ArrayList<DownloadCallBack>()
    fun clearHolderDownloadCallback() {
        for (downloadCallBack in holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(downloadCallBack)
        }
        holderDownloadCallbackList.clear()
    }

    /**
     * Stops every row's countdown, for when the list's view is destroyed.
     */
    fun timerCancel() {
        // Cancelling timer stops the latest one, and the loop then cancels every holder's timer
        // before the map is emptied.
        if (timer != null) {
            timer!!.cancel()
        }
        holderTimers.values.forEach { it.cancel() }
        holderTimers.clear()
    }

    /**
     * Starts whichever timer convert created last, which is the one just built for the current
     * row.
     */
    private fun timerStart() {
        if (timer != null) {
            timer!!.start()
        }
    }
}
