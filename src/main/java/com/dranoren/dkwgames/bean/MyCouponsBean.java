/*
 * Holds the coupon-record response. data splits the user's coupons by state into three lists of
 * CouponBean, all returned together.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 我的代金券列表 couponRecordList：可使用、已使用与已过期三组
 */
public class MyCouponsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each of the three lists has no initializer and stays null unless the response fills it.
         */
        private List<CouponBean> usable;//可使用
        private List<CouponBean> used;//已使用
        private List<CouponBean> expired;//已过期

        public List<CouponBean> getUsable() {
            return usable;
        }

        public List<CouponBean> getUsed() {
            return used;
        }

        public List<CouponBean> getExpired() {
            return expired;
        }
    }
}
