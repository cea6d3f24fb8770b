/*
 * Binds coupon rows: the name, validity and applicability texts every time, then either an amount
 * block or a discount block chosen by the coupon type, and last a collect-button image chosen by
 * the receive status.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.CouponBean;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.RegexUtils;

public class VipCouponChildAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private static final String COUPON_TYPE_AMOUNT = "0";
    private static final String COUPON_TYPE_DISCOUNT = "1";

    public VipCouponChildAdapter() {
        super(R.layout.item_vip_coupon_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_coupon_name, item.getCoupon_name());
        helper.setText(R.id.tv_indate_txt, item.getIndate_txt());
        helper.setText(R.id.tv_apply_to_txt, item.getApply_to_txt());
        String money = item.getMoney();
        // Type "0" shows the amount and its minimum spend, type "1" shows the discount, and any
        // other type leaves both blocks as the recycled row last had them.
        if (COUPON_TYPE_AMOUNT.equals(item.getType())) {
            helper.setVisible(R.id.cl_amount, true);
            helper.setVisible(R.id.cl_discount, false);
            helper.setText(R.id.tv_coupon_amount, "" + RegexUtils.subZeroAndDot(money));

            helper.setText(R.id.tv_coupon_rule, "满" + RegexUtils.subZeroAndDot(item.getUse_money()) + "元可用");
        } else if (COUPON_TYPE_DISCOUNT.equals(item.getType())) {
            helper.setVisible(R.id.cl_amount, false);
            helper.setVisible(R.id.cl_discount, true);
            // The parsed money value goes to NumberUtils.floatMultiCalculate with the factor 10
            // and the pattern #.#, and the result is shown followed by 折.
            helper.setText(R.id.tv_coupon_discount, RegexUtils.subZeroAndDot(NumberUtils.floatMultiCalculate(NumberUtils.parseFloat(money), 10f, "#.#")) + "折");
        }

        helper.setVisible(R.id.iv_click_collect, true);

        // Status "0" shows the collect image, "1" the disabled one, and "2" or any other value the
        // not-complete image set here as the default.
        int resId = R.drawable.item_click_not_complete;
        switch (item.getIs_receive()) {
            case "0":
                resId = R.drawable.item_click_collect;
                break;
            case "1":
                resId = R.drawable.item_click_collect_disable;
                break;
            case "2":
                resId = R.drawable.item_click_not_complete;
                break;
        }
        helper.setImageResource(R.id.iv_click_collect, resId);
    }
}
