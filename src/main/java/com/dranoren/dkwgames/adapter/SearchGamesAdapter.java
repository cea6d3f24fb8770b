/*
 * Binds search-result games and sets each row's download button from the install state and
 * download state. An installed app shows update or open. An APK already on disk shows install.
 * Otherwise, a download entry shows its progress or status. State codes 4, 5 or 6 are put in the
 * GameInfo given to the holder. Installed games and games with an APK on disk are registered with
 * ApkInstallUpdataManage, and each holder's download callback is collected for
 * clearHolderDownloadCallback.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.DownloadViewHolder;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchGamesAdapter extends BaseQuickAdapter<RowsBean, DownloadViewHolder> {

    private ArrayList<DownloadCallBack> holderDownloadCallbackList;

    public SearchGamesAdapter() {
        super(R.layout.item_recom_game_select);
        holderDownloadCallbackList = new ArrayList<>();
    }

    @Override
    protected void convert(DownloadViewHolder helper, RowsBean item) {
        helper.setText(R.id.tv_recom_game_name, item.getName());
        helper.setText(R.id.tv_recom_game_content, item.getGeneralize());
        GlideUtils.setGameIcon(getContext(), (ImageView) helper.getView(R.id.iv_recom_game_img),item.getIcon());
        List<LabelLisBean> label_lis = item.getLabel_lis();
        RecyclerView rvGameTag = helper.getView(R.id.rv_game_tag);
        // A new GameTagAdapter with all of the row's labels is built on every bind. Without
        // labels, the tag list is hidden so a recycled row shows none.
        if (label_lis != null && label_lis.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            rvGameTag.setLayoutManager(linearLayoutManager);
            GameTagAdapter labelLisAdapter = new GameTagAdapter(false, true, -1, -1);
            rvGameTag.setAdapter(labelLisAdapter);
            labelLisAdapter.setList(label_lis);
            rvGameTag.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.rv_game_tag, true);
        } else {
            helper.setVisible(R.id.rv_game_tag, false);
        }
        GameInfo gameInfo = getGameInfo(item);
        // For an installed package, the update path is taken only when a version code is present
        // and isUpdataByPackageName reports an update for its parsed value. Otherwise next stays
        // true and the row shows open with state 5.
        if (MyAppUtils.apkIsInsertByPackage(item.getPackage_name())) {
            boolean next = true;
            if (!TextUtils.isEmpty(item.getVersion_code())) {
                if (MyAppUtils.isUpdataByPackageName(item.getPackage_name(), NumberUtils.parseInt(item.getVersion_code()))) {
                    // A download of the newer build, found by alias plus version, has already
                    // written its own label. State 4 and the update text are used only when no
                    // such download exists.
                    if (!changeDownloadState(helper, (item.getAlias() + item.getVersion()))) {
                        gameInfo.setState(4);
                        helper.setText(R.id.btn_download_game, "更 新");
                    }
                    next = false;
                }
            }
            if (next) {
                gameInfo.setState(5);
                helper.setText(R.id.btn_download_game, "打 开");
            }
            ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
        } else {
            // For a package that is not installed, an APK found by alias plus version means
            // install with state 6.
            if (MyAppUtils.apkIsExist(item.getAlias() + item.getVersion())) {
                helper.setText(R.id.btn_download_game, "安 装");
                gameInfo.setState(6);
                ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
            } else {

                // This lookup uses the alias alone, unlike the update path, which adds the
                // version.
                GameDownloadInfo gameDownloadInfo = DownloadManage.getInstance().getDownloadInfoByAlias(item.getAlias());
                if (gameDownloadInfo != null) {
                    // States 0 to 3 map to the progress percentage, continue, stop and install.
                    switch (gameDownloadInfo.getState()) {
                        case 0:
                            helper.setText(R.id.btn_download_game, gameDownloadInfo.getProgress() + "%");
                            break;

                        case 1:
                            helper.setText(R.id.btn_download_game, "继续");
                            break;

                        case 2:
                            helper.setText(R.id.btn_download_game, "停止");
                            break;

                        case 3:
                            helper.setText(R.id.btn_download_game, "安装");
                            break;
                    }
                }
            }
        }
        // setGameInfo runs after the state is chosen, so the holder gets state 4, 5 or 6, or no
        // state when the game is neither installed nor present as an APK.
        helper.setGameInfo(gameInfo, getContext());
        // Added once per holder until clearHolderDownloadCallback unregisters them.
        if (!holderDownloadCallbackList.contains(helper.getHandlerDownloadCallback())) {
            holderDownloadCallbackList.add(helper.getHandlerDownloadCallback());
        }
    }

    /**
     * Writes a button label from the download entry for alias and returns true, so the caller
     * keeps that label and skips the update text. If there is no entry, it writes nothing and
     * returns false. A state outside 0 to 3 writes an empty label.
     */
    private boolean changeDownloadState(BaseViewHolder viewHolder, String alias) {
        GameDownloadInfo downloadInfo = DownloadManage.getInstance().getDownloadInfoByAlias(alias);
        if (downloadInfo != null) {
            int state = downloadInfo.getState();
            String btnStr = "";
            switch (state) {
                case 0:
                    btnStr = downloadInfo.getProgress() + "%";
                    break;

                case 1:
                    btnStr = "继 续";
                    break;

                case 2:
                    btnStr = "停 止";
                    break;

                case 3:
                    btnStr = "安 装";
                    break;
            }
            viewHolder.setText(R.id.btn_download_game, btnStr);
            return true;
        }
        return false;
    }

    /**
     * Unregisters every collected holder callback from DownloadManage and empties the list.
     */
    public void clearHolderDownloadCallback() {
        for (DownloadCallBack downloadCallBack : holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(downloadCallBack);
        }
        holderDownloadCallbackList.clear();
    }

    /**
     * Builds a fresh GameInfo from the row's download and version fields with no state. convert
     * sets the state afterwards.
     */
    public GameInfo getGameInfo(RowsBean rowsBean) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(rowsBean.getAlias());
        gameInfo.setDownloadUrl(rowsBean.getLink());
        gameInfo.setGameIconUrl(rowsBean.getIcon());
        gameInfo.setGameName(rowsBean.getName());
        gameInfo.setGameSize(rowsBean.getSize());
        gameInfo.setGameType(rowsBean.getType());
        gameInfo.setPackageName(rowsBean.getPackage_name());
        gameInfo.setVersionName(rowsBean.getVersion());
        gameInfo.setVersionCode(rowsBean.getVersion_code());
        return gameInfo;
    }
}
