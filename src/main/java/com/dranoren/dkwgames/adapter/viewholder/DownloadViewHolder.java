/*
 * Binds a game list row's download button to a game and mirrors its download status on the button.
 * Three bean types are mapped into a GameInfo before binding. Clicks pass the bound game and the
 * last download info received to DownloadManage. DownloadManage calls back with state and progress
 * changes, and only callbacks whose alias matches the bound game are used. Progress text goes
 * through a Handler on the main looper, while state text is set directly in the callback.
 * setGameInfo must run before a click, because onClick reads gameInfo and context.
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

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.RecentlyNewGameBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.umeng.UmengEventManager;

public class DownloadViewHolder extends BaseViewHolder implements DownloadCallBack, View.OnClickListener {

    private Context context;
    /**
     * Created with the holder and bound to the main looper, so its queued messages belong to this
     * holder's button only.
     */
    private MainHandler mainHandler = new MainHandler();
    private GameInfo gameInfo;
    /**
     * Last download info seen for the bound game; it stays null until a matching callback arrives
     * and is passed as-is to downloadOnClick.
     */
    private GameDownloadInfo gameDownloadInfo;

    private Button btn_download_game;

    public DownloadViewHolder(View itemView) {
        super(itemView);

        btn_download_game = itemView.findViewById(R.id.btn_download_game);

        // The holder registers itself as the download callback at construction, before any game is
        // bound; until then the callbacks return early because gameInfo is null.
        DownloadManage.getInstance().setDownloadCallback(this);
    }

    /**
     * Rebinding to the same alias keeps the cached download info and any queued progress messages,
     * so "a" followed by "a" shows no reset. A null on either side counts as a change. Clearing
     * the handler's queue stops a pending percentage for the old game from being painted on the
     * new one.
     */
    public void setGameInfo(GameInfo gameInfo, Context context) {

        // Rebinding to a different game drops the previous game's download state.
        if (this.gameInfo == null || gameInfo == null || !TextUtils.equals(this.gameInfo.getAlias(), gameInfo.getAlias())) {
            this.gameDownloadInfo = null;
            mainHandler.removeCallbacksAndMessages(null);
        }

        this.gameInfo = gameInfo;
        this.context = context;

        // The listener is set on each bind; setting it again replaces the same listener.
        btn_download_game.setOnClickListener(this);
    }

    /**
     * Each bean overload converts to GameInfo and then takes the shared path, so the alias
     * comparison runs for every bean type.
     */
    public void setGameInfo(KbLimitedBean.DataBean gameInfo, Context context) {

        setGameInfo(getGameInfo(gameInfo), context);
    }

    public void setGameInfo(RowsBean gameInfo, Context context) {

        setGameInfo(getGameInfo(gameInfo), context);
    }

    public void setGameInfo(RecentlyNewGameBean.DataBean gameInfo, Context context) {

        setGameInfo(getGameInfo(gameInfo), context);
    }

    @Override
    public void onClick(View v) {

        DownloadManage.getInstance().downloadOnClick(context, gameInfo, gameDownloadInfo);
        UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "download_game", "用户下载游戏 - " + gameInfo.getGameName());
    }

    @Override
    public void onDownloadStateChange(GameDownloadInfo gameDownloadInfo) {

        // Events for other games are dropped. Matching uses the alias only, so two entries with
        // the same alias both react.
        if (gameDownloadInfo == null || gameInfo == null || !gameDownloadInfo.getAlias().equals(gameInfo.getAlias())) {

            return;
        }

        // Cached so that the next click hands DownloadManage the current download record.
        this.gameDownloadInfo = gameDownloadInfo;

        int state = gameDownloadInfo.getState();

        // States other than 1, 3 and 1001 leave the button text as it is; running downloads get
        // their text from progress updates instead.
        switch (state) {

            case 1: // 下载暂停

                btn_download_game.setText("继 续");

                break;
            case 3: // 下载完成

                btn_download_game.setText("安 装");
                // Marks the game with state 6 and registers it with ApkInstallUpdataManage, the
                // same pairing the install label gets elsewhere.
                gameInfo.setState(6);
                ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);

                break;
            case 1001: // 下载失败

                btn_download_game.setText("失 败");

                break;
        }
    }

    @Override
    public void onDownloadProgressChange(GameDownloadInfo gameDownloadInfo) {

        if (gameDownloadInfo == null || gameInfo == null || !gameDownloadInfo.getAlias().equals(gameInfo.getAlias())) {

            return;
        }

        this.gameDownloadInfo = gameDownloadInfo;

        // Progress travels in a Bundle under "progress" so the handler can set the text on the
        // main thread, whatever thread reports it.
        Bundle bundle = new Bundle();
        bundle.putInt("progress", gameDownloadInfo.getProgress());

        Message message = mainHandler.obtainMessage();
        message.setData(bundle);
        mainHandler.sendMessage(message);
    }

    class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            int progress = bundle.getInt("progress");
            // For example, a reported progress of 42 shows as "42%".
            btn_download_game.setText(progress + "%");
        }
    }

    /**
     * Copies the listing fields into a new GameInfo. Unlike the other two mappers, this one sets
     * no mini game URL and no is_lateral value.
     */
    private GameInfo getGameInfo(KbLimitedBean.DataBean gameInfo) {

        GameInfo typeInfo = new GameInfo();
        typeInfo.setAlias(gameInfo.getAlias());
        typeInfo.setDownloadUrl(gameInfo.getLink());
        typeInfo.setGameIconUrl(gameInfo.getIcon());
        typeInfo.setGameName(gameInfo.getName());
        typeInfo.setGameSize(gameInfo.getSize());
        typeInfo.setGameType(gameInfo.getType());
        typeInfo.setVersionName(gameInfo.getVersion());
        typeInfo.setVersionCode(gameInfo.getVersion_code());
        typeInfo.setPackageName(gameInfo.getPackage_name());

        return typeInfo;
    }

    /**
     * The only public mapper. It copies the same fields as the RecentlyNewGameBean mapper.
     */
    public GameInfo getGameInfo(RowsBean gameInfo) {

        GameInfo typeInfo = new GameInfo();
        typeInfo.setAlias(gameInfo.getAlias());
        typeInfo.setDownloadUrl(gameInfo.getLink());
        typeInfo.setGameIconUrl(gameInfo.getIcon());
        typeInfo.setGameName(gameInfo.getName());
        typeInfo.setGameSize(gameInfo.getSize());
        typeInfo.setGameType(gameInfo.getType());
        typeInfo.setVersionName(gameInfo.getVersion());
        typeInfo.setVersionCode(gameInfo.getVersion_code());
        typeInfo.setPackageName(gameInfo.getPackage_name());
        typeInfo.setMini_game_url(gameInfo.getMini_game_url());
        typeInfo.setIs_lateral(gameInfo.getIs_lateral());

        return typeInfo;
    }

    private GameInfo getGameInfo(RecentlyNewGameBean.DataBean gameInfo) {

        GameInfo typeInfo = new GameInfo();
        typeInfo.setAlias(gameInfo.getAlias());
        typeInfo.setDownloadUrl(gameInfo.getLink());
        typeInfo.setGameIconUrl(gameInfo.getIcon());
        typeInfo.setGameName(gameInfo.getName());
        typeInfo.setGameSize(gameInfo.getSize());
        typeInfo.setGameType(gameInfo.getType());
        typeInfo.setVersionName(gameInfo.getVersion());
        typeInfo.setVersionCode(gameInfo.getVersion_code());
        typeInfo.setPackageName(gameInfo.getPackage_name());
        typeInfo.setMini_game_url(gameInfo.getMini_game_url());
        typeInfo.setIs_lateral(gameInfo.getIs_lateral());

        return typeInfo;
    }

    /**
     * Returns this holder itself as the callback.
     */
    public DownloadCallBack getHandlerDownloadCallback() {

        return this;
    }
}
