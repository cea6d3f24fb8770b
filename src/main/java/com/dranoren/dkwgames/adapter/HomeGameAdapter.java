/*
 * Binds one game row of the home list: an optional group header, the name with its short title,
 * icon, summary, horizontal tag chips, an optional video cover, and a download button. Every
 * optional view is set to shown or gone on each bind, because holders are reused and would
 * otherwise keep the previous row's state. The button text is chosen in a fixed order: the package
 * check first, then a local APK file, then a download record read through showDownloadState. The
 * chosen state goes into the holder's GameInfo, which setGameInfo hands back to the holder at the
 * end.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.IndexGameVideoViewHolder;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

import java.util.List;

/**
 * 首页全部游戏列表：每组的第一款游戏带分组标题和“查看更多”（tv_more），
 * 有视频的游戏显示视频封面（player_container，点击播放），每行一个下载按钮
 */
public class HomeGameAdapter extends BaseHomeAdapter<RowsBean, IndexGameVideoViewHolder> {

    public HomeGameAdapter(Activity activity) {
        super(R.layout.item_home_game, activity);
    }

    @Override
    protected void convert(IndexGameVideoViewHolder holder, RowsBean item) {
        // 分组标题：分组的第一项带着分组名
        if (TextUtils.isEmpty(item.getGameTypeName())) {
            // Both branches set visibility, so a reused holder never keeps a header from another
            // group.
            holder.setGone(R.id.cl_type, true);
        } else {
            holder.setVisible(R.id.cl_type, true);
            holder.setText(R.id.tv_type_name, item.getGameTypeName());
        }

        // The short title is appended with a dash only when present, e.g. name "Sword" and short
        // title "Online" show "Sword-Online".
        if (TextUtils.isEmpty(item.getShorttitle())) {
            holder.setText(R.id.tv_recom_game_name, item.getName());
        } else {
            holder.setText(R.id.tv_recom_game_name, item.getName() + "-" + item.getShorttitle());
        }
        GlideUtils.setGameIcon(getContext(), holder.getView(R.id.iv_recom_game_img), item.getIcon());
        holder.setText(R.id.tv_recom_game_content, item.getGeneralize());

        // A null or empty label list hides the tag row instead of leaving an empty strip.
        List<LabelLisBean> labels = item.getLabel_lis();
        RecyclerView rvGameTag = holder.getView(R.id.rv_game_tag);
        if (labels != null && labels.size() > 0) {
            // A fresh horizontal layout manager and tag adapter are attached on every bind, so
            // chips from a previously bound row are replaced, not merged.
            rvGameTag.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            GameTagAdapter tagAdapter = new GameTagAdapter(false, true, -1, -1);
            rvGameTag.setAdapter(tagAdapter);
            tagAdapter.setList(labels);
            holder.setVisible(R.id.rv_game_tag, true);
        } else {
            holder.setGone(R.id.rv_game_tag, true);
        }

        // 有视频时显示封面，点击封面由页面在此处播放
        if (TextUtils.isEmpty(item.getMv_url())) {
            holder.setGone(R.id.player_container, true);
        } else {
            holder.setVisible(R.id.player_container, true);
            GlideUtils.setHorizontalPicture(getContext(), holder.getView(R.id.img_video_cover), item.getPicture(),
                    ImageView.ScaleType.CENTER_CROP);
            holder.onBindVideo(holder.getLayoutPosition(), getContext(), item.getMv_url(), item.getPicture(), item.getName());
        }

        // GameInfo comes from the holder for this row; its state is overwritten below only in the
        // install, update and APK-file branches.
        GameInfo gameInfo = holder.getGameInfo(item);
        // When the package check passes, the row shows either an update or an open button; the
        // version code is compared only when it is non-empty.
        if (MyAppUtils.apkIsInsertByPackage(item.getPackage_name())) {
            if (!TextUtils.isEmpty(item.getVersion_code())
                    && MyAppUtils.isUpdataByPackageName(item.getPackage_name(), NumberUtils.parseInt(item.getVersion_code()))) {
                // A download record takes precedence over the update label; in that case the
                // record's text is shown and the GameInfo state is left as the holder returned it.
                if (!showDownloadState(holder, item.getAlias())) {
                    gameInfo.setState(4);
                    holder.setText(R.id.btn_download_game, "更 新");
                }
            } else {
                // State 5 pairs with the open label, state 4 with update and state 6 with install.
                gameInfo.setState(5);
                holder.setText(R.id.btn_download_game, "打 开");
            }
            // GameInfo is registered with the install/update manager in both the package branch
            // and the APK-file branch.
            ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
        } else if (MyAppUtils.apkIsExist(item.getAlias() + item.getVersion())) {
            gameInfo.setState(6);
            holder.setText(R.id.btn_download_game, "安 装");
            ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
        } else if (!showDownloadState(holder, item.getAlias())) {
            holder.setText(R.id.btn_download_game, "下 载");
        }
        holder.setGameInfo(gameInfo, getContext());
    }

    /**
     * 有下载记录时按记录写按钮文字并返回 true
     */
    private boolean showDownloadState(IndexGameVideoViewHolder holder, String alias) {
        // Records are looked up by the game alias, the same key used for the APK file name above.
        GameDownloadInfo info = DownloadManage.getInstance().getDownloadInfoByAlias(alias);
        if (info == null) {
            return false;
        }
        // State 0 shows progress, e.g. progress 42 shows "42%"; 1 shows continue; 3 shows install;
        // any other state, including 2, shows download.
        switch (info.getState()) {
            case 0:
                holder.setText(R.id.btn_download_game, info.getProgress() + "%");
                break;
            case 1:
                holder.setText(R.id.btn_download_game, "继 续");
                break;
            case 3:
                holder.setText(R.id.btn_download_game, "安 装");
                break;
            default:
                holder.setText(R.id.btn_download_game, "下 载");
                break;
        }
        // Returns true whenever a record exists, even in the default branch, so the caller never
        // overwrites the text once a record is found.
        return true;
    }
}
