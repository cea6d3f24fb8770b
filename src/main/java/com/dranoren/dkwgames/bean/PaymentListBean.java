/*
 * Holds the recharge amount options and one top-level activity id. That id applies to the whole
 * list, not to each amount.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 充值金额列表 paymentList
 */
public class PaymentListBean extends BaseBean {

    private String activityId;//优惠活动 id
    private List<DataBean> list;

    public String getActivityId() {
        return activityId;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        /**
         * money is text, so parse it before doing arithmetic. money_text is ready-made display
         * text.
         */
        private String money;//充值金额
        private String money_text;//金额文字
        private String present_text;//赠送说明，空时不显示角标

        public String getMoney() {
            return money;
        }

        public String getMoney_text() {
            return money_text;
        }

        public String getPresent_text() {
            return present_text;
        }
    }
}
