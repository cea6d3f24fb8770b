/*
 * Lists invite-reward tiers, each row showing the recharge amount, the reward money and the growth
 * value, plus a state button whose label and enabled state follow the tier status.
 */
package com.dranoren.dkwgames.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.InviteBenefitsBean;

public class InviteFriendWelfareAdapter extends BaseQuickAdapter<InviteBenefitsBean.DataBean, BaseViewHolder> {

    /**
     * Codes compared against DataBean.getStatus(): only RECEVIE yields a tappable button, while
     * RECEVIED and NOT_ACHIEVED show their labels with the button disabled.
     */
    public static final int RECEVIED = 1;
    public static final int RECEVIE = 2;
    public static final int NOT_ACHIEVED = 3;

    public InviteFriendWelfareAdapter() {
        super(R.layout.item_invite_feiend_welfare);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteBenefitsBean.DataBean item) {
        helper.setText(R.id.tv_pay_amount, item.getRecharge_amount());
        helper.setText(R.id.tv_get_abi, item.getA_money());
        helper.setText(R.id.tv_get_growth_value, item.getGrowth_val());
        // Status 2 sets the text and enables the button. Any other value leaves the button text and
        // enabled state as they were.
        switch (item.getStatus()) {
            case RECEVIED:
                helper.setText(R.id.btn_state, getContext().getString(R.string.gb_received));
                helper.setEnabled(R.id.btn_state, false);
                break;
            case RECEVIE:
                helper.setText(R.id.btn_state, getContext().getString(R.string.gb_receive));
                helper.setEnabled(R.id.btn_state, true);
                break;
            case NOT_ACHIEVED:
                helper.setText(R.id.btn_state, getContext().getString(R.string.gb_not_achieved));
                helper.setEnabled(R.id.btn_state, false);
                break;
        }
    }
}
