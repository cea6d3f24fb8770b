/*
 * Binds each recently released game row: its name, icon, release tag, label chips, description and
 * a header video or picture. It then shows either a reserve button, when the open time is still
 * ahead, or a download button. The download button's label comes from, in order, the installed
 * version, a cached apk file, or an active download known to DownloadManage. Each bind builds a
 * GameInfo and hands it to the holder and, for installed or cached games, to
 * ApkInstallUpdataManage. The holders' download callbacks are recorded as rows bind, so that
 * clearHolderDownloadCallback can unregister them all from DownloadManage in one call.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.adapter.viewholder.IndexGameVideoViewHolder;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.bean.RecentlyNewGameBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.mvp.modul.http.GameInfoModul;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are RowsBean entries from the new-game response, bound into IndexGameVideoViewHolder,
 * which carries the download callback and the video player.
 */
public class RecentlyNewGameSubAdapter extends BaseQuickAdapter<RecentlyNewGameBean.DataBean.RowsBean, IndexGameVideoViewHolder> {
    private int position = 0;
    /**
     * Holds the callbacks of the holders bound so far, with no duplicates. It is emptied only by
     * clearHolderDownloadCallback.
     */
    private ArrayList<DownloadCallBack> holderDownloadCallbackList = new ArrayList<>();

    public RecentlyNewGameSubAdapter() {
        super(R.layout.item_sub_recently_new_game);
    }

