/*
 * Describes the newcomer welfare page: the number of days since the user joined, a header image,
 * and one entry per day. Each day holds a claim state and that day's vouchers. The day entries,
 * the state and the vouchers have getters only.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 新人福利 newJoinWelfare
 */
public class WelfareBean extends BaseBean {

    /**
     * This is a string, so it must be parsed before it can be compared with a day's position in
     * data.
     */
    private String join_day;//加入天数
    private String top_img;//顶部图片
    private List<DataBean> data;//按天排列的福利

    public String getJoin_day() {
        return join_day;
    }

    public String getTop_img() {
        return top_img;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a day whose state was never set reads 0, not yet open.
         */
        private int state;//0 暂未开启 1 可领取 2 已领取
        private List<SubWelfareBean> list;//当天的代金券

        public int getState() {
            return state;
        }

        public List<SubWelfareBean> getList() {
            return list;
        }

        public static class SubWelfareBean {
            private String id;//代金券 id
            /**
             * Face value and threshold are strings. For example, money "10" with use_money "100"
             * must be parsed to compare them with an order amount.
             */
            private String money;//面额
            private String use_money;//使用门槛

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getUse_money() {
                return use_money;
            }
        }
    }
}
