/*
 * Describes a super-value card's gift schedule: a description text and one entry per day. Each day
 * holds its number, a daily-rebate flag, a last-day flag and three reward strings. All fields are
 * strings with getters only.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 超值卡礼包详情 welfareCardInfo
 */
public class WelfareCardInfoBean extends BaseBean {

    private String content;//礼包说明
    private List<DataBean> data;//按天排列的礼包

    public String getContent() {
        return content;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String day;//第几天
        /**
         * Both flags are strings compared with "1", so a null or any other value counts as not
         * set.
         */
        private String only;//"1" 每日返利
        private String isLast;//"1" 最后一天
        /**
         * Each reward kind is checked on its own. For example, coinContent "" with kbContent set
         * means that day gives only 咖币.
         */
        private String coinContent;//平台币奖励，"" 为无
        private String kbContent;//咖币奖励，"" 为无
        private String couponContent;//代金券奖励，"" 为无

        public String getDay() {
            return day;
        }

        public String getOnly() {
            return only;
        }

        public String getIsLast() {
            return isLast;
        }

        public String getCoinContent() {
            return coinContent;
        }

        public String getKbContent() {
            return kbContent;
        }

        public String getCouponContent() {
            return couponContent;
        }
    }
}
