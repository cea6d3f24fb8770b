/*
 * Wraps a CouponBean with a row type that a multi-type adapter reads through getItemType to pick
 * the layout. Both fields are final and are set only by the constructor.
 */
package com.dranoren.dkwgames.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 代金券列表的一行：一张代金券与它的行类型（1、2 可领取样式，3 不可用，4 已使用）
 */
public class CouponMultipleBean implements MultiItemEntity {

    private final int itemType;
    private final CouponBean couponBean;

    public CouponMultipleBean(int itemType, CouponBean couponBean) {
        this.itemType = itemType;
        this.couponBean = couponBean;
    }

    public CouponBean getCouponBean() {
        return couponBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
