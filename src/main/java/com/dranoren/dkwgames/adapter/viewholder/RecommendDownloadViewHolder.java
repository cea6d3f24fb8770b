/*
 * Binds a recommended-game card and chooses its action button's label and style from the bound
 * game. refreshBtnState first checks for a download URL. If one exists, it picks update or open
 * for an installed package, install for an existing local package file, or the state of an
 * existing download record. If there is no download URL but there is a mini game URL, the button
 * switches to an H5 style and clicks are ignored. The layout's original background, compound
 * drawables and padding are saved in the constructor so the H5 style can be undone on a later
 * bind. Download callbacks are filtered by alias, and progress reaches the button through a
 * main-looper Handler that checks the alias again.
 */
package com.dranoren.dkwgames.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

public class RecommendDownloadViewHolder extends RecyclerView.ViewHolder implements DownloadCallBack, View.OnClickListener {

    /**
     * True while the button shows the H5 style. It decides whether styling must be restored and
     * whether clicks are ignored.
     */
    private boolean isShowH5 = false;

    private Context context;

    private MainHandler mainHandler = new MainHandler();

    private GameInfo gameInfo;
    private boolean isShowBtnDrawable;
    private GameDownloadInfo gameDownloadInfo;

    /**
     * These three fields hold the button's appearance from the layout, taken before any styling is
     * applied.
     */
    private Drawable defaultBtnBackground;
    private Drawable[] defaultBtnDrawables;
    private int[] defaultBtnPadding;

    private Button btn_download_game;

    public ImageView img_recommend_game_icon;

    public TextView tv_recommend_game_name;

    public TextView tv_recommend_game_text;

    public TextView tv_recommend_game_kaifu_info;

    public RecyclerView rv_game_tag;

    public RecommendDownloadViewHolder(View itemView) {
        super(itemView);

        btn_download_game = itemView.findViewById(R.id.btn_download_game);
        img_recommend_game_icon = itemView.findViewById(R.id.img_recommend_game_icon);
        tv_recommend_game_name = itemView.findViewById(R.id.tv_recommend_game_name);
        tv_recommend_game_text = itemView.findViewById(R.id.tv_recommend_game_text);
        tv_recommend_game_kaifu_info = itemView.findViewById(R.id.tv_recommend_game_kaifu_info);
        btn_download_game = itemView.findViewById(R.id.btn_download_game);
        rv_game_tag = itemView.findViewById(R.id.rv_game_tag);

        defaultBtnBackground = btn_download_game.getBackground();
        defaultBtnDrawables = btn_download_game.getCompoundDrawables();
        // Padding is stored in left, top, right, bottom order, which is the order setPadding
        // expects when restoring.
        defaultBtnPadding = new int[]{btn_download_game.getPaddingLeft(), btn_download_game.getPaddingTop(), btn_download_game.getPaddingRight(), btn_download_game.getPaddingBottom()};

        DownloadManage.getInstance().setDownloadCallback(this);
    }

    /**
     * gameInfo must be non-null, because refreshBtnState reads it at once. Unlike the list holder,
     * every bind clears the cached download info, even for the same game.
     */
    public void setGameInfo(GameInfo gameInfo, Context context, boolean isShowBtnDrawable) {

        this.gameInfo = gameInfo;
        this.context = context;
        this.isShowBtnDrawable = isShowBtnDrawable;
        this.gameDownloadInfo = null;

        btn_download_game.setOnClickListener(this);

        refreshBtnState();
    }