    @Override
    protected void convert(IndexGameVideoViewHolder holder, RecentlyNewGameBean.DataBean.RowsBean rowsBean) {
        final RecentlyNewGameBean.DataBean.RowsBean baseBean = rowsBean;
        // When shorttitle is non-empty it is joined to the name with a hyphen; for example, name
        // "A" and shorttitle "B" give "A-B".
        if (TextUtils.isEmpty(baseBean.getShorttitle())) {
            holder.setText(R.id.tv_recom_game_name, baseBean.getName());
        } else {
            holder.setText(R.id.tv_recom_game_name, baseBean.getName() + "-" + baseBean.getShorttitle());
        }
        ImageView appIcon = holder.getView(R.id.iv_recom_game_img);
        GlideUtils.setGameIcon(getContext(), appIcon, baseBean.getIcon());
        String tag = baseBean.getNew_game_tag();
        // Tag "1" picks the release drawable and "2" the beta drawable; any other non-empty value
        // falls to alpha. An empty tag hides the view with setGone, so it takes no space.
        if (!TextUtils.isEmpty(tag)) {
            holder.setVisible(R.id.v_tag, true);
            if ("1".equals(tag)) {
                holder.setBackgroundResource(R.id.v_tag, R.drawable.icon_tag_release);
            } else if ("2".equals(tag)) {
                holder.setBackgroundResource(R.id.v_tag, R.drawable.icon_tag_beta);
            } else {
                holder.setBackgroundResource(R.id.v_tag, R.drawable.icon_tag_alpha);
            }
        } else {
            holder.setGone(R.id.v_tag, true);
        }
        List<LabelLisBean> labels = baseBean.getLabel_lis();
        RecyclerView tagsList = holder.getView(R.id.rv_game_tag);
        // A new horizontal GameTagAdapter is built on every bind. With null or empty labels the
        // list is only made invisible, so it keeps its space.
        if (labels != null && labels.size() > 0) {
            tagsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            GameTagAdapter adapter = new GameTagAdapter(false, true, -1, -1);
            tagsList.setAdapter(adapter);
            adapter.setList(labels);
            tagsList.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.rv_game_tag, true);
        } else {
            holder.setVisible(R.id.rv_game_tag, false);
        }
        holder.setText(R.id.tv_recom_game_content, baseBean.getGeneralize());
        // open_time is in seconds; a future open time means the game can only be reserved
        boolean isUpcoming = NumberUtils.parseLong(baseBean.getOpen_time()) > System.currentTimeMillis() / 1000;
        // For a logged-in user the reserve button is disabled and shows the reserved label once
        // is_reserve is true. A logged-out user always gets the enabled reserve label, whatever
        // is_reserve holds. For example, an open_time of 2000 with a current time of 1500 seconds
        // counts as upcoming.
        if (UserLoginInfo.getInstance().isLoginState()) {
            if (isUpcoming) {
                holder.setEnabled(R.id.btn_subscribe, !baseBean.isIs_reserve());
                holder.setText(R.id.btn_subscribe, baseBean.isIs_reserve() ? "已预约" : "预 约");
                holder.setVisible(R.id.btn_subscribe, true);
                holder.setGone(R.id.btn_recom_game_download, true);
            } else {
                holder.setVisible(R.id.btn_recom_game_download, true);
                holder.setGone(R.id.btn_subscribe, true);
            }
        } else {
            if (isUpcoming) {
                holder.setVisible(R.id.btn_subscribe, true);
                holder.setGone(R.id.btn_recom_game_download, true);
                holder.setText(R.id.btn_subscribe, "预 约");
                holder.setEnabled(R.id.btn_subscribe, true);
            } else {
                holder.setVisible(R.id.btn_recom_game_download, true);
                holder.setGone(R.id.btn_subscribe, true);
            }
        }
        Button reserveBtn = holder.getView(R.id.btn_subscribe);
        // The listener is replaced on every bind and captures this row's bean, so a recycled view
        // reserves the game it currently shows.
        reserveBtn.setOnClickListener((v) -> {
            if (UserLoginInfo.getInstance().isLoginState()) {
                String userId = UserLoginInfo.getInstance().getUserId();
                // Failed requests are retried as RxJavaRetryWhere decides, and the result is
                // delivered on the main thread by observableIO2Main.
                GameInfoModul.getInstance().reserveUpcomingGame(userId, baseBean.getAlias()).retryWhen(new RxJavaRetryWhere())
                        .compose(RxSchedulers.observableIO2Main()).subscribe(new RxObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (v != null && result != null) {
                            // Only result code 15 marks the bean reserved. The whole list is then
                            // redrawn, so the logged-in branch above disables the button. Any
                            // other code shows the server message, or a fallback text when that
                            // message is empty.
                            if (15 == result.getCode()) {
                                baseBean.setIs_reserve(true);
                                RecentlyNewGameSubAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(TextUtils.isEmpty(result.getMessage()) ? "预约失败，请稍后重试" : result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        ToastUtil.showToast("预约失败，请稍后重试");
                    }
                });
            } else {
                // Without a login the click shows a notice and opens the login screen instead of
                // sending a request.
                ToastUtil.showToast(getContext(), getContext().getResources().getString(R.string.gb_not_login));
                LoginActivity.gotoLoginActivity(getContext());
            }
        });
        // The GameInfo's state is set below, next to each download label, before the GameInfo is
        // passed to the holder.
        GameInfo gameInfo = getGameInfo(baseBean);
        boolean b = MyAppUtils.apkIsInsertByPackage(baseBean.getPackage_name());
        // Installed with a newer version_code: an active download's label takes priority;
        // otherwise the state is 4 and the label is the update text. Up to date, or with an empty
        // version_code: the cached apk named alias plus version is deleted, and the state is 5
        // with the open label.
        if (b) {
            LogUtil.d("是否已经安装 ：" + MyAppUtils.apkIsInsertByPackage(baseBean.getPackage_name()));
            String newAppVersionCode = baseBean.getVersion_code();
            if (!TextUtils.isEmpty(newAppVersionCode) && MyAppUtils.isUpdataByPackageName(baseBean.getPackage_name(), NumberUtils.parseInt(baseBean.getVersion_code()))) {
                boolean boo = changeDownloadState(holder, baseBean.getAlias());
                if (!boo) {
                    gameInfo.setState(4);
                    holder.setText(R.id.btn_recom_game_download, "更新");
                }
            } else {
                MyAppUtils.deleteInsertApkFile(baseBean.getAlias() + baseBean.getVersion());
                gameInfo.setState(5);
                holder.setText(R.id.btn_recom_game_download, "打开");
            }
            ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
        } else {
            // Not installed: a cached apk named alias plus version gives the install label and
            // state 6. Otherwise an active download sets the label, and with no download the plain
            // download label is shown.
            if (MyAppUtils.apkIsExist(baseBean.getAlias() + baseBean.getVersion())) {
                holder.setText(R.id.btn_recom_game_download, "安装");
                gameInfo.setState(6);
                ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
            } else {
                boolean boo = changeDownloadState(holder, baseBean.getAlias());
                if (!boo) {
                    holder.setText(R.id.btn_recom_game_download, "下载");
                }
            }
        }
        // The holder needs this GameInfo so its click and download callbacks act on the game now
        // shown.
        holder.setGameInfo(gameInfo, getContext());
        // Each holder's callback is recorded once, so clearHolderDownloadCallback can later
        // unregister each one from DownloadManage.
        if (!holderDownloadCallbackList.contains(holder.getHandlerDownloadCallback())) {
            holderDownloadCallbackList.add(holder.getHandlerDownloadCallback());
        }
        // A video is bound only when is_mv is 1 and mv_url is non-empty. Otherwise the picture is
        // loaded with centre crop, and the video view is removed from the layout.
        if (rowsBean.getIs_mv() == 1 && !TextUtils.isEmpty(rowsBean.getMv_url())) {
            holder.setVisible(R.id.cv_1, true);
            holder.setVisible(R.id.video_game, true);
            holder.setGone(R.id.img_game_detail_bg, true);
            holder.onBindVideo(holder.getAdapterPosition(), getContext(), rowsBean.getMv_url(), rowsBean.getPicture(), "");
        } else {
            holder.setVisible(R.id.cv_1, true);
            holder.setVisible(R.id.img_game_detail_bg, true);
            holder.setGone(R.id.video_game, true);
            GlideUtils.setHorizontalPicture(getContext(), holder.getView(R.id.img_game_detail_bg), rowsBean.getPicture(),
                    ImageView.ScaleType.CENTER_CROP);
        }
    }


