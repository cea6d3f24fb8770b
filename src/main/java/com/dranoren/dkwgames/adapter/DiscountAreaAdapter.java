/*
 * Binds discount-area rows with a title, a banner image, a start–end range and an action button
 * whose label and background follow btn_type.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.utils.GlideUtils;

public class DiscountAreaAdapter extends BaseQuickAdapter<DiscountAreaBean.DataBean, BaseViewHolder> {

    public DiscountAreaAdapter() {
        super(R.layout.item_discount_area);

    }


    @Override
    protected void convert(BaseViewHolder holder, DiscountAreaBean.DataBean item) {
        holder.setText(R.id.tv_discount_name,item.getTitle());
        // The request is sized to iv_top's current width and height, caches the decoded resource
        // on disk, shows default_gift while loading and on error, and skips the fade animation.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(holder.getView(R.id.iv_top).getWidth(), holder.getView(R.id.iv_top).getHeight())
                .error(R.drawable.default_gift)
                .placeholder(R.drawable.default_gift)
                .dontAnimate();
        GlideUtils.setBitmapImageByOptionsAndScaleType(getContext(), (ImageView) holder.getView(R.id.iv_top),item.getImg(), ImageView.ScaleType.CENTER_CROP, options);
        // Start and end are shown exactly as given, joined by a spaced dash.
        holder.setText(R.id.tv_discount_time,item.getStart_date()+" - "+item.getEnd_date());
        // Only "0" marks the entry as ended with the gray button; any other value, including null,
        // shows the details label with the round selector.
        if("0".equals(item.getBtn_type())){
            holder.setText(R.id.tv_get,"已结束");
            holder.getView(R.id.tv_get).setBackgroundResource(R.drawable.btn_bg_gray66);
        }else {
            holder.setText(R.id.tv_get,"了解详情");
            holder.getView(R.id.tv_get).setBackgroundResource(R.drawable.selector_button_round);
        }

    }
}
