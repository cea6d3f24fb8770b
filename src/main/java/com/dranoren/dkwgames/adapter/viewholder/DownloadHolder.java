/*
 * Shows one row of the download manager and hands its button to DownloadManage.
 * setChangeDoanlowdInfo stores the row's GameDownloadInfo and passes holderDownloadCallback to
 * DownloadManage. That callback matches each event to this row by alias. It writes progress
 * straight into the bar and percent text, and on a state change asks the adapter for a full
 * refresh through NotifyDataSetChangedInterface. A click either builds a GameInfo from the stored
 * info or, for UPDATA rows, looks up the installed game's GameInfo by package name, then calls
 * DownloadManage.downloadOnClick.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.DownloadManageAdapter;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.DownloadManage;

/**
 * 下载管理的一行：显示一个下载任务（或已安装游戏），按钮交给 DownloadManage 暂停、继续、安装、更新或打开；
 * 该游戏的下载进度直接刷新本行，状态变化时让列表整体刷新
 */
public class DownloadHolder extends RecyclerView.ViewHolder {

    public Button btn_download;
    public ProgressBar pb_download;
    public TextView tv_download_progress;
    public TextView tv_download_speed;
    public ImageView img_download_game_icon;
    public TextView tv_download_game_name;
    public TextView tv_download_game_size;
    public TextView tv_download_game_type;

    private final Context context;
    /**
     * Swapped on every bind. Callback events and clicks use the current value, so a recycled row
     * follows its new game.
     */
    private GameDownloadInfo gameDownloadInfo;
    /**
     * Compared with DownloadManageAdapter.UPDATA to pick the click path. It stays 0 until setType
     * is called.
     */
    private int type;
    private NotifyDataSetChangedInterface notifyDataSetChangedInterface;

    /**
     * 列表状态需要整体刷新时回调
     */
    public interface NotifyDataSetChangedInterface {
        void onNotifyDataSetChanged();
    }

    /**
     * One callback object per holder, created with the holder, so repeated binds pass the same
     * instance to DownloadManage.
     */
    private final DownloadCallBack holderDownloadCallback = new DownloadCallBack() {
        @Override
        public void onDownloadStateChange(GameDownloadInfo info) {
            // A state change for this game asks the adapter for a full refresh instead of updating
            // this row. Nothing happens when no listener has been set.
            if (isThisGame(info) && notifyDataSetChangedInterface != null) {
                notifyDataSetChangedInterface.onNotifyDataSetChanged();
            }
        }

        @Override
        public void onDownloadProgressChange(GameDownloadInfo info) {
            // Progress is applied in place without a refresh: progress 42 sets the bar to 42 and
            // the text to "42%".
            if (isThisGame(info)) {
                pb_download.setProgress(info.getProgress());
                tv_download_progress.setText(info.getProgress() + "%");
            }
        }
    };

    public DownloadHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        btn_download = itemView.findViewById(R.id.btn_game_download);
        pb_download = itemView.findViewById(R.id.pb_download);
        tv_download_progress = itemView.findViewById(R.id.tv_download_progress);
        tv_download_speed = itemView.findViewById(R.id.tv_download_speed);
        img_download_game_icon = itemView.findViewById(R.id.img_download_game_icon);
        tv_download_game_name = itemView.findViewById(R.id.tv_download_game_name);
        tv_download_game_size = itemView.findViewById(R.id.tv_download_game_size);
        tv_download_game_type = itemView.findViewById(R.id.tv_download_game_type);
        btn_download.setOnClickListener(v -> downloadOnClick());
    }

    /**
     * Events with a null alias never match, and nothing matches before the first bind.
     */
    private boolean isThisGame(GameDownloadInfo info) {
        return info != null && gameDownloadInfo != null && info.getAlias() != null
                && info.getAlias().equals(gameDownloadInfo.getAlias());
    }

    /**
     * 下载任务交给 DownloadManage 按下载状态处理；已安装的游戏按其记录的状态更新、安装或打开
     */
    private void downloadOnClick() {
        // A tap before any bind is ignored.
        if (gameDownloadInfo == null) {
            return;
        }
        // Update rows use the installed game's GameInfo from ApkInstallUpdataManage, keyed by
        // package name, with this row's recorded state copied in. A missing package makes the tap
        // do nothing, and no download info is passed.
        if (type == DownloadManageAdapter.UPDATA) {
            GameInfo gameInfo = ApkInstallUpdataManage.getInstance().getGameInfoHashMap().get(gameDownloadInfo.getPackageName());
            if (gameInfo != null) {
                gameInfo.setState(gameDownloadInfo.getState());
                DownloadManage.getInstance().downloadOnClick(context, gameInfo, null);
            }
            return;
        }
        // Download rows build a fresh GameInfo by copying seven fields from the stored info, and
        // pass the stored GameDownloadInfo along with it.
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(gameDownloadInfo.getAlias());
        gameInfo.setDownloadUrl(gameDownloadInfo.getDownloadUrl());
        gameInfo.setGameIconUrl(gameDownloadInfo.getGameIconUrl());
        gameInfo.setGameName(gameDownloadInfo.getGameName());
        gameInfo.setGameSize(gameDownloadInfo.getGameSize());
        gameInfo.setGameType(gameDownloadInfo.getGameType());
        gameInfo.setPackageName(gameDownloadInfo.getPackageName());
        DownloadManage.getInstance().downloadOnClick(context, gameInfo, gameDownloadInfo);
    }

    /**
     * 绑定本行的下载信息，并注册进度与状态回调（同一回调只注册一次）
     */
    public void setChangeDoanlowdInfo(GameDownloadInfo gameDownloadInfo) {
        this.gameDownloadInfo = gameDownloadInfo;
        DownloadManage.getInstance().setDownloadCallback(holderDownloadCallback);
    }

    /**
     * 下载任务的状态文字
     */
    public void setDownloadState(int state) {
        // Maps the state code to a label: 1 shows the paused label, 1001 the failure label, and
        // any unlisted value such as 4 clears the text.
        switch (state) {
            case 0:
                tv_download_speed.setText("下载中");
                break;
            case 1:
                tv_download_speed.setText("已暂停");
                break;
            case 2:
                tv_download_speed.setText("已停止");
                break;
            case 3:
                tv_download_speed.setText("已完成");
                break;
            case 1001:
                tv_download_speed.setText("下载失败");
                break;
            default:
                tv_download_speed.setText("");
                break;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNotifyDataSetChangedInterface(NotifyDataSetChangedInterface notifyDataSetChangedInterface) {
        this.notifyDataSetChangedInterface = notifyDataSetChangedInterface;
    }

    /**
     * Lets the adapter reach the same instance that was given to DownloadManage.
     */
    public DownloadCallBack getHolderDownloadCallback() {
        return holderDownloadCallback;
    }
}
