/*
 * Binds mall goods cells with name, price and currency unit, stock count and image.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.KabiMallBean;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 咖币 / 平台币商城商品
 */
public class BlindBoxMallAdapter extends BaseQuickAdapter<KabiMallBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public BlindBoxMallAdapter() {
        super(R.layout.item_blind_box_mall);
    }

    @Override
    protected void convert(BaseViewHolder holder, KabiMallBean.DataBean item) {
        holder.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_price, item.getPrice() + ("1".equals(item.getPay_type()) ? "咖币" : "平台币"))
                .setText(R.id.tv_stock, "库存：" + item.getStock());
        GlideUtils.setPictureWithNoBg(getContext(), holder.getView(R.id.iv_goods), item.getGoods_img(), ImageView.ScaleType.CENTER_INSIDE);
    }
}
