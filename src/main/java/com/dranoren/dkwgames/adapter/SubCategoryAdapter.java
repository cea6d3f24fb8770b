/*
 * Binds game rows for several list pages, with fromPageFlag choosing variants: 6 adds a rank
 * number, 4 shows the name without short title, and 5 shows open date and server name in place of
 * the generalize text. For each row it builds a GameInfo from the item, picks the download button
 * label and state from install status, a local APK file and any DownloadManage record, then hands
 * the GameInfo to the DownloadViewHolder. Each holder's download callback is remembered so
 * clearHolderDownloadCallback can unregister all of them from DownloadManage at once.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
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
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryAdapter extends BaseQuickAdapter<RowsBean, DownloadViewHolder> implements LoadMoreModule {

    private int position = 0;
    /**
     * Page selector fixed in the constructor; convert checks it against 4, 5 and 6.
     */
    private int fromPageFlag;
    // 已绑定的下载回调，清理时统一移除
    private ArrayList<DownloadCallBack> holderDownloadCallbackList;

    public SubCategoryAdapter(int layoutResId, int fromPageFlag) {
        super(layoutResId);
        this.fromPageFlag = fromPageFlag;
        holderDownloadCallbackList = new ArrayList<>();
    }
    @Override
    protected void convert(DownloadViewHolder holder, RowsBean dataBean) {
        // 排序编号
        if(6 == fromPageFlag){
            // Data position 0 shows "4" and position 2 shows "6".
            holder.setText(R.id.tv_top_num, String.valueOf(getItemPosition(dataBean) + 4));
        }

        if(4 == fromPageFlag){
            holder.setText(R.id.tv_recom_game_name, dataBean.getName());
        } else if(TextUtils.isEmpty(dataBean.getShorttitle())){
            holder.setText(R.id.tv_recom_game_name, dataBean.getName());
        } else {
            // Example: name "Foo" with short title "S1" shows "Foo-S1"; with no short title only
            // the name shows.
            holder.setText(R.id.tv_recom_game_name, dataBean.getName() + "-" + dataBean.getShorttitle());
        }
        GlideUtils.setGameIcon(getContext(),holder.getView(R.id.iv_recom_game_img),dataBean.getIcon());

        // tag显示
        List<LabelLisBean> labelList = dataBean.getLabel_lis();
        RecyclerView labelRkView = holder.getView(R.id.rv_game_tag);
        if (null != labelList && labelList.size() > 0) {
            // A new horizontal LayoutManager and GameTagAdapter are created on every bind that has
            // tags, replacing what the recycled RecyclerView held.
            labelRkView.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            GameTagAdapter gameTagAdapter = new GameTagAdapter(false,true,-1,-1);
            labelRkView.setAdapter(gameTagAdapter);
            gameTagAdapter.setList(labelList);
            labelRkView.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.rv_game_tag,true);
        }
        else {
            // BaseViewHolder.setVisible(false) makes the view INVISIBLE, so the tag row keeps its
            // layout space.
            holder.setVisible(R.id.rv_game_tag,false);
        }
        // 时间 开服时间 服务器名
        if(5 == this.fromPageFlag){
            // 显示开服时间和服务器名
            holder.setText(R.id.tv_recom_game_content, dataBean.getDate()+ "  " + dataBean.getServer_name());
        } else {
            holder.setText(R.id.tv_recom_game_content, dataBean.getGeneralize());
        }

        // A fresh GameInfo on every bind; its state is set below only in some branches.
        GameInfo gameInfo = getGameInfo(dataBean);

        //判断包名是否存在
        if (MyAppUtils.apkIsInsertByPackage(dataBean.getPackage_name())) { //意味着当前游戏已经安装了,
            // 显示打开 更新按钮
            LogUtil.d("是否已经安装 ："+MyAppUtils.apkIsInsertByPackage(dataBean.getPackage_name()));
            // The update branch needs a non-empty version_code that MyAppUtils reports as newer
            // than the installed package; if a download record exists, that record's label is
            // shown and the state is left unset.
            if(!TextUtils.isEmpty(dataBean.getVersion_code())&&MyAppUtils.isUpdataByPackageName(dataBean.getPackage_name(), NumberUtils.parseInt(dataBean.getVersion_code()))){ //存在更新信息
                // 更新按钮
                boolean isChangeStatus = changeDownloadState(holder,dataBean.getAlias());
                if(!isChangeStatus){
                    gameInfo.setState(4);
                    holder.setText(R.id.btn_download_game, "更 新");
                }
            }else {
                // 已安装最新版本，删除安装包
                MyAppUtils.deleteInsertApkFile(dataBean.getAlias() + dataBean.getVersion());
                // State 5 goes with the "打 开" label.
                gameInfo.setState(5);
                // 打开
                holder.setText(R.id.btn_download_game, "打 开");
            }
            // Every installed game, whether it needs an update or not, is registered with
            // ApkInstallUpdataManage.
            ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
        } else { // 没有安装
            //判断路径是否存在
            if (MyAppUtils.apkIsExist(dataBean.getAlias() + dataBean.getVersion())) { //意味着已经下载成功,
                // 安装按钮
                holder.setText(R.id.btn_download_game, "安 装");
                // An APK found under alias plus version but not installed gets state 6 and is
                // registered as well.
                gameInfo.setState(6);
                ApkInstallUpdataManage.getInstance().setInstallUpdataGameInfo(gameInfo);
            } else { //意味着当前游戏是新游戏
                // 判断游戏状态
                boolean isChangeStatus = changeDownloadState(holder,dataBean.getAlias());
                // With no download record the label falls back to "下 载" and GameInfo keeps its
                // default state.
                if(!isChangeStatus) {
                    // 下载
                    holder.setText(R.id.btn_download_game, "下 载");
                }
            }
        }
        // Runs after label and state are decided, so the holder receives the final GameInfo.
        holder.setGameInfo(gameInfo, getContext());

        // Each holder's callback is added once so clearHolderDownloadCallback can detach all of
        // them from DownloadManage.
        if (!holderDownloadCallbackList.contains(holder.getHandlerDownloadCallback())) {
            holderDownloadCallbackList.add(holder.getHandlerDownloadCallback());
        }
    }

    /**
     * 状态改变
     */
    private boolean changeDownloadState(BaseViewHolder holder, String alias){
        // Returns true whenever a record exists for the alias, even for a state outside 0 to 3,
        // whose label is then blank; state 0 shows the progress, e.g. 37 becomes "37%".
        GameDownloadInfo tempGameDownloadInfo = DownloadManage.getInstance().getDownloadInfoByAlias(alias);
        if(null != tempGameDownloadInfo){
            String showText = "";
            switch(tempGameDownloadInfo.getState()){
                case 0:
                    showText = tempGameDownloadInfo.getProgress() + "%";
                    break;
                case 1:
                    showText = "继 续";
                    break;
                case 2:
                    showText = "停 止";
                    break;
                case 3:
                    showText = "安 装";
                    break;
                default:
                    break;
            }
            holder.setText(R.id.btn_download_game, showText);
            return true;
        }
        return false;
    }

    public void clearHolderDownloadCallback(){
        // Each stored callback is removed from the DownloadManage singleton, then the list is
        // emptied so later binds register their holders' callbacks again.
        for(DownloadCallBack temp : holderDownloadCallbackList){
            DownloadManage.getInstance().removeDownloadCallback(temp);
        }
        holderDownloadCallbackList.clear();
    }

    public GameInfo getGameInfo(RowsBean dataBean) {
        // Copies download, display and version fields from the row; the state is left to the
        // caller.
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

    public void setSelectItem(int checkedId) {
        position = checkedId;
    }



}
