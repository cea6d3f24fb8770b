/*
 * Binds featured game rows with a screenshot, name, up to two tags and a download button, using
 * DownloadViewHolder so each row carries its own download callback. convert collects those
 * callbacks without duplicates. clearHolderDownloadCallback then detaches all of them from the
 * DownloadManage singleton in one pass and empties the list.
 */
package com.dranoren.dkwgames.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class DkwChoiceNessAdapter extends BaseQuickAdapter<RowsBean, DownloadViewHolder> {
    /**
     * Holds the download callbacks of bound holders for clearHolderDownloadCallback.
     */
    private ArrayList<DownloadCallBack> holderDownloadCallbackList = new ArrayList<>();

    public DkwChoiceNessAdapter() {
        super(R.layout.item_dkw_choiceness);
    }

    @Override
    protected void convert(DownloadViewHolder helper, RowsBean item) {
        
        //设置游戏截图
        ImageView iv_game_picture = (ImageView) helper.getView(R.id.iv_game_picture);
        GlideUtils.setHorizontalPicture(getContext(), iv_game_picture
                , item.getPicture(), ImageView.ScaleType.FIT_XY);
        
        
        //设置游戏名称
        helper.setText(R.id.tv_game_name,item.getName());
        
        
        List<LabelLisBean> label_lis = item.getLabel_lis();
        // At most two tags are shown. subList is a view over the item's own list, not a copy. A
        // null or empty list hides rv_game_tag.
        if (label_lis != null&& label_lis.size()>0) {
            List<LabelLisBean> subList;
            if (label_lis.size() >= 2) {
                // 使用 subList 取列表中的前两项
                 subList = label_lis.subList(0, 2);
            }else {
                subList=label_lis;
            }
            RecyclerView rv_game_tag = helper.getView(R.id.rv_game_tag);
            rv_game_tag.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            // A new tag adapter and layout manager are created on each bind, so a recycled row
            // shows only the current item's tags.
            GameTagSmallAdapter gameTagSmallAdapter = new GameTagSmallAdapter(false, true, -1, -1);
            rv_game_tag.setAdapter(gameTagSmallAdapter);
            gameTagSmallAdapter.setList(subList);
            rv_game_tag.setVisibility(View.VISIBLE);
    
        } else {
            helper.getView(R.id.rv_game_tag).setVisibility(View.GONE);
        }

        helper.setText(R.id.btn_download_game, "下 载");
        helper.setGameInfo(item, getContext());

        // Each callback is added once; rebinds of the same holder do not add it again. Entries
        // stay until clearHolderDownloadCallback runs.
        DownloadCallBack holderCallback = helper.getHandlerDownloadCallback();
        if (!holderDownloadCallbackList.contains(holderCallback)) {
            holderDownloadCallbackList.add(holderCallback);
        }
       


    }

    /**
     * Removes every collected callback from DownloadManage, then clears the list, so later binds
     * add each holder's callback again.
     */
    public void clearHolderDownloadCallback() {
        for (DownloadCallBack callBack : holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(callBack);
        }
        holderDownloadCallbackList.clear();
    }
}
