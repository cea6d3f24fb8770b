/*
 * Binds each purchase-record entry to a row of item_welfare_card_record, showing whether the card
 * was bought or renewed, the purchase time, the expiry time, the card type and an icon.
 * BaseQuickAdapter calls convert once per bound row. The renew flag chooses one label, which is
 * reused in both the time line and the title. Any timestamp that is empty, "0" or fails to parse
 * is replaced by a contact-support message instead of a date.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.WelfareCardRecordBean;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;

public class WelfareCardRecordAdapter extends BaseQuickAdapter<WelfareCardRecordBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public WelfareCardRecordAdapter() {
        super(R.layout.item_welfare_card_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareCardRecordBean.ListBean item) {
        String tvTitleText;
        // Only the exact string "1" counts as a renewal; any other value, such as "0" or "2", is
        // labelled as a purchase.
        if (item.getIs_renew().equals("1")) {
            tvTitleText = "续费";
        } else {
            tvTitleText = "购买";
        }
        //设置购买时间
        if (TextUtils.isEmpty(item.getBuy_time()) || item.getBuy_time().equals("0")) {
            helper.setText(R.id.tv_buy_time, "购买时间：请联系客服查询");
        }else{
            try {
                long buy_time=NumberUtils.parseLong(item.getBuy_time());
                helper.setText(R.id.tv_buy_time, tvTitleText+"时间："+ DateUtils.getYMD_HMS(Long.valueOf(buy_time)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                helper.setText(R.id.tv_buy_time, "购买时间：请联系客服查询");
            }
        }
        //设置 有效期至
        if (TextUtils.isEmpty(item.getOvertime()) || item.getOvertime().equals("0")) {
            helper.setText(R.id.tv_over_time, "有效期至：请联系客服查询");
        }else{
            try {
                long overtime=NumberUtils.parseLong(item.getOvertime());
                helper.setText(R.id.tv_over_time,  "有效期至："+DateUtils.getYMD_HMS(Long.valueOf(overtime)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                helper.setText(R.id.tv_over_time, "有效期至：请联系客服查询");
            }
        }
        //设置标题
        helper.setText(R.id.tv_title,"您已"+tvTitleText+item.getC_type());

        // For mode "0", an empty URL or either of two bare image-host base addresses has no image
        // file behind it, so the default drawable is set directly. Every other mode passes the URL
        // straight to the helper.
        if (item.getC_mode().equals("0")) {
            if ("".equals(item.getImg()) || "http://image-test.example/".equals(item.getImg()) || "http://image-cdn.example/".equals(item.getImg())) {
                helper.setImageResource(R.id.img_icon, R.drawable.bg_extra_value);
            } else {
                // The decode size comes from the icon view's current width and height. A failed
                // load also falls back to the default drawable.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.picture_placeholder_small_no_bg)
                        .error(R.drawable.bg_extra_value)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .override(helper.getView(R.id.img_icon).getWidth(), helper.getView(R.id.img_icon).getHeight());
                GlideUtils.setBitmapImageByOptionsAndScaleType(getContext(), (ImageView) helper.getView(R.id.img_icon), item.getImg(), ImageView.ScaleType.CENTER_INSIDE, options);
            }
        } else {
            GlideUtils.setPictureWithNoBg(getContext(), (ImageView) helper.getView(R.id.img_icon), item.getImg(), ImageView.ScaleType.CENTER_INSIDE);
        }
    }
}
