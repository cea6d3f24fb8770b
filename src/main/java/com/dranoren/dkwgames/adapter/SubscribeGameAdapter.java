/*
 * Binds each subscribe-game entry to a row showing its name, summary, open date, release tag,
 * label chips, screenshots or a single picture, and one action button. The button is a reservation
 * button for games whose open time is still ahead and that are not flagged new. Otherwise it is a
 * download button whose label follows the installed package, a stored APK file or an active
 * download reported by DownloadManage. Each bind builds a GameInfo from the entry and hands it to
 * the holder. The holder's download callback is gathered so clearHolderDownloadCallback can later
 * remove all of them from DownloadManage.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.DownloadViewHolder;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.bean.SubscribeGameBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.view.ScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SubscribeGameAdapter extends BaseQuickAdapter<SubscribeGameBean.DataBean, DownloadViewHolder>
        implements LoadMoreModule {
    Activity activity;
    private OnItemClickListener gameClickListener;
    /**
     * Each holder is added to this list once, until clearHolderDownloadCallback empties it.
     */
    private ArrayList<DownloadCallBack> holderDownloadCallbackList;

    public SubscribeGameAdapter(Activity activity) {
        super(R.layout.item_subscribe_game);
        this.activity = activity;
        holderDownloadCallbackList = new ArrayList<>();
    }

    /**
     * Delegates to the payload overload, passing the adapter's data list as the payloads argument,
     * so both bind paths run the same code.
     */
    @Override
    protected void convert(DownloadViewHolder holder, SubscribeGameBean.DataBean item) {
        convert(holder, item, getData());
    }

    @Override
    protected void convert(DownloadViewHolder holder, SubscribeGameBean.DataBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // When a short title is present, it is appended to the game name after a hyphen.
        if (TextUtils.isEmpty(item.getShorttitle())) {
            holder.setText(R.id.tv_recom_game_name, item.getName());
        } else {
            holder.setText(R.id.tv_recom_game_name, item.getName() + "-" + item.getShorttitle());
        }

        holder.setText(R.id.tv_recom_game_content, item.getGeneralize());
        holder.setText(R.id.tv_open_time, item.getOpen_date());

        String newGameTag = item.getNew_game_tag();

        // Two known tag texts get their own icons. Any other non-empty tag falls back to the third
        // icon, and an empty tag hides the view.
        if (!TextUtils.isEmpty(newGameTag)) {
            holder.setVisible(R.id.v_tag, true);
            if("首发".equals(newGameTag)){
                holder.setImageResource(R.id.v_tag,R.drawable.icon_tag_release);
            }else if("公测".equals(newGameTag)){
                holder.setImageResource(R.id.v_tag,R.drawable.icon_tag_beta);
            }else {
                holder.setImageResource(R.id.v_tag,R.drawable.icon_tag_alpha);
            }
        }else {
            holder.setGone(R.id.v_tag,true);
        }


        GlideUtils.setGameIcon(getContext(), holder.getView(R.id.iv_recom_game_img), item.getIcon());
        List<LabelLisBean> labelLisBeans = item.getLabel_lis();
        RecyclerView rvGameTag = holder.getView(R.id.rv_game_tag);
        // A new horizontal LayoutManager and GameTagAdapter are built on every bind, so a recycled
        // row never keeps the previous entry's tags.
        if (labelLisBeans != null && labelLisBeans.size() > 0) {

            rvGameTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            GameTagAdapter tagAdapter = new GameTagAdapter(false,true,-1,-1);
            rvGameTag.setAdapter(tagAdapter);
            tagAdapter.setList(labelLisBeans);
            rvGameTag.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.rv_game_tag, true);
        } else {
            holder.setVisible(R.id.rv_game_tag, false);
        }

        // Screenshots take priority: when present they fill the horizontal list and the
        // single-picture card is hidden.
        if (item.getSdk_pic() != null && item.getSdk_pic().size() > 0) {
            ScrollRecyclerView rvPicture = holder.getView(R.id.rv_common);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvPicture.setNestedScrollingEnabled(false);
            GameDetailPictureAdapter gameDetailPictureAdapter = new GameDetailPictureAdapter(R.layout.item_game_detail_five_picture_tall);
            rvPicture.setLayoutManager(manager);
            rvPicture.setAdapter(gameDetailPictureAdapter);
            holder.setVisible(R.id.rv_common, true);
            holder.setGone(R.id.cv_pic, true);

            List<String> listPicture = new ArrayList<>();
            for (SubscribeGameBean.DataBean.SdkPicBean s : item.getSdk_pic()) {
                listPicture.add(s.getPicture());
            }
            gameDetailPictureAdapter.setList(listPicture);
        } else {

            holder.setGone(R.id.rv_common, true);
            // The single picture is hidden when it is empty, equal to a fixed placeholder URL, or
            // equal to the logged-in user's icon.
            if (TextUtils.isEmpty(item.getPicture()) || item.getPicture().equals("http://test.static.sample.example/")
                    || item.getPicture().equals(UserLoginInfo.getInstance().getUserIcon())) {
                holder.setGone(R.id.cv_pic, true);
            } else {
                holder.setVisible(R.id.cv_pic, true);
                GlideUtils.setHorizontalPicture(getContext(), holder.getView(R.id.img_pic), item.getPicture(), ImageView.ScaleType.CENTER_CROP);
            }
        }

        // open_time is read as epoch seconds and compared with the current time in seconds. For
        // example, open_time "1000" with the clock at 900 s gives true, so the game is not yet
        // open.
        boolean subflag = NumberUtils.parseLong(item.getOpen_time()) > System.currentTimeMillis() / 1000L;
        boolean newGame = item.getIs_new() == 1;

        //登录后的
        if (UserLoginInfo.getInstance().isLoginState()) {
            // For a logged-in user, the reservation button is disabled and relabelled once the
            // entry is reserved. Logged-out users always see an enabled button with the default
            // label.
            if (subflag && !newGame) {
                holder.setEnabled(R.id.btn_subscribe, !item.isIs_reserve());
                holder.setText(R.id.btn_subscribe, item.isIs_reserve() ? "已预约" : "预 约");
                holder.setVisible(R.id.btn_subscribe, true);
                holder.setGone(R.id.btn_download_game, true);
            } else {
                holder.setVisible(R.id.btn_download_game, true);
                holder.setGone(R.id.btn_subscribe, true);
            }
        } else {//未登录的
            if (subflag && !newGame) {
                holder.setVisible(R.id.btn_subscribe, true);
                holder.setGone(R.id.btn_download_game, true);
                holder.setText(R.id.btn_subscribe, "预 约");
                holder.setEnabled(R.id.btn_subscribe, true);
            } else {
                holder.setVisible(R.id.btn_download_game, true);
                holder.setGone(R.id.btn_subscribe, true);
            }
        }

        GameInfo gameInfo = getGameInfo(item);

        //游戏状态处理
        if (MyAppUtils.apkIsInsertByPackage(item.getPackage_name())) {
            LogUtil.d("是否已经安装 ：" + MyAppUtils.apkIsInsertByPackage(item.getPackage_name()));
            // An update is offered only when a version code is given and isUpdataByPackageName
            // returns true for it. Otherwise the leftover APK is deleted and the row offers to
            // open the game.
            if (!TextUtils.isEmpty(item.getVersion_code()) && MyAppUtils.isUpdataByPackageName(item.getPackage_name(), NumberUtils.parseInt(item.getVersion_code()))) {
                //是否正在下载游戏
                if (!changeDownloadState(holder, item.getAlias())) {
                    gameInfo.setState(4);
                    holder.setText(R.id.btn_download_game, "更新");
                }
            } else {
                //删除已安装游戏的安装包
                MyAppUtils.deleteInsertApkFile(item.getAlias() + item.getVersion());
                gameInfo.setState(5);
                holder.setText(R.id.btn_download_game, "打开");
            }
            // States set here are 4 for update, 5 for open and 6 for install. Both the installed
            // branch and the stored-APK branch pass the GameInfo to ApkInstallUpdataManage.
            ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
        } else if (MyAppUtils.apkIsExist(item.getAlias() + item.getVersion())) {
            holder.setText(R.id.btn_download_game, "安装");
            gameInfo.setState(6);
            ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
        } else {
            // With no install and no stored APK, the label comes from an active download or
            // defaults to the download text.
            if (!changeDownloadState(holder, item.getAlias())) {
                holder.setText(R.id.btn_download_game, "下载");
            }
        }

        holder.setGameInfo(gameInfo, getContext());
        // Each holder's callback is collected once. clearHolderDownloadCallback must be called to
        // unregister them from DownloadManage.
        if (!holderDownloadCallbackList.contains(holder.getHandlerDownloadCallback())) {
            holderDownloadCallbackList.add(holder.getHandlerDownloadCallback());
        }
    }

    /**
     * Copies the download-related fields of the entry into a fresh GameInfo; the caller sets its
     * state afterwards.
     */
    public GameInfo getGameInfo(SubscribeGameBean.DataBean dataBean) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(dataBean.getAlias());
        gameInfo.setDownloadUrl(dataBean.getLink());
        gameInfo.setGameIconUrl(dataBean.getIcon());
        gameInfo.setGameName(dataBean.getName());
        gameInfo.setGameSize(dataBean.getSize());
        gameInfo.setGameType(dataBean.getType());
        gameInfo.setVersionName(dataBean.getVersion());
        gameInfo.setVersionCode(dataBean.getVersion_code());
        gameInfo.setPackageName(dataBean.getPackage_name());
        return gameInfo;
    }

    /**
     * Removes every gathered callback from DownloadManage and empties the list, so later binds can
     * add holders again.
     */
    public void clearHolderDownloadCallback() {
        for (DownloadCallBack downloadCallBack : holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(downloadCallBack);
        }
        holderDownloadCallbackList.clear();
    }

    /**
     * Returns true only when DownloadManage has an entry for the alias, after writing a label for
     * its state. State 0 shows progress (37 becomes "37%"), states 1 to 3 map to fixed labels, and
     * any other state gives an empty label. A false result leaves the button text for the caller
     * to set.
     */
    private boolean changeDownloadState(BaseViewHolder holder, String alias) {

        GameDownloadInfo gameDownloadInfo;
        gameDownloadInfo = DownloadManage.getInstance().getDownloadInfoByAlias(alias);
        if (gameDownloadInfo != null) {
            String stringValue;
            switch (gameDownloadInfo.getState()) {
                case 0:
                    stringValue = gameDownloadInfo.getProgress() + "%";
                    break;
                case 1:
                    stringValue = "继续";
                    break;
                case 2:
                    stringValue = "停止";
                    break;
                case 3:
                    stringValue = "安装";
                    break;
                default:
                    stringValue = "";
                    break;
            }
            holder.setText(R.id.btn_download_game, stringValue);
            return true;
        }
        return false;
    }

    public void setOnGameItemClickListener(OnItemClickListener clickListener) {
        this.gameClickListener = clickListener;
    }

}
