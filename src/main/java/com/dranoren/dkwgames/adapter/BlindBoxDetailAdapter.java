/*
 * Binds prize cells with name, tier label, reference price and image. levelName is public and
 * static, so the tier mapping can be used without an adapter.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BlindBoxInfoBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 盲盒奖品网格（盲盒详情、全部奖品、抽奖结果）
 */
public class BlindBoxDetailAdapter extends BaseQuickAdapter<BlindBoxInfoBean.GoodsListBean, BaseViewHolder> implements LoadMoreModule {

    public BlindBoxDetailAdapter() {
        super(R.layout.item_blind_box_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlindBoxInfoBean.GoodsListBean item) {
        holder.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_level, levelName(item.getLevel()))
                .setText(R.id.tv_price, "参考价：¥" + item.getG_price());
        // CENTER_INSIDE scales the image down to fit whole and never crops it.
        GlideUtils.setPictureWithNoBg(getContext(), holder.getView(R.id.iv_goods), item.getImg(), ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * level：4 王者款 3 星耀款 2 隐藏款 1 普通款
     */
    public static String levelName(String level) {
        // Comparing from the literal side accepts null; e.g. "3" gives 星耀款, while "5", "1" or null
        // give 普通款.
        if ("4".equals(level)) {
            return "王者款";
        } else if ("3".equals(level)) {
            return "星耀款";
        } else if ("2".equals(level)) {
            return "隐藏款";
        }
        return "普通款";
    }
}
