/*
 * Binds recommended games to item_you_may_like rows through DownloadViewHolder, which takes the
 * game via setGameInfo and exposes a download callback. Each holder's callback is collected once.
 * clearHolderDownloadCallback unregisters every collected callback from the DownloadManage
 * singleton and then empties the collection.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.DownloadViewHolder;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class YouMayLikeAdapter extends BaseQuickAdapter<RowsBean, DownloadViewHolder> {
    /**
     * Holds the distinct callbacks of holders bound so far; the contains check in convert keeps
     * duplicates out when a holder is rebound.
     */
    private ArrayList<DownloadCallBack> holderDownloadCallbackList = new ArrayList<>();

    public YouMayLikeAdapter() {
        super(R.layout.item_you_may_like);
    }

    @Override
    protected void convert(DownloadViewHolder helper, RowsBean item) {

        GlideUtils.setGameIcon(getContext(), ((ImageView) helper.getView(R.id.iv_game_icon)), item.getIcon());
        // 游戏标签
        List<LabelLisBean> labels = item.getLabel_lis();
        // Label texts are joined with " | ", so ["RPG", "Online"] becomes "RPG | Online". A null
        // or empty list gives empty text.
        StringBuilder labelStr = new StringBuilder();
        if (null != labels && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                LabelLisBean labelLisBean = labels.get(i);
                if (i == labels.size() - 1) {
                    labelStr.append(labelLisBean.getText());
                } else {
                    labelStr.append(labelLisBean.getText()).append(" | ");
                }
            }
        }

        helper.setText(R.id.tv_game_name, item.getName())
                .setText(R.id.tv_game_desc, labelStr.toString());
        // The button text is reset to the default download label on every bind, before the game
        // info is handed to the holder.
        helper.setText(R.id.btn_download_game, "下 载");
        helper.setGameInfo(item, getContext());
        // Each holder's callback is added once. The list is emptied only by
        // clearHolderDownloadCallback.
        if (!holderDownloadCallbackList.contains(helper.getHandlerDownloadCallback())) {
            holderDownloadCallbackList.add(helper.getHandlerDownloadCallback());
        }
    }

    public void clearHolderDownloadCallback() {
        // Unregistering happens before the clear so that no collected callback is dropped while
        // still registered. After this, the next bind of each holder adds its callback again.
        for (DownloadCallBack downloadCallBack : holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(downloadCallBack);
        }
        holderDownloadCallbackList.clear();
    }
}
