/*
 * Lists game tasks with a load-more module. Each row shows the game icon, a progress value taken
 * from the surplus and stock amounts, the task texts, and one status label chosen by the numeric
 * status field.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.GameTaskViewHolder;
import com.dranoren.dkwgames.bean.GameTaskBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

public class GameTaskAdapter extends BaseQuickAdapter<GameTaskBean.ListBean, GameTaskViewHolder> implements LoadMoreModule {

    private Context context;

    public GameTaskAdapter(Context context) {
        super(R.layout.item_game_task);
        this.context = context;

    }

    @Override
    protected void convert(GameTaskViewHolder holder, GameTaskBean.ListBean item) {
        GlideUtils.setGameIcon(context, holder.getView(R.id.img_game_icon), item.getIcon());
        // Surplus and stock arrive as strings and are parsed as doubles before being passed to the
        // holder's setProgressBar.
        holder.setProgressBar(NumberUtils.parseDouble(item.getSurplus()), NumberUtils.parseDouble(item.getStock()));
        // All five status views are hidden before one is shown, so a recycled row never shows two
        // states. A status outside 0 to 5 leaves them all hidden.
        holder.setGone(R.id.tv_get, true)
                .setGone(R.id.tv_doing, true)
                .setGone(R.id.tv_none, true)
                .setGone(R.id.tv_got, true)
                .setGone(R.id.tv_not_started, true);
        // Statuses 0 and 3 share tv_get: status 0 shows "领任务" and passes "1" as the holder's task
        // type, while status 3 shows "领奖励" and passes "2". Statuses 1, 2, 4 and 5 only reveal
        // their own label.
        switch (NumberUtils.parseInt(item.getStatus())) {
            case 0:
                holder.setTaskType(item.getTaskId(), "1", context, item.getGameAlias(), "2");
                holder.setVisible(R.id.tv_get, true).setText(R.id.tv_get, "领任务");
                break;
            case 1:
                holder.setVisible(R.id.tv_doing, true);
                break;
            case 2:
                holder.setVisible(R.id.tv_none, true);
                break;
            case 3:
                holder.setTaskType(item.getTaskId(), "2", context, item.getGameAlias(), "2");
                holder.setVisible(R.id.tv_get, true).setText(R.id.tv_get, "领奖励");
                break;
            case 4:
                holder.setVisible(R.id.tv_got, true);
                break;
            case 5:
                holder.setVisible(R.id.tv_not_started, true);
                break;
        }
        // The tag title is the gift text with the fixed word 奖励 placed in front of it.
        holder
                .setText(R.id.tv_game_name, item.getTitle())
                .setText(R.id.tv_end_time, item.getEndDate())
                .setText(R.id.tv_request_01, item.getRequireText())
                .setText(R.id.tv_request_02, item.getNeedText())
                .setText(R.id.tv_tag_title, "奖励" + item.getGiftText());
    }
}
