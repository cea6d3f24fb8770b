/*
 * Binds coupons of four view types, each mapped to a layout in the constructor, from
 * CouponMultipleBean wrappers. Every row gets its name, validity and scope text, then either an
 * amount panel or a discount panel depending on the coupon's type field. Only types 1 and 2 set
 * the collect button; types 3 and 4 use their own layouts and get only the shared text and panel
 * binding. fromPageFlag changes which icon type-1 rows show.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CouponBean;
import com.dranoren.dkwgames.bean.CouponMultipleBean;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.RegexUtils;

public class GameCouponsAdapter extends BaseMultiItemQuickAdapter<CouponMultipleBean, BaseViewHolder> {
    //根据 type 区分优惠券， 0金额， 1折扣
    private final static String COUPON_TYPE_AMOUNT = "0";
    private final static String COUPON_TYPE_DISCOUNT = "1";

    //区分使用这个 adapter 的页面
    private int fromPageFlag;

    public GameCouponsAdapter(int fromPageFlag) {
        this.fromPageFlag = fromPageFlag;
        // Types 1 and 2 share one layout and differ only in the collect button set in convert.
        addItemType(1, R.layout.item_normal_coupon);
        addItemType(2, R.layout.item_normal_coupon);
        addItemType(3, R.layout.item_disable_coupon);
        addItemType(4, R.layout.item_used_coupon);
    }


    @Override
    protected void convert(BaseViewHolder holder, CouponMultipleBean multipleBean) {
        CouponBean item = multipleBean.getCouponBean();
        holder.setText(R.id.tv_coupon_name, item.getCoupon_name());
        holder.setText(R.id.tv_indate_txt, item.getIndate_txt());
        holder.setText(R.id.tv_apply_to_txt, item.getApply_to_txt());


        String money = item.getMoney();
        if (COUPON_TYPE_AMOUNT.equals(item.getType())) {
            //整个金额布局显示
            holder.setVisible(R.id.cl_amount, true);
            holder.setVisible(R.id.cl_discount, false);
            holder.setText(R.id.tv_coupon_amount, "" + RegexUtils.subZeroAndDot(money));
            holder.setText(R.id.tv_coupon_rule, "满" + RegexUtils.subZeroAndDot(item.getUse_money()) + "元可用");

        } else if (COUPON_TYPE_DISCOUNT.equals(item.getType())) {
            holder.setVisible(R.id.cl_amount, false);
            holder.setVisible(R.id.cl_discount, true);
            // The discount text is built by passing the parsed money, 10f and the "#.#" pattern to
            // floatMultiCalculate, then passing the result through subZeroAndDot and appending 折.
            holder.setText(R.id.tv_coupon_discount, RegexUtils.subZeroAndDot(NumberUtils.floatMultiCalculate(NumberUtils.parseFloat(money), 10f, "#.#")) + "折");

        }

        switch (holder.getItemViewType()) {
            case 1:
                holder.setVisible(R.id.iv_click_collect, true);
                // On page flag 2 the icon shows whether the coupon was received: is_receive "1"
                // gives the disabled icon. On other pages a positive amount, such as "3", shows
                // the exchange icon, and a null, zero or negative amount shows the collect icon.
                if (fromPageFlag == 2) {
                    holder.setImageResource(R.id.iv_click_collect,
                            "1".equals(item.getIs_receive()) ? R.drawable.item_click_collect_disable : R.drawable.item_click_collect);

                } else {
                    //amount 大于 0 显示兑换，否则显示领取
                    if (item.getAmount() != null && NumberUtils.parseInt(item.getAmount()) > 0) {
                        holder.setImageResource(R.id.iv_click_collect, R.drawable.item_click_exchange);
                    } else {
                        holder.setImageResource(R.id.iv_click_collect, R.drawable.item_click_collect);
                    }
                }


                break;
            case 2:
                // Type 2 rows have no collect button.
                holder.setVisible(R.id.iv_click_collect, false);
                break;


        }

    }


}
