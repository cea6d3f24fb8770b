/*
 * Binds one row per welfare card day: either a daily-rebate row or a numbered day, a highlighted
 * style for the last day, and a reward line. The reward line is chosen by packing three presence
 * flags, coupon, kb and coin, into a binary string that setGiftData turns into a number from 0 to
 * 7 and maps to icons and text. Because rows are recycled, the branches set the visibility of each
 * view they toggle.
 */
package com.dranoren.dkwgames.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.WelfareCardInfoBean;
import com.dranoren.dkwgames.utils.NumberUtils;

public class WelfareCardInfoAdapter extends BaseQuickAdapter<WelfareCardInfoBean.DataBean, BaseViewHolder> {
    public WelfareCardInfoAdapter() {
        super(R.layout.item_welfare_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareCardInfoBean.DataBean bean) {
        // Only "1" marks a daily-rebate row, which shows the gift image instead of the day number.
        if (bean.getOnly().equals("1")) {
            helper.setGone(R.id.fl_no, true)
            .setVisible(R.id.img_gift, true);
            helper.setText(R.id.tv_gift_data, "每日返利");
        } else {
            helper.setVisible(R.id.fl_no, true)
                    .setGone(R.id.img_gift, true);

            // If parsing throws NumberFormatException it is caught, day stays 0, tv_gift_data
            // keeps its old text and tv_num shows 00.
            int day = 0;
            try {
                day = NumberUtils.parseInt(bean.getDay());
                helper.setText(R.id.tv_gift_data, "第" + day + "天");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Pads one-digit days to two characters: day 7 shows 07, and day 12 shows 12.
            if (day < 10) {
                helper.setText(R.id.tv_num, "0" + day);
            } else {
                helper.setText(R.id.tv_num, day + "");
            }

        }

        // Only an isLast of "1" gets the highlighted gradient, circles and white and red text.
        if ("1".equals(bean.getIsLast())) {
            helper.setBackgroundResource(R.id.cl_top, R.drawable.bg_gradient_lefttop_righttop_yellow_8dp)
                    .setBackgroundResource(R.id.cl_bottom, R.drawable.bg_leftbottom_rightbottom_ffa750_8dp)

                    .setImageResource(R.id.bg_circle_outer, R.drawable.circle_ff4300_trans_30)
                    .setImageResource(R.id.bg_circle_inner, R.drawable.circle_ff4300)
                    .setTextColorRes(R.id.tv_gift_title, R.color.white)
                    .setTextColorRes(R.id.tv_gift_content, R.color.red);
        } else {
            // A recycled last-day row gets the layout's ordinary look back.
            helper.setBackgroundColor(R.id.cl_top, Color.parseColor("#FFFFF4E8"))
                    .setBackgroundColor(R.id.cl_bottom, Color.WHITE)
                    .setImageResource(R.id.bg_circle_outer, R.drawable.circle_ffd9b3)
                    .setImageResource(R.id.bg_circle_inner, R.drawable.circle_ffab57)
                    .setTextColor(R.id.tv_gift_title, Color.parseColor("#FF666666"))
                    .setTextColor(R.id.tv_gift_content, Color.parseColor("#FF333333"));
        }

        // Each flag is "1" when its content is not the empty string, and "0" when it is.
        String hasCoinGift = !"".equals(bean.getCoinContent()) ? "1" : "0";//1代表有奖励，0代表无奖励
        String hasKbGift = !"".equals(bean.getKbContent()) ? "1" : "0";//1代表有奖励，0代表无奖励
        String hasCouponGift = !"".equals(bean.getCouponContent()) ? "1" : "0";//1代表有奖励，0代表无奖励
        // The order matters: coupon is the high bit and coin the low bit, so coin and coupon
        // without kb give "101", which setGiftData reads as 5.
        String binaryString = hasCouponGift + hasKbGift + hasCoinGift;
        setGiftData(binaryString, helper, bean);
    }

    /**
     * 二进制位依次为 优惠券、kb、金币（高位到低位）
     * 1 = 001 金币奖励
     * 2 = 010 kb奖励
     * 3 = 011 金币和kb奖励
     * 4 = 100 优惠券奖励
     * 5 = 101 金币和优惠券奖励
     * 6 = 110 kb和优惠券奖励
     * 7 = 111 金币、kb和优惠券奖励
     * 其他 当天无奖励
     */
    private void setGiftData(String binaryString, BaseViewHolder helper, WelfareCardInfoBean.DataBean bean) {
        // Parses the three-character flag string in base 2; "000" gives 0 and falls through to the
        // default case.
        int value = NumberUtils.parseInt(binaryString, 2);
        switch (value) {
            case 1:
                // Single-reward cases hide the second icon so that a recycled two-icon row does
                // not keep it.
                helper.setVisible(R.id.img_gift_icon_01, true)
                        .setGone(R.id.img_gift_icon_02, true)
                        .setText(R.id.tv_gift_content, bean.getCoinContent())
                        .setImageResource(R.id.img_gift_icon_01, R.drawable.icon_coin_01);
                break;
            case 2:
                helper.setVisible(R.id.img_gift_icon_01, true)
                        .setGone(R.id.img_gift_icon_02, true)
                        .setText(R.id.tv_gift_content, bean.getKbContent())
                        .setImageResource(R.id.img_gift_icon_01, R.drawable.icon_kb_01);
                break;
            case 3:
                // Two-reward cases show both icons, one per reward, and join the two texts with 、.
                helper.setVisible(R.id.img_gift_icon_01, true)
                        .setText(R.id.tv_gift_content,  bean.getCoinContent() + "、" + bean.getKbContent())
                        .setImageResource(R.id.img_gift_icon_01, R.drawable.icon_coin_01)
                        .setVisible(R.id.img_gift_icon_02, true)
                        .setImageResource(R.id.img_gift_icon_02, R.drawable.icon_kb_01);
                break;
            case 4:
                helper.setVisible(R.id.img_gift_icon_01, true)
                        .setGone(R.id.img_gift_icon_02, true)
                        .setText(R.id.tv_gift_content, bean.getCouponContent())
                        .setImageResource(R.id.img_gift_icon_01, R.drawable.icon_coupon_01);
                break;
            case 5:
                helper.setVisible(R.id.img_gift_icon_01, true)
                        .setText(R.id.tv_gift_content,  bean.getCoinContent() + "、" + bean.getCouponContent())
                        .setImageResource(R.id.img_gift_icon_01, R.drawable.icon_coin_01)
                        .setVisible(R.id.img_gift_icon_02, true)
                        .setImageResource(R.id.img_gift_icon_02, R.drawable.icon_coupon_01);
                break;
            case 6:
                helper.setVisible(R.id.img_gift_icon_01, true)
                        .setText(R.id.tv_gift_content,  bean.getKbContent() + "、" + bean.getCouponContent())
                        .setImageResource(R.id.img_gift_icon_01, R.drawable.icon_kb_01)
                        .setVisible(R.id.img_gift_icon_02, true)
                        .setImageResource(R.id.img_gift_icon_02, R.drawable.icon_coupon_01);
                break;
            case 7:
                // All three rewards share one combined icon, and the coupon text starts on a new
                // line.
                helper.setVisible(R.id.img_gift_icon_01, true)
                        .setGone(R.id.img_gift_icon_02, true)
                        .setText(R.id.tv_gift_content, bean.getCoinContent() + "、" + bean.getKbContent() + "、" + "\n" + bean.getCouponContent())
                        .setImageResource(R.id.img_gift_icon_01, R.drawable.icon_gift_all);
                break;
            default:
                // With no reward, both icons are hidden and a fixed no-reward text is shown.
                helper.setGone(R.id.img_gift_icon_01, true)
                        .setGone(R.id.img_gift_icon_02, true)
                        .setText(R.id.tv_gift_content, "当天无奖励");
                break;
        }
    }
}
