/*
 * Binds game rows in which the title, the content line and the download button change with
 * fromPageFlag. Tags go into a horizontal GameTagAdapter. For rows with a download button,
 * DownloadViewHolder.setGameInfo wires the button, and the holder's download callback is recorded
 * once. clearHolderDownloadCallback unregisters every recorded callback from DownloadManage and
 * then empties the record. Rows bound after that clear register their callbacks again.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.DownloadViewHolder;
import com.dranoren.dkwgames.bean.LabelLisBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.callback.DownloadCallBack;
import com.dranoren.dkwgames.manage.DownloadManage;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonGameAdapter extends BaseQuickAdapter<RowsBean, DownloadViewHolder> implements LoadMoreModule {
    private int position = 0;
    /**
     * Flag values read in convert: 4 shows the plain name, 5 shows the date and server as content,
     * and 8 removes the download button.
     */
    private int fromPageFlag;//来源
    /**
     * Each holder's callback is added once, on the first bind that shows the download button, and
     * kept until cleared.
     */
    private ArrayList<DownloadCallBack> holderDownloadCallbackList;

    public CommonGameAdapter(int layoutResId, int fromPageFlag) {
        super(layoutResId);
        this.fromPageFlag = fromPageFlag;
        holderDownloadCallbackList = new ArrayList<>();
    }

    @Override
    protected void convert(DownloadViewHolder helper, RowsBean item) {
        // Outside flag 4, a non-empty shorttitle is joined to the name; for example "Foo" and "S1"
        // give "Foo-S1".
        if (4 == fromPageFlag) {
            helper.setText(R.id.tv_recom_game_name, item.getName());
        } else if (TextUtils.isEmpty(item.getShorttitle())) {
            helper.setText(R.id.tv_recom_game_name, item.getName());
        } else {
            helper.setText(R.id.tv_recom_game_name, item.getName() + "-" + item.getShorttitle());
        }
        GlideUtils.setGameIcon(getContext(), (ImageView)helper.getView(R.id.iv_recom_game_img), item.getIcon());
        List<LabelLisBean> labelLisBeans = item.getLabel_lis();
        RecyclerView rvGameTag = helper.getView(R.id.rv_game_tag);
        // A tag adapter is built fresh on each bind. With no tags the list is set invisible, so it
        // still takes up space.
        if (labelLisBeans != null && labelLisBeans.size() > 0) {
            rvGameTag.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            GameTagAdapter gameTagAdapter = new GameTagAdapter();
            rvGameTag.setAdapter(gameTagAdapter);
            gameTagAdapter.setList(labelLisBeans);
            rvGameTag.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.rv_game_tag, true);
        } else {
            helper.setVisible(R.id.rv_game_tag, false);
        }
        // Flag 5 shows the date, two spaces, then the server name. Every other flag shows the
        // generalize text.
        if (5 == fromPageFlag) {
            helper.setText(R.id.tv_recom_game_content, item.getDate() + "  " + item.getServer_name());
        }else {
            helper.setText(R.id.tv_recom_game_content, item.getGeneralize());
        }
        if(8 == fromPageFlag){
            // Flag 8 removes the button and skips callback registration entirely.
            helper.setGone(R.id.btn_download_game, true);
        }else {
            helper.setVisible(R.id.btn_download_game, true);
            helper.setText(R.id.btn_download_game, "下 载");
            // setGameInfo runs before the callback is fetched, so the recorded callback belongs to
            // the holder that has just been bound.
            helper.setGameInfo(item, getContext());
            DownloadCallBack holderCallback = helper.getHandlerDownloadCallback();
            // A recycled holder returns the same callback on each rebind. The contains check keeps
            // it from being recorded twice.
            if (!holderDownloadCallbackList.contains(holderCallback)) {
                holderDownloadCallbackList.add(holderCallback);
            }
        }
    }

    /**
     * Removes every recorded callback from DownloadManage, then empties the record.
     */
    public void clearHolderDownloadCallback() {
        for (DownloadCallBack callBack : holderDownloadCallbackList) {
            DownloadManage.getInstance().removeDownloadCallback(callBack);
        }
        holderDownloadCallbackList.clear();
    }

    public void setSelectItem(int selectItem){
        position = selectItem;
    }

}
