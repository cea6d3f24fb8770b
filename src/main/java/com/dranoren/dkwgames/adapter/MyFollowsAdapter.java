/*
 * Lists the games a user follows, with icon, name, category and size, tagline, and the titles of
 * the latest gift pack, guide article and activity. Empty fields show fixed placeholder texts.
 * Implementing LoadMoreModule lets the list fetch further pages through the adapter's load-more
 * support.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.MyFollowsBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.StringUtils;

public class MyFollowsAdapter extends BaseQuickAdapter<MyFollowsBean.DataBean.RowsBean, BaseViewHolder>
        implements LoadMoreModule {

    public MyFollowsAdapter() {
        super(R.layout.item_my_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowsBean.DataBean.RowsBean item) {
        // Each row is marked non-recyclable, so its holder is not reused to show another game.
        helper.setIsRecyclable(false);
        GlideUtils.setGameIcon(getContext(), (ImageView) helper.getView(R.id.img_game_icon), item.getIcon());
        helper.setText(R.id.tv_game_name, item.getName());
        // The size string is parsed to a float by NumberUtils, formatted by
        // StringUtils.getSizeByBit and joined to the category with " | ".
        helper.setText(R.id.tv_game_type, item.getCategory() + " | " + StringUtils.getSizeByBit(NumberUtils.parseFloat(item.getApp_size())));
        helper.setText(R.id.tv_game_text, item.getGeneralize());
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the placeholder
        // text.
        if (TextUtils.isEmpty(item.getCardname())) {
            helper.setText(R.id.tv_activities, "暂时没有礼包");
        } else {
            helper.setText(R.id.tv_activities, item.getCardname());
        }
        if (TextUtils.isEmpty(item.getArchives_title())) {
            helper.setText(R.id.tv_new, "暂时没有攻略资讯");
        } else {
            helper.setText(R.id.tv_new, item.getArchives_title());
        }
        if (TextUtils.isEmpty(item.getActivity_title())) {
            helper.setText(R.id.tv_activity, "暂时没有活动");
        } else {
            helper.setText(R.id.tv_activity, item.getActivity_title());
        }
    }
}
