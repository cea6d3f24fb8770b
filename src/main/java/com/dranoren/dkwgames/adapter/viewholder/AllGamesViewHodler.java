/*
 * Holds one row of the all-games list and tracks that row's download on its own. It registers with
 * DownloadManage when it is built and keeps the current GameInfo and the latest GameDownloadInfo
 * for that game's alias. A click forwards both to DownloadManage.downloadOnClick and logs an
 * analytics event. State events set the button text directly, while progress events are posted
 * through a main-looper Handler. setGameInfo drops the cached download info and any queued
 * progress when the row is bound to another game.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.umeng.UmengEventManager;

public class AllGamesViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener, DownloadCallBack {
    public TextView tv_recom_game_content, tv_recom_game_name, tv_null;
    public Button btn_recom_game_download;
    public ImageView iv_recom_game_img;
    public View mView;
    private Context context;
    private GameDownloadInfo gameDownloadInfo;
    private GameInfo gameInfo;
    /**
     * Bound to the main looper, so progress sent from any thread updates the button on the main
     * thread.
     */
    private MainHandler mainHandler = new MainHandler();

    public AllGamesViewHodler(View itemView, Context context) {
        super(itemView);
        this.context = context;
        mView = itemView;
        tv_recom_game_content = itemView.findViewById(R.id.tv_recom_game_content);
        tv_recom_game_name = itemView.findViewById(R.id.tv_recom_game_name);
        btn_recom_game_download = itemView.findViewById(R.id.btn_recom_game_download);
        iv_recom_game_img = itemView.findViewById(R.id.iv_recom_game_img);
        tv_null = itemView.findViewById(R.id.tv_null);
        btn_recom_game_download.setOnClickListener(this);
        // Every holder receives every download event, so the callbacks below filter by alias.
        DownloadManage.getInstance().setDownloadCallback(this);
    }

    public void setGameInfo(GameInfo mGameInfo) {
        // Rebinding from alias "a" to "b" drops the cached info and removes queued "a" progress
        // messages, so a stale percentage isn't shown. The same alias keeps both, and a null on
        // either side also clears them.
        if (gameInfo == null || mGameInfo == null || !TextUtils.equals(gameInfo.getAlias(), mGameInfo.getAlias())) {
            gameDownloadInfo = null;
            mainHandler.removeCallbacksAndMessages(null);
        }
        gameInfo = mGameInfo;
    }

    @Override
    public void onClick(View v) {
        // The cached download info is null until an event for this alias arrives after the last
        // game change.
        DownloadManage.getInstance().downloadOnClick(context, gameInfo, gameDownloadInfo);
        UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click",
                "download_game", "用户下载游戏 - " + gameInfo.getGameName());
    }

    @Override
    public void onDownloadStateChange(GameDownloadInfo gameDownloadInfo) {
        // State 1 and state 3 set fixed labels, and state 3 also marks the game with state 6 and
        // registers it with ApkInstallUpdataManage. State 1001 shows the failure label, and other
        // states leave the text unchanged.
        if (gameDownloadInfo != null && gameInfo != null && gameDownloadInfo.getAlias().equals(gameInfo.getAlias())) {
            this.gameDownloadInfo = gameDownloadInfo;
            switch (gameDownloadInfo.getState()) {
                case 1:
                    btn_recom_game_download.setText("继续");
                    break;
                case 3:
                    btn_recom_game_download.setText("安装");
                    gameInfo.setState(6);
                    ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
                    break;
                case 1001:
                    btn_recom_game_download.setText("失败");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDownloadProgressChange(GameDownloadInfo gameDownloadInfo) {
        if (gameDownloadInfo != null && gameInfo != null && gameDownloadInfo.getAlias().equals(gameInfo.getAlias())) {
            this.gameDownloadInfo = gameDownloadInfo;
            // Progress travels in a Bundle under the "progress" key and is applied later by
            // MainHandler.
            Bundle data = new Bundle();
            data.putInt("progress", gameDownloadInfo.getProgress());
            Message message = mainHandler.obtainMessage();
            message.setData(data);
            mainHandler.sendMessage(message);
        }
    }

    /**
     * Returns this holder itself, which the adapter records as the callback to unregister.
     */
    public DownloadCallBack getHandlerDownloadCallback() {
        return this;
    }

    class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Bundle.getInt gives 0 when the key is missing; a progress of 57 shows "57%".
            int progress = msg.getData().getInt("progress");
            btn_recom_game_download.setText(progress + "%");
        }
    }
}
