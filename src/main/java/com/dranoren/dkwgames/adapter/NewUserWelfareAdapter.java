/*
 * Binds one day of a new-user coupon list. Each row shows its day number from its adapter
 * position, two coupon amounts with their minimum-spend thresholds, and a claim button whose text
 * and color follow the row's state. Amount strings pass through getClickableSpan, which only
 * changes character sizes.
 */
package com.dranoren.dkwgames.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.WelfareBean;
import com.dranoren.dkwgames.utils.SizeUtils;

/**
 * 新人优惠券
 */

public class NewUserWelfareAdapter extends BaseQuickAdapter<WelfareBean.DataBean, BaseViewHolder> {

    public NewUserWelfareAdapter() {
        super(R.layout.item_new_user_welfare_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.DataBean item) {
        // Position 0 shows as day 1, position 1 as day 2, and so on.
        helper.setText(R.id.tv_day_left, "第"+(helper.getAdapterPosition()+1)+"天");

        //两个福利优惠
        if (item.getList()!=null &&item.getList().size()>0) {
            // Only a list of exactly two coupons fills the four texts; any other size leaves them
            // as the recycled view last had them.
            if (item.getList().size() == 2) {
                helper.setText(R.id.tv_top_left, getClickableSpan("￥" + item.getList().get(0).getMoney()));
                helper.setText(R.id.tv_top_right, "(满" + item.getList().get(0).getUse_money() + "元可用)");
                helper.setText(R.id.tv_bottom_left, getClickableSpan("￥" + item.getList().get(1).getMoney()));
                helper.setText(R.id.tv_bottom_right, "(满" + item.getList().get(1).getUse_money() + "元可用)");
            }
        }
        // String.valueOf lets the check match whether state comes as a number or a string; a state
        // other than 0, 1 or 2 leaves the button as it was last bound.
        if("0".equals(String.valueOf(item.getState()))){
            helper.setText(R.id.tv_get_welfare,"暂未开启");
            helper.setTextColor(R.id.tv_get_welfare, ContextCompat.getColor(getContext(),R.color.white));
        }else if("1".equals(String.valueOf(item.getState()))){
            helper.setText(R.id.tv_get_welfare,"立即领取");
            helper.setTextColor(R.id.tv_get_welfare, ContextCompat.getColor(getContext(),R.color.yellow_FEF2AE));
        }else if("2".equals(String.valueOf(item.getState()))){
            helper.setText(R.id.tv_get_welfare,"已经领取");
            helper.setTextColor(R.id.tv_get_welfare, ContextCompat.getColor(getContext(),R.color.white));
        }
    }

    private SpannableString getClickableSpan(String source) {
        SpannableString spanString = new SpannableString(source);
        // The first character, the ￥ sign, is drawn at 12dp and the rest at 20dp, so for "￥50" the
        // sign is small and "50" is large.
        spanString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(20)), 1, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
