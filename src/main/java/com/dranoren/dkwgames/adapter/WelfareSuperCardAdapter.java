/*
 * Renders each purchasable card offer into item_welfare_super_card: background, name as image or
 * text, duration, description, struck-through original price, current price, expiry date and a buy
 * or renew button. The card's style color tints the texts and the button. Any cardStatus other
 * than "1" greys the button and labels it sold out. Button taps pass through an RxView stream
 * throttled to one per 1.5 seconds and are forwarded to the consumer given to setThrottleClick.
 * The detail link opens WelfareCardInfoActivity with the card id.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.WelfareCardInfoActivity;
import com.dranoren.dkwgames.bean.WelfareSuperCardBean;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

public class WelfareSuperCardAdapter extends BaseQuickAdapter<WelfareSuperCardBean.ListBean, BaseViewHolder> {
    /**
     * Used for every image load and to start the detail activity.
     */
    private Context context;
    /**
     * Receives throttled button clicks with the button id and the row's item; it stays null until
     * setThrottleClick is called.
     */
    private MyUtils.ThrottleConsumer consumer;

    public WelfareSuperCardAdapter(Context context) {
        super(R.layout.item_welfare_super_card);
        this.context = context;
    }

    /**
     * Call this before rows can be tapped, because the click subscription calls the consumer
     * without checking it for null.
     */
    public void setThrottleClick(MyUtils.ThrottleConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareSuperCardBean.ListBean listBean) {
        //设置卡片背景
        RequestOptions optionsBg = new RequestOptions().placeholder(R.drawable.bg_extra_value)
                .error(R.drawable.bg_extra_value)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .override(helper.getView(R.id.img_bg).getWidth(), helper.getView(R.id.img_bg).getHeight());
        // FIT_XY stretches the background to the view's bounds regardless of the image's aspect
        // ratio.
        GlideUtils.setBitmapImageByOptionsAndScaleType(context, ((ImageView) helper.getView(R.id.img_bg)), listBean.getBgImg(), ImageView.ScaleType.FIT_XY, optionsBg);
        //设置卡片名称（图片或文字）
        if (listBean.getCardNameImg().equals("") || listBean.getCardNameImg().equals("http://image-test.example/")
                || listBean.getCardNameImg().equals("http://image-cdn.example/")) {
            helper.setVisible(R.id.tv_title, true).setGone(R.id.img_title, true).setText(R.id.tv_title,listBean.getName()+" ");
        } else {
            helper.setVisible(R.id.img_title, true).setGone(R.id.tv_title, true);
            GlideUtils.setPictureWithNoPlaceholder(context, ((ImageView) helper.getView(R.id.img_title)), listBean.getCardNameImg(), ImageView.ScaleType.FIT_XY);
        }

        helper.setText(R.id.tv_total_days, listBean.getCardDay()+" ")
                .setText(R.id.tv_gift_describe_title, listBean.getDescribeTitle())
                .setText(R.id.tv_gift_describe, listBean.getDescribe())
                .setText(R.id.tv_price_ori, "原价：" + listBean.getOriginalPrice())
                .setText(R.id.tv_price_cur, Html.fromHtml("<small><small><small>¥ </small></small></small>" + listBean.getRealPrice()));
        TextView oriView = (TextView) helper.getView(R.id.tv_price_ori);
        // OR-ing the flag keeps the view's existing paint flags and adds strike-through to the
        // original price.
        oriView.setPaintFlags(oriView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //设置有效期至
        if (TextUtils.isEmpty(listBean.getExpireTime()) || listBean.getExpireTime().equals("0")) {
            helper.setVisible(R.id.tv_ex_date, false);
        }else{
            try {
                // This first parse only validates the value: if it throws, the catch hides the
                // date before any text is set.
                NumberUtils.parseLong(listBean.getExpireTime());
                helper.setVisible(R.id.tv_ex_date, true).setText(R.id.tv_ex_date, "有效期至：" + DateUtils.getYMD2(NumberUtils.parseLong(listBean.getExpireTime())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                helper.setVisible(R.id.tv_ex_date, false);
            }
        }
        //文字颜色
        int colorInt;
        // An empty style color uses a fixed default. Any other value must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or that call throws
        // IllegalArgumentException.
        if ("".equals(listBean.getStyleColor())) {
            colorInt = Color.parseColor("#FF8D44");
        } else {
            colorInt = Color.parseColor(listBean.getStyleColor());
        }

        helper.setTextColor(R.id.tv_title, colorInt)
                .setTextColor(R.id.tv_ex_date, colorInt)
                .setTextColor(R.id.tv_total_days, colorInt)
                .setTextColor(R.id.tv_days_text, colorInt)
                .setTextColor(R.id.tv_is_open, colorInt)
                .setBackgroundColor(R.id.tv_btn, listBean.getCardStatus().equals("1") ? colorInt : Color.parseColor("#CCCCCC"));

        //设置开通状态和按钮文字
        if (listBean.getBuyStatus().equals("1")) {
            helper.setVisible(R.id.tv_is_open, true)
                    .setText(R.id.tv_is_open, "（已开通）")
                    .setText(R.id.tv_btn, listBean.getCardStatus().equals("1") ? "立即续费" : "已售罄");

        } else if (listBean.getBuyStatus().equals("2")) {
            helper.setVisible(R.id.tv_is_open, true)
                    .setText(R.id.tv_is_open, "（已过期）")
                    .setText(R.id.tv_btn, listBean.getCardStatus().equals("1") ? "立即续费" : "已售罄");
        } else if (listBean.getBuyStatus().equals("0")) {
            helper.setGone(R.id.tv_is_open, true)
                    .setVisible(R.id.tv_ex_date, false)
                    .setText(R.id.tv_btn, (listBean.getCardStatus().equals("1") ? "立即购买" : "已售罄"));
        }
        // throttleFirst passes the first tap and drops further taps within 1500 ms. For example,
        // taps at 0, 600 and 1700 ms deliver only those at 0 and 1700.
        RxView.clicks(helper.getView(R.id.tv_btn))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> consumer.accept(R.id.tv_btn, listBean));


        helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WelfareCardInfoActivity.class);
                // The detail screen receives the card id under the key "jump_page_flag".
                intent.putExtra("jump_page_flag", listBean.getId());
                context.startActivity(intent);
            }
        });
    }
}
