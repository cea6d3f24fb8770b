/*
 * Shows game download and update tasks in a RecyclerView, in one of two modes fixed at
 * construction. INSTALL rows show progress from DownloadManage's task map, and UPDATA rows hide
 * progress and take their labels from ApkInstallUpdataManage's game map. onBindViewHolder styles
 * each row for its mode, fills the shared fields, and hands the holder both the item and this
 * adapter. A holder can then call onNotifyDataSetChanged to rebuild the whole list from the
 * matching singleton map. The download callback of each bound holder is collected so that
 * clearHolderDownloadCallback can detach them all from DownloadManage.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.DownloadHolder;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameDownloadInfo;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.manage.ApkInstallUpdataManage;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class DownloadManageAdapter extends RecyclerView.Adapter<DownloadHolder>
        implements DownloadHolder.NotifyDataSetChangedInterface, android.view.View.OnLongClickListener, View.OnClickListener {

    private ArrayList<GameDownloadInfo> downloadInfos;
    private OnRecycleItemClickListener onRecycleItemClickListener;
    private RecyclerView recyclerView;
    private Context mContext;

    public static final int INSTALL = 0;
    public static final int UPDATA = 1;
    /**
     * Either INSTALL or UPDATA; any other value binds rows with neither style applied.
     */
    private int type;
    /**
     * Each bound holder's callback is recorded here once, so clearHolderDownloadCallback can
     * unregister them from DownloadManage later.
     */
    private ArrayList<DownloadCallBack> holderDownloadCallback;

    public DownloadManageAdapter(RecyclerView recyclerView, int type) {
        this.recyclerView = recyclerView;
        this.type = type;
        this.holderDownloadCallback = new ArrayList<>();
    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //全局获取上下文
        if (mContext == null) {
            // The context is taken from the first parent and reused for every later holder and for
            // image loading in onBindViewHolder.
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        // The adapter handles item clicks itself, so it can map the clicked view back to its
        // position in onClick and onLongClick.
        view.setOnLongClickListener(this);
        view.setOnClickListener(this);
        return new DownloadHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(DownloadHolder holder, int position) {
        GameDownloadInfo gameDownloadInfo = downloadInfos.get(position);
        // setUpdataData may rewrite the item's state from 6 to 5. It is the same object held in
        // downloadInfos, so the change stays in the list.
        if (type == UPDATA) {
            gameDownloadInfo = setUpdataData(holder, gameDownloadInfo);
        }
        //设置不同的样式
         if (type == INSTALL) {
             gameDownloadInfo = setInstallData(holder, gameDownloadInfo);
        }
        holder.setType(type);
        //设置数据
        GlideUtils.setGameIcon(mContext, holder.img_download_game_icon, gameDownloadInfo.getGameIconUrl());
        holder.tv_download_game_name.setText(gameDownloadInfo.getGameName());
        holder.tv_download_game_size.setText(StringUtils.getSizeByBit(gameDownloadInfo.getGameSize()));
        holder.tv_download_game_type.setText(gameDownloadInfo.getGameType());
        holder.setChangeDoanlowdInfo(gameDownloadInfo);
        holder.setNotifyDataSetChangedInterface(this);
        // Holders are recycled across positions, so the same callback object comes back on many
        // binds; the contains check keeps one entry per holder.
        DownloadCallBack callBack = holder.getHolderDownloadCallback();
        if (!holderDownloadCallback.contains(callBack)) {
            holderDownloadCallback.add(callBack);
        }
    }

    @Override
    public int getItemCount() {
        if (downloadInfos != null) {
            return downloadInfos.size();
        }
        return 0;
    }

    /**
     * 设置数据，所有任务
     *
     * @param downloadInfos
     */
    public void setDownloadInfos(ArrayList<GameDownloadInfo> downloadInfos) {
        // The list is kept by reference, and it must be non-null because it is logged with
        // toString before the refresh.
        this.downloadInfos = downloadInfos;
        LogUtil.d("下载任务：" + downloadInfos.toString());
        notifyDataSetChanged();
    }


    public GameDownloadInfo setInstallData(DownloadHolder holder, GameDownloadInfo gameDownloadInfo) {
        holder.pb_download.setProgress(gameDownloadInfo.getProgress());
        holder.tv_download_progress.setText(gameDownloadInfo.getProgress() + "%");
        // States not listed in the switch leave the button with whatever text the recycled holder
        // last showed.
        switch (gameDownloadInfo.getState()) {
            case 0:
                holder.btn_download.setText("暂停");
                break;
            case 1:
                holder.btn_download.setText("继续");
                break;
            case 3:
                holder.btn_download.setText("完成");
                break;
            case 1001:
                holder.btn_download.setText("失败");
                break;
        }
        holder.setDownloadState(gameDownloadInfo.getState());
        return gameDownloadInfo;

    }

    public GameDownloadInfo setUpdataData(DownloadHolder holder, GameDownloadInfo gameDownloadInfo) {
        // Update rows never show progress, so these views are hidden rather than filled.
        holder.pb_download.setVisibility(View.GONE);
        holder.tv_download_progress.setVisibility(View.GONE);
        holder.tv_download_speed.setVisibility(View.GONE);
        switch (gameDownloadInfo.getState()) {
            case 0:
                holder.btn_download.setText("暂停");
                break;
            case 1:
                holder.btn_download.setText("继续");
                break;
            case 3:
                holder.btn_download.setText("完成");
                break;
            case 1001:
                holder.btn_download.setText("失败");
                break;
            case 4:
                holder.btn_download.setText("更新");
                break;
            case 6:
                holder.btn_download.setText("安装");
                break;
            case 5:
                holder.btn_download.setText("打开");
                break;
        }
        //兼容处理 在本地安装列表查询是否安装过程序
        if (gameDownloadInfo.getState() == 6) {
            boolean b = MyAppUtils.apkIsInsertByPackage(gameDownloadInfo.getPackageName());
            if (b) {
                holder.btn_download.setText("打开");
                gameDownloadInfo.setState(5);
            } else {
                holder.btn_download.setText("安装");
            }
        }
        return gameDownloadInfo;
    }

    @Override
    public void onNotifyDataSetChanged() {
        // The list is rebuilt from scratch on every call. Rows come in HashMap key order, which is
        // unspecified and can differ between refreshes.
        ArrayList<GameDownloadInfo> installs = new ArrayList<>();
        if (type == INSTALL) {
            HashMap<String, GameDownloadInfo> downloadInfoHashMap = DownloadManage.getInstance().getDownloadInfoHashMap();
            Set<String> downloadPackageName = downloadInfoHashMap.keySet();
            for (String s : downloadPackageName) {
                installs.add(downloadInfoHashMap.get(s));
            }
        }
        if (type == UPDATA) {
            HashMap<String, GameInfo> gameInfoHashMap = ApkInstallUpdataManage.getInstance().getGameInfoHashMap();
            Set<String> installAndUpdataPackageName = gameInfoHashMap.keySet();
            for (String s : installAndUpdataPackageName) {
                // Each GameInfo is turned into a GameDownloadInfo through copyInfo, so both modes
                // bind the same row type.
                installs.add(GameDownloadInfo.copyInfo(gameInfoHashMap.get(s)));
            }
        }
        setDownloadInfos(installs);
    }


    @Override
    public boolean onLongClick(View v) {
        if (recyclerView != null && onRecycleItemClickListener != null) {
            // NO_POSITION is returned when the view is no longer tied to an adapter item, for
            // example while it is being removed; such clicks are dropped.
            int itemPosition = recyclerView.getChildAdapterPosition(v);
            if (itemPosition != RecyclerView.NO_POSITION) {
                onRecycleItemClickListener.onLongItenClick(v, itemPosition, downloadInfos.get(itemPosition));
            }
        }
        // Returning true consumes the long press even when no listener is set, so no plain click
        // follows it.
        return true;
    }


    @Override
    public void onClick(View v) {
        if (recyclerView != null && onRecycleItemClickListener != null) {
            int itemPosition = recyclerView.getChildAdapterPosition(v);
            if (itemPosition != RecyclerView.NO_POSITION) {
                onRecycleItemClickListener.onItemClick(v, itemPosition, downloadInfos.get(itemPosition));
            }
        }
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }


    public void clearHolderDownloadCallback() {
        // This only unregisters the callbacks from DownloadManage; holderDownloadCallback itself
        // is left unchanged.
        for (DownloadCallBack downloadCallBack : holderDownloadCallback) {
            //移除下载回调
            DownloadManage.getInstance().removeDownloadCallback(downloadCallBack);
        }
    }
}
