/*
 * Binds recommended games into banner pages, each with an icon, a name, a summary, up to two tag
 * labels and new-server info. A GameInfo built from the row is handed to the holder for its
 * download button. Each holder's download callback is collected once, so
 * clearHolderDownloadCallback can unregister them all from DownloadManage.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.RecommendDownloadViewHolder;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.info.GameInfo;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendGameBannerAdapter extends BannerAdapter<RowsBean, RecommendDownloadViewHolder> {
    private Context mContext;
    private ArrayList<DownloadCallBack> holderDownloadCallbackList;

    public RecommendGameBannerAdapter(Context context) {
        super(new ArrayList<>());
        this.mContext = context;
        holderDownloadCallbackList = new ArrayList<>();
    }

    @Override
    public RecommendDownloadViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor was given null, so that later
        // binds can load images.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_recommend_game, parent, false);
        return new RecommendDownloadViewHolder(view);
    }

    @Override
    public void onBindView(final RecommendDownloadViewHolder holder, RowsBean data, int position, int size) {
        GlideUtils.setGameIcon(mContext, holder.img_recommend_game_icon, data.getIcon());
        // A short title is added after a hyphen: name "A" with short title "B" shows "A-B". An
        // empty short title shows the name alone.
        if (TextUtils.isEmpty(data.getShorttitle())) {
            holder.tv_recommend_game_name.setText(data.getName());
        } else holder.tv_recommend_game_name.setText(data.getName() + "-" + data.getShorttitle());
        holder.tv_recommend_game_text.setText(data.getGeneralize());

        List<LabelLisBean> lis = data.getLabel_lis();
        if (lis != null && lis.size() > 0) {
            // Keeps at most two labels: three labels give end 2, and one label gives end 1.
            int end = lis.size();
            if (lis.size() >= 2) {
                end = 2;
            }
            List<LabelLisBean> label_lis = lis.subList(0, end);
            // A new layout manager and a new GameTagAdapter are created on each bind, replacing
            // those left from the page's previous game.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            holder.rv_game_tag.setLayoutManager(linearLayoutManager);
            GameTagAdapter labelLisAdapter = new GameTagAdapter(false, true, -1, -1);
            holder.rv_game_tag.setAdapter(labelLisAdapter);
            labelLisAdapter.setList(label_lis);
            holder.rv_game_tag.setVisibility(View.VISIBLE);

        } else {
            // Hidden when the row has no labels, so a reused page does not show the previous
            // game's tags.
            holder.rv_game_tag.setVisibility(View.GONE);
        }
        // A missing server_date shows a fixed label in place of a server name.
        if (data.getServer_date() != null) {
            holder.tv_recommend_game_kaifu_info.setText("新服：" + data.getServer_date().getServer());
        } else {
            holder.tv_recommend_game_kaifu_info.setText("新服：动态开服");
        }

        // GameInfo is rebuilt from the row on each bind, so the holder always gets the current
        // page's game.
        holder.setGameInfo(getGameInfo(data), mContext, true);
        // Added once per holder until clearHolderDownloadCallback unregisters them.
        if (!holderDownloadCallbackList.contains(holder.getHandlerDownloadCallback())) {
            holderDownloadCallbackList.add(holder.getHandlerDownloadCallback());
        }
    }


    /**
     * Removes every collected callback from DownloadManage and empties the list, so later binds
     * register their holders again.
     */
    public void clearHolderDownloadCallback() {
        for (DownloadCallBack downloadCallBack : holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(downloadCallBack);
        }
        holderDownloadCallbackList.clear();
    }


    /**
     * Copies the row's download and version fields, plus mini_game_url and is_lateral, into a new
     * GameInfo. No state code is set here.
     */
    public GameInfo getGameInfo(RowsBean rowsBean) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.setAlias(rowsBean.getAlias());
        gameInfo.setDownloadUrl(rowsBean.getLink());
        gameInfo.setGameIconUrl(rowsBean.getIcon());
        gameInfo.setGameName(rowsBean.getName());
        gameInfo.setGameSize(rowsBean.getSize());
        gameInfo.setGameType(rowsBean.getType());
        gameInfo.setVersionName(rowsBean.getVersion());
        gameInfo.setVersionCode(rowsBean.getVersion_code());
        gameInfo.setPackageName(rowsBean.getPackage_name());
        gameInfo.setMini_game_url(rowsBean.getMini_game_url());
        gameInfo.setIs_lateral(rowsBean.getIs_lateral());
        return gameInfo;
    }
}
