/*
 * Binds rows of recently released games. Each row shows an opening-date header, a title, an icon,
 * a release-stage tag, up to two labels, a summary, download and reservation buttons, and either a
 * video or a cover picture. Every bind registers the holder's download callback in
 * holderDownloadCallbackList, and clearHolderDownloadCallback later unregisters all of them from
 * DownloadManage. A reservation click calls GameInfoModul only for a logged-in user; otherwise the
 * user is sent to login.
 */
package com.dranoren.dkwgames.adapter

import android.app.Activity
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.dranoren.dkwgames.R
import com.dranoren.dkwgames.activity.LoginActivity
import com.dranoren.dkwgames.adapter.viewholder.IndexGameVideoViewHolder
import com.dranoren.dkwgames.bean.RecentlyNewGameBean
import com.dranoren.dkwgames.callback.DownloadCallBack
import com.dranoren.dkwgames.info.UserLoginInfo
import com.dranoren.dkwgames.manage.DownloadManage
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers
import com.dranoren.dkwgames.utils.GlideUtils
import com.dranoren.dkwgames.utils.NumberUtils
import com.dranoren.dkwgames.utils.ToastUtil
import com.dranoren.dkwgames.view.control.DownloadSubscribeBtnControl

/**
 * 最近新游的adapter
 */
