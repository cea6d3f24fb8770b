/*
 * Wraps the VIP coupon reply as a list of DetailBean entries under data, read through one getter.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * VIP 满减券 getVipCoupon
 */
public class VipCouponBean extends BaseBean {

    private List<DetailBean> data;

    public List<DetailBean> getData() {
        return data;
    }

    public static class DetailBean {
    }
}
