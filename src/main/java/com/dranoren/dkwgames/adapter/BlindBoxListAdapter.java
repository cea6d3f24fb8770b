/*
 * Binds blind-box cards with titles, prize reference price, rune cost per draw, king-tier
 * probability and fixed labels, and loads the cover with the context given at construction.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BlindBoxListBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 盲盒列表（盲盒首页、详情页的推荐盲盒）
 */
public class BlindBoxListAdapter extends BaseQuickAdapter<BlindBoxListBean.ListBean, BaseViewHolder> {

    private final Context context;

    public BlindBoxListAdapter(Context context) {
        super(R.layout.item_blind_box_main);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BlindBoxListBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getBox_name())
                .setText(R.id.tv_subhead, item.getBox_name_t())
                .setText(R.id.tv_original_price, "奖品参考价：¥" + item.getPrice())
                .setText(R.id.tv_rune_detail, item.getRune() + item.getRune_text() + "/次")
                .setText(R.id.tv_odds, "王者款概率")
                .setText(R.id.tv_odds_detail, item.getKing_ratio() + "%")
                .setText(R.id.tv_lottery, "去抽奖")
                .setText(R.id.tv_tips, "开盒必得奖品，可发货、寄售或回收");
        GlideUtils.setPictureWithNoBg(context, holder.getView(R.id.img_goods_bg), item.getBox_pic(), ImageView.ScaleType.CENTER_CROP);
    }
}