    /**
     * Returns true when DownloadManage holds a record for the alias, after setting the button
     * label from its state. State 0 shows the progress, so 42 gives "42%"; states 1 to 3 show
     * fixed labels; any other state leaves an empty label. Returns false and leaves the button
     * untouched when there is no record, so the caller sets its own label.
     */
    private boolean changeDownloadState(BaseViewHolder holder, String alias) {

        String downloadBtnTitle = "";
        GameDownloadInfo gameDownloadInfo = DownloadManage.getInstance().getDownloadInfoByAlias(alias);
        if (gameDownloadInfo != null) {
            switch (gameDownloadInfo.getState()) {
                case 0:
                    downloadBtnTitle = gameDownloadInfo.getProgress() + "%";
                    break;
                case 1:
                    downloadBtnTitle = "继续";
                    break;
                case 2:
                    downloadBtnTitle = "停止";
                    break;
                case 3:
                    downloadBtnTitle = "安装";
                    break;
                default:
                    break;
            }
            holder.setText(R.id.btn_recom_game_download, downloadBtnTitle);
            return true;
        }
        return false;
    }

    /**
     * Unregisters each recorded holder callback from DownloadManage and empties the record, so
     * later binds start recording again.
     */
    public void clearHolderDownloadCallback() {
        for (DownloadCallBack callback : holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(callback);
        }
        holderDownloadCallbackList.clear();
    }

    /**
     * Copies the download-related fields of a row into a fresh GameInfo. Its state is left unset,
     * for the caller to fill in.
     */
    public GameInfo getGameInfo(RecentlyNewGameBean.DataBean.RowsBean bean) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(bean.getAlias());
        gameInfo.setDownloadUrl(bean.getLink());
        gameInfo.setGameIconUrl(bean.getIcon());
        gameInfo.setGameName(bean.getName());
        gameInfo.setGameSize(bean.getSize());
        gameInfo.setGameType(bean.getType());
        gameInfo.setVersionName(bean.getVersion());
        gameInfo.setVersionCode(bean.getVersion_code());
        gameInfo.setPackageName(bean.getPackage_name());
        return gameInfo;
    }

    public void setSelectItem(int position) {
        this.position = position;
    }
}
