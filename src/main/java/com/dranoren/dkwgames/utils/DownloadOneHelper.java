/*
 * Drives a single download button for one game. Each constructor converts a list or detail bean
 * into a GameInfo, keeps the button, and registers the helper as a listener on the shared
 * DownloadManage instance. Progress and state callbacks are filtered by game alias, stored in
 * downloadInfo and turned into button labels; progress goes through a Handler, so the text is set
 * on the thread that created the helper. changeDownloadBtnState sets the starting label from
 * installed-package, local-file and download-record checks, and downloadOnClick passes the click,
 * with the last seen download info, to DownloadManage. onDestroy has to be called when the
 * button's owner goes away, to unregister the listener and drop pending updates.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CommunityGameInfoBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.GameAppointmentBean;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.bean.SubscribeGameBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.manage.DownloadManage;

public class DownloadOneHelper implements DownloadCallBack {

    private Context context;

    private Button downloadBtn;

    private GameInfo gameInfo;

    /**
     * Last download record received for this game's alias. It stays null until a callback arrives,
     * and downloadOnClick passes it on as-is.
     */
    private GameDownloadInfo downloadInfo; //下载的信息

    /**
     * Optional hook run when a download reaches state 3. Only the appointment constructor sets it;
     * the other constructors leave it null.
     */
    private MyUtils.Consumer<String> consumer;

    /**
     * Padding values in dp, converted with SizeUtils.dp2px. They are applied only when the button
     * shows a percent label or "下载".
     */
    private int paddingLeft = 14, paddingTop = 0, paddingRight = 8, paddingBottom = 3;


    /**
     * The bean is read once here: getGameInfo copies its fields into a new GameInfo, so later
     * changes to the bean are not seen. Registering in the constructor means the helper hears
     * about every download until onDestroy removes it.
     */
    public DownloadOneHelper(Context mContext, RowsBean downloadBtn, Button btn) {
        this.context = mContext;
        this.gameInfo = getGameInfo(downloadBtn);
        this.downloadBtn = btn;
        //注册监听
        DownloadManage.getInstance().setDownloadCallback(this);
    }

    public DownloadOneHelper(Context mContext, GameInfoBean.DataBean downloadBtn, Button btn) {
        this.context = mContext;
        this.gameInfo = getGameInfo(downloadBtn);
        this.downloadBtn = btn;
        //注册监听
        DownloadManage.getInstance().setDownloadCallback(this);
    }

    public DownloadOneHelper(Context mContext, GameAppointmentBean.DataBean downloadBtn, Button btn, MyUtils.Consumer<String> consumer) {
        this.context = mContext;
        this.gameInfo = getGameInfo(downloadBtn);
        this.downloadBtn = btn;
        this.consumer = consumer;
        //注册监听
        DownloadManage.getInstance().setDownloadCallback(this);
    }

    public DownloadOneHelper(Context mContext, SubscribeGameBean.DataBean downloadBtn, Button btn) {
        this.context = mContext;
        this.gameInfo = getGameInfo(downloadBtn);
        this.downloadBtn = btn;
        //注册监听
        DownloadManage.getInstance().setDownloadCallback(this);
    }

    public DownloadOneHelper(Context mContext, CommunityPostsDetailBean.DataBean downloadBtn, Button btn) {
        this.context = mContext;
        this.gameInfo = getGameInfo(downloadBtn);
        this.downloadBtn = btn;
        //注册监听
        DownloadManage.getInstance().setDownloadCallback(this);
    }

    public DownloadOneHelper(Context mContext, CommunityGameInfoBean.GameBean downloadBtn, Button btn) {
        this.context = mContext;
        this.gameInfo = getGameInfo(downloadBtn);
        this.downloadBtn = btn;
        //注册监听
        DownloadManage.getInstance().setDownloadCallback(this);
    }

    /**
     * Only affects later btnSetText calls that use the icon style; the button's current padding
     * stays as it is.
     */
    public void setBtnPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    /**
     * 点击下载按钮处理逻辑
     */
    public void downloadOnClick() {
        // gameInfo is null after onDestroy, so a click on a destroyed helper does nothing.
        if (gameInfo != null) {
            DownloadManage.getInstance().downloadOnClick(context, gameInfo, downloadInfo);
        }
    }

    @Override
    public void onDownloadStateChange(GameDownloadInfo info) {
        // Callbacks arrive for every download, so the alias comparison drops those for other
        // games. A game with no alias, or a helper already destroyed, ignores all of them.
        if (info == null || gameInfo == null || TextUtils.isEmpty(gameInfo.getAlias()) || !gameInfo.getAlias().equals(info.getAlias()))
            return;
        downloadInfo = info;
        // Only states 1, 2, 3 and 1001 change the label; any other value leaves the text as it
        // was. Percentages are shown through onDownloadProgressChange instead.
        switch (info.getState()) {
            case 1:
                btnSetText("已暂停");
                break;
            case 2:
                btnSetText("已停止");
                break;
            case 3:
                btnSetText("安装");
                if (consumer != null) {
                    // The consumer receives an empty string, so the call itself is the only signal
                    // it gets that state 3 was reached.
                    consumer.accept("");
                }
                break;
            case 1001:
                btnSetText("失败");
                break;
        }
    }


    @Override
    public void onDownloadProgressChange(GameDownloadInfo info) {
        if (info == null || gameInfo == null || TextUtils.isEmpty(gameInfo.getAlias()) || !gameInfo.getAlias().equals(info.getAlias()))
            return;
        downloadInfo = info;
        // The button is not touched here. The progress is packed into a Bundle and posted, so
        // handleMessage sets the text on the Handler's thread.
        Bundle bundle = new Bundle();
        bundle.putInt("progress", info.getProgress());
        Message message = recommendHandler.obtainMessage();
        message.setData(bundle);
        recommendHandler.sendMessage(message);
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructed this helper. Messages queue there until onDestroy removes them.
     */
    Handler recommendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 从消息的Bundle中取出下载进度
            int data = msg.getData().getInt("progress");
            // Shows a whole-number label, for example progress 42 becomes "42%". The percent sign
            // also switches the button to the icon-and-padding style in btnSetText.
            btnSetText(data + "%");
        }
    };

    /**
     * 设置按钮按钮文字
     *
     * @param text 按钮文字
     */
    private void btnSetText(String text) {
        // Null or empty text is ignored. So is every call after onDestroy clears the button.
        if (downloadBtn != null && !TextUtils.isEmpty(text)) {
            // Labels with a percent sign, or exactly "下载", get the download icon on the left and
            // the configurable dp padding. Every other label drops all compound drawables and uses
            // a fixed bottom padding of 3 raw pixels, not dp.
            if (text.contains("%") || text.equals("下载")) {   //设置指定的padding
                downloadBtn.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_download), null, null, null);
                downloadBtn.setPadding(SizeUtils.dp2px(paddingLeft), SizeUtils.dp2px(paddingTop), SizeUtils.dp2px(paddingRight), SizeUtils.dp2px(paddingBottom));
            } else {
                downloadBtn.setCompoundDrawables(null, null, null, null);
                downloadBtn.setPadding(0, 0, 0, 3);
            }
            downloadBtn.setText(text);
        }
    }

    /**
     * 改变按钮状态
     */
    public void changeDownloadBtnState() {
        // Needs an alias; without one the label is left unchanged. The branches below set state 5
        // or 4 on the GameInfo, and later clicks pass that object to DownloadManage.
        if (gameInfo != null && !TextUtils.isEmpty(gameInfo.getAlias())) {
            if (MyAppUtils.apkIsInsertByPackage(gameInfo.getPackageName())) {  //安装过此包
                // The installed copy counts as current when the bean has no version code, or when
                // MyAppUtils reports no update for the parsed code. For example, a version code of
                // "" skips the comparison and shows "打开".
                if (TextUtils.isEmpty(gameInfo.getVersionCode()) || !MyAppUtils.isUpdataByPackageName(gameInfo.getPackageName(), NumberUtils.parseInt(gameInfo.getVersionCode()))) {
                    gameInfo.setState(5);
                    btnSetText("打开");
                } else {   //需要更新
                    // An update may already be running, so the existing record for this alias
                    // decides the label. A record state outside 0 to 3 leaves the text unchanged,
                    // and with no record the label is "更新".
                    GameDownloadInfo downInfo = DownloadManage.getInstance().getDownloadInfoByAlias(gameInfo.getAlias());
                    if (downInfo != null) {
                        switch (downInfo.getState()) {
                            case 0:
                                btnSetText(downInfo.getProgress() + "%");
                                break;
                            case 1:
                                btnSetText("继续");
                                break;
                            case 2:
                                btnSetText("停止");
                                break;
                            case 3:
                                btnSetText("完成");
                                break;
                        }
                    } else {
                        btnSetText("更新");
                    }
                    gameInfo.setState(4);
                }
            } else {  //未安装过此包
                // Looks for a downloaded APK named by alias plus version name; for example, alias
                // "abc" with version "1.2" checks "abc1.2". A match shows "安装" without looking at
                // download records.
                if (MyAppUtils.apkIsExist(gameInfo.getAlias() + gameInfo.getVersionName())) {
                    btnSetText("安装");
                } else {
                    GameDownloadInfo downInfo = DownloadManage.getInstance().getDownloadInfoByAlias(gameInfo.getAlias());
                    // Unlike the update branch, no record here leaves the label untouched rather
                    // than setting a fallback text, and the GameInfo state is not changed in this
                    // branch.
                    if (downInfo != null) {

                        switch (downInfo.getState()) {
                            case 0:
                                btnSetText(downInfo.getProgress() + "%");
                                break;
                            case 1:
                                btnSetText("继续");
                                break;
                            case 2:
                                btnSetText("停止");
                                break;
                            case 3:
                                btnSetText("完成");
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each getGameInfo overload copies the same nine fields from its bean into a fresh GameInfo. A
     * null bean throws NullPointerException, which also aborts the constructor that called it.
     */
    public GameInfo getGameInfo(SubscribeGameBean.DataBean downloadBtn) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(downloadBtn.getAlias());
        gameInfo.setDownloadUrl(downloadBtn.getLink());
        gameInfo.setGameIconUrl(downloadBtn.getIcon());
        gameInfo.setGameName(downloadBtn.getName());
        gameInfo.setGameSize(downloadBtn.getSize());
        gameInfo.setGameType(downloadBtn.getType());
        gameInfo.setVersionName(downloadBtn.getVersion());

        gameInfo.setVersionCode(downloadBtn.getVersion_code());
        gameInfo.setPackageName(downloadBtn.getPackage_name());
        return gameInfo;
    }

    public GameInfo getGameInfo(CommunityGameInfoBean.GameBean downloadBtn) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(downloadBtn.getAlias());
        gameInfo.setDownloadUrl(downloadBtn.getLink());
        gameInfo.setGameIconUrl(downloadBtn.getIcon());
        gameInfo.setGameName(downloadBtn.getName());
        gameInfo.setGameSize(downloadBtn.getSize());
        gameInfo.setGameType(downloadBtn.getType());
        gameInfo.setVersionName(downloadBtn.getVersion());

        gameInfo.setVersionCode(downloadBtn.getVersion_code());
        gameInfo.setPackageName(downloadBtn.getPackage_name());
        return gameInfo;
    }

    public GameInfo getGameInfo(GameInfoBean.DataBean downloadBtn) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(downloadBtn.getAlias());
        gameInfo.setDownloadUrl(downloadBtn.getLink());
        gameInfo.setGameIconUrl(downloadBtn.getIcon());
        gameInfo.setGameName(downloadBtn.getName());
        gameInfo.setGameSize(downloadBtn.getSize());
        gameInfo.setGameType(downloadBtn.getType());
        gameInfo.setVersionName(downloadBtn.getVersion());

        gameInfo.setVersionCode(downloadBtn.getVersion_code());
        gameInfo.setPackageName(downloadBtn.getPackage_name());
        return gameInfo;
    }

    public GameInfo getGameInfo(CommunityPostsDetailBean.DataBean downloadBtn) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(downloadBtn.getAlias());
        gameInfo.setDownloadUrl(downloadBtn.getLink());
        // This bean names its fields differently, so the icon and name come from getGame_icon and
        // getGame.
        gameInfo.setGameIconUrl(downloadBtn.getGame_icon());
        gameInfo.setGameName(downloadBtn.getGame());
        gameInfo.setGameSize(downloadBtn.getSize());
        gameInfo.setGameType(downloadBtn.getType());
        gameInfo.setVersionName(downloadBtn.getVersion());
        gameInfo.setVersionCode(downloadBtn.getVersion_code());
        gameInfo.setPackageName(downloadBtn.getPackage_name());
        return gameInfo;
    }


    public GameInfo getGameInfo(RowsBean downloadBtn) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(downloadBtn.getAlias());
        gameInfo.setDownloadUrl(downloadBtn.getLink());
        gameInfo.setGameIconUrl(downloadBtn.getIcon());
        gameInfo.setGameName(downloadBtn.getName());
        gameInfo.setGameSize(downloadBtn.getSize());
        gameInfo.setGameType(downloadBtn.getType());
        gameInfo.setVersionName(downloadBtn.getVersion());
        gameInfo.setVersionCode(downloadBtn.getVersion_code());
        gameInfo.setPackageName(downloadBtn.getPackage_name());
        return gameInfo;
    }

    public GameInfo getGameInfo(GameAppointmentBean.DataBean downloadBtn) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(downloadBtn.getAlias());
        gameInfo.setDownloadUrl(downloadBtn.getLink());
        gameInfo.setGameIconUrl(downloadBtn.getIcon());
        gameInfo.setGameName(downloadBtn.getName());
        gameInfo.setGameSize(downloadBtn.getSize());
        gameInfo.setGameType(downloadBtn.getType());
        gameInfo.setVersionName(downloadBtn.getVersion());
        gameInfo.setVersionCode(downloadBtn.getVersion_code());
        gameInfo.setPackageName(downloadBtn.getPackage_name());
        return gameInfo;
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Order matters. Pending progress messages are dropped and the listener is removed before
        // the fields are nulled, and the null gameInfo then makes any late callback return at its
        // first check.
        recommendHandler.removeCallbacksAndMessages(null);
        DownloadManage.getInstance().removeDownloadCallback(this);
        gameInfo = null;
        downloadInfo = null;
        downloadBtn = null;
    }
}