class RecentlyNewGameAdapter(var activity: Activity) :
    BaseQuickAdapter<RecentlyNewGameBean.DataBean, IndexGameVideoViewHolder>(
        R.layout.item_recently_new_game,
        null
    ), LoadMoreModule {

    override fun convert(
        holder: IndexGameVideoViewHolder,
        item: RecentlyNewGameBean.DataBean
    ) {
        //日期
        holder.setText(R.id.tv_release_time, item.open_date)
        //没有日期时隐藏顶部
        if (item.open_date == null) {
            // Rows are recycled, so both branches set visibility explicitly. A null open_date
            // hides the whole top header rather than showing empty text.
            holder.setGone(R.id.cl_top, true)
        } else {
            holder.setVisible(R.id.cl_top, true)
        }
        //标题
        if (TextUtils.isEmpty(item.shorttitle)) {
            holder.setText(R.id.tv_recom_game_name, item.name)
        } else {
            // With a short title the two are joined by a hyphen, so name "Foo" and shorttitle
            // "Bar" give "Foo-Bar".
            holder.setText(R.id.tv_recom_game_name, item.name + "-" + item.shorttitle)
        }
        //图片
        GlideUtils.setGameIcon(context, holder.getView(R.id.iv_recom_game_img), item.icon)
        //设置游戏tag
        val new_game_tag = item.new_game_tag
        if (!TextUtils.isEmpty(new_game_tag)) {
            holder.setVisible(R.id.v_tag, true)
            // Tag "1" shows the release icon, "2" shows the beta icon, and any other non-empty
            // value shows the alpha icon.
            if ("1" == new_game_tag) {
                holder.setBackgroundResource(R.id.v_tag, R.drawable.icon_tag_release)
            } else if ("2" == new_game_tag) {
                holder.setBackgroundResource(R.id.v_tag, R.drawable.icon_tag_beta)
            } else {
                holder.setBackgroundResource(R.id.v_tag, R.drawable.icon_tag_alpha)
            }
        } else {
            holder.setGone(R.id.v_tag, true)
        }
        //标签
        val label_lis = item.label_lis
        if (label_lis != null && label_lis.size > 0) {
            // Only the first two labels are shown: a list of five keeps indices 0 and 1. subList
            // is a view over label_lis, not a copy.
            val lis = if (label_lis.size >= 2) {
                label_lis.subList(0, 2)
            } else {
                label_lis
            }
            val rv_game_tag = holder.getView<RecyclerView>(R.id.rv_game_tag)
            rv_game_tag.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new layout manager and tag adapter are created on every bind, replacing whatever
            // the recycled row held.
            val gameTagAdapter = GameTagAdapter(false, true, -1, -1)
            rv_game_tag.adapter = gameTagAdapter
            gameTagAdapter.setList(lis)
        } else {
            // Detaching the adapter keeps a recycled row from showing the previous game's labels.
            holder.getView<RecyclerView>(R.id.rv_game_tag).adapter = null
        }
        //游戏介绍
        holder.setText(R.id.tv_recom_game_content, item.generalize)
        //开服时间
        val parseLong = NumberUtils.parseLong(item.open_time)
        //备注：开服时间的单位是秒，currentTimeMillis是毫秒，所以currentTimeMillis需要除1000才能和openTime进行比较
        val isReserve = parseLong > System.currentTimeMillis() / 1000
        val downloadSubscribeBtnControl = DownloadSubscribeBtnControl(context)
        downloadSubscribeBtnControl.refreshBtn(
            holder.getView(R.id.btn_download_game),
            holder.getView(R.id.btn_subscribe_game),
            isReserve,
            item.isIs_reserve, null
        )
        //预约
        val reserveBtn = holder.getView<Button>(R.id.btn_subscribe_game)
        // The listener is replaced on each bind and captures this row's item, so a click reserves
        // the game currently shown. The clicked view, the item and this adapter are handed to
        // ReserveObserver.
        reserveBtn.setOnClickListener {
            if (UserLoginInfo.getInstance().isLoginState) {
                val userId = UserLoginInfo.getInstance().userId
                // The request is retried under RxJavaRetryWhere, and its result is delivered on
                // the main thread through observableIO2Main.
                GameInfoModul.getInstance().reserveUpcomingGame(userId, item.alias)
                    .retryWhen(RxJavaRetryWhere())
                    .compose(RxSchedulers.observableIO2Main())
                    .subscribe(ReserveObserver(it, item, this))
            } else {
                ToastUtil.showToast(context, context.resources.getString(R.string.gb_not_login))
                LoginActivity.gotoLoginActivity(context)
            }
        }
        //游戏下载
        holder.setText(R.id.btn_download_game, "下 载")
        holder.setGameInfo(item, context)
        // Each holder's callback is added once. clearHolderDownloadCallback must be called to
        // unregister them from DownloadManage.
        if (!holderDownloadCallbackList.contains(holder.handlerDownloadCallback)) {
            holderDownloadCallbackList.add(holder.handlerDownloadCallback)
        }
        // A video is bound only when is_mv equals 1 and mv_url is non-empty. Each branch shows its
        // own view and hides the other, so a recycled row never shows both the player and the
        // picture.
        if (item.is_mv == 1 && !TextUtils.isEmpty(item.mv_url)
        ) {
            holder.setVisible(R.id.cv_1, true)
            //如果有mv
            holder.setVisible(R.id.player_container, true)
            holder.setGone(R.id.img_game_detail_bg, true)
            holder.onBindVideo(
                holder.absoluteAdapterPosition,
                context,
                item.mv_url,
                item.picture,
                ""
            )
        } else {
            holder.setVisible(R.id.cv_1, true)
            holder.setVisible(R.id.img_game_detail_bg, true)
            holder.setGone(R.id.player_container, true)
            //如果没有mv则加载游戏图片
            GlideUtils.setHorizontalPicture(
                context,
                holder.getView(R.id.img_game_detail_bg),
                item.picture,ImageView.ScaleType.CENTER_CROP
            )
        }
    }

    /**
     * Holds the callbacks gathered by convert; the contains check keeps a holder's callback from
     * being stored twice across rebinds.
     */
    private val holderDownloadCallbackList: ArrayList<DownloadCallBack> = ArrayList()
    fun clearHolderDownloadCallback() {
        for (downloadCallBack in holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(downloadCallBack)
        }
        holderDownloadCallbackList.clear()
    }

}