    private void refreshBtnState() {

        if (!TextUtils.isEmpty(gameInfo.getDownloadUrl())) { // 下载链接存在

            // Restores only after an H5 bind, so a card that was never restyled keeps whatever the
            // layout set.
            if (isShowH5) {
                btn_download_game.setBackground(defaultBtnBackground);
                btn_download_game.setCompoundDrawables(defaultBtnDrawables[0], defaultBtnDrawables[1], defaultBtnDrawables[2], defaultBtnDrawables[3]);
                btn_download_game.setPadding(defaultBtnPadding[0], defaultBtnPadding[1], defaultBtnPadding[2], defaultBtnPadding[3]);
            }
            isShowH5 = false;

            if (MyAppUtils.apkIsInsertByPackage(gameInfo.getPackageName())) { // 检测游戏是否以安装

                // An update applies only when a version code is present and MyAppUtils reports the
                // installed package as updatable to that parsed number, for example "12" parsed to
                // 12. An empty code falls through to the open branch.
                if (!TextUtils.isEmpty(gameInfo.getVersionCode()) && MyAppUtils.isUpdataByPackageName(gameInfo.getPackageName(), NumberUtils.parseInt(gameInfo.getVersionCode()))) {

                    // An existing download record's label takes precedence; state 4 and the update
                    // label apply only when no record exists.
                    if (!changeDownloadState(gameInfo.getAlias())) {

                        gameInfo.setState(4);
                        btnSetText("更新");
                    }
                } else {

                    // Package files are keyed by alias plus version name, so alias "abc" with
                    // version "1.0" removes "abc1.0".
                    MyAppUtils.deleteInsertApkFile(gameInfo.getAlias() + gameInfo.getVersionName());
                    gameInfo.setState(5);
                    btnSetText("打开");
                }

                // Runs for both the update and open outcomes, so every installed game is
                // registered after its state is set.
                ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
            } else { // 游戏没有安装

                if (MyAppUtils.apkIsExist(gameInfo.getAlias() + gameInfo.getVersionName())) { // 查看游戏包是否存在

                    btnSetText("安装");
                    gameInfo.setState(6);
                    ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
                } else { // 游戏包不存在

                    // A download record sets the label; with no record, the plain download label
                    // is shown.
                    if (!changeDownloadState(gameInfo.getAlias())) {

                        btnSetText("下载");
                    }
                }
            }
        } else if (!TextUtils.isEmpty(gameInfo.getMini_game_url())) { // 下载链接不存在 | H5链接存在

            isShowH5 = true;

            btn_download_game.setBackgroundResource(R.drawable.bg_green_btn);
            btn_download_game.setText("秒玩");
            btn_download_game.setCompoundDrawables(null, null, null, null);
            // The H5 style clears the icons and uses a bottom padding of 3, with the other sides
            // at zero.
            btn_download_game.setPadding(0, 0, 0, 3);
        } else {

            // With neither link, only a log line is written, and the button keeps its previous
            // text and style.
            LogUtil.e(!TextUtils.isEmpty(gameInfo.getGameName()) ? gameInfo.getGameName() + "游戏链接不存在" : "游戏链接不存在");
        }

        LogUtil.e(gameInfo.toString());
    }

    /**
     * Returns true whenever a record exists for the alias, even if its state is not 0 to 3. In
     * that case the text stays empty, btnSetText ignores it, and the button keeps its old label.
     * For example, state 0 with progress 37 shows "37%".
     */
    private boolean changeDownloadState(String alias) {

        GameDownloadInfo downloadInfo = DownloadManage.getInstance().getDownloadInfoByAlias(alias);

        if (downloadInfo != null) {

            String text = "";
            int state = downloadInfo.getState();
            switch (state) {
                case 0:
                    text = downloadInfo.getProgress() + "%";
                    break;
                case 1:
                    text = "继续";
                    break;
                case 2:
                    text = "停止";
                    break;
                case 3:
                    text = "安装";
                    break;
            }
            btnSetText(text);

            return true;
        } else {
            return false;
        }
    }

    private void btnSetText(String btnText) {
        // Empty text is skipped, so any caller passing "" leaves the current label unchanged.
        if (btn_download_game == null || TextUtils.isEmpty(btnText)) {
            return;
        }
        btn_download_game.setText(btnText);
    }

    @Override
    public void onClick(View v) {
        // While in H5 style, clicks do nothing, so no download is started and no event is sent.
        if (!isShowH5) {
            DownloadManage.getInstance().downloadOnClick(context, gameInfo, gameDownloadInfo);
            UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "download_game", "用户下载游戏 - " + gameInfo.getGameName());
        }
    }

    @Override
    public void onDownloadStateChange(GameDownloadInfo gameDownloadInfo) {

        // Only events whose alias equals the bound game's alias are handled.
        if (gameDownloadInfo == null || gameInfo == null || !gameDownloadInfo.getAlias().equals(gameInfo.getAlias())) {

            return;
        }

        this.gameDownloadInfo = gameDownloadInfo;

        int state = gameDownloadInfo.getState();

        // States other than 1, 3 and 1001 change nothing here.
        switch (state) {

            case 1: // 下载暂停

                btnSetText("继续");
                break;
            case 3: // 下载完成

                btnSetText("安装");
                // State 6 goes with the install label, as in the local-file branch of
                // refreshBtnState.
                gameInfo.setState(6);
                ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
                break;
            case 1001: // 下载失败

                btnSetText("失败");
                break;
        }
    }

    @Override
    public void onDownloadProgressChange(GameDownloadInfo gameDownloadInfo) {

        if (gameDownloadInfo == null || gameInfo == null || !gameDownloadInfo.getAlias().equals(gameInfo.getAlias())) {

            return;
        }

        this.gameDownloadInfo = gameDownloadInfo;

        Bundle bundle = new Bundle();
        bundle.putInt("progress", gameDownloadInfo.getProgress());
        // The alias is included so the handler can drop the message if the holder is rebound
        // before the message is delivered.
        bundle.putString("alias", gameDownloadInfo.getAlias());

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
            // For example, if a message carrying alias "x" arrives after the holder was rebound to
            // "y", it is discarded and the new game's label stays.
            if (gameInfo == null || !TextUtils.equals(bundle.getString("alias"), gameInfo.getAlias())) {
                return;
            }
            int progress = bundle.getInt("progress");
            btnSetText(progress + "%");
        }
    }

    /**
     * Returns the holder itself as its DownloadCallBack.
     */
    public DownloadCallBack getHandlerDownloadCallback() {

        return this;
    }
}
