/*
 * Lists benefits for an invited user. Each entry has an id, an int status, the recharge amount
 * tied to it, and its coin and growth rewards.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 被邀请者的福利 getInviteBenefits
 */
public class InviteBenefitsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;//福利 id
        /**
         * Because this is a primitive int, a missing status reads 0, which matches none of the
         * three listed states.
         */
        private int status;//1 已领取 2 可领取 3 未达成
        private String recharge_amount;//充值金额
        private String a_money;//奖励咖币
        private String growth_val;//奖励成长值

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getA_money() {
            return a_money;
        }

        public String getGrowth_val() {
            return growth_val;
        }
    }
}
