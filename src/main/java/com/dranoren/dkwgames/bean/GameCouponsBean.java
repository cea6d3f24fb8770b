/*
 * Holds the coupon list for one game as CouponBean items in data, which stays null until filled.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏的代金券列表 couponList，is_receive 为当前用户的领取状态
 */
public class GameCouponsBean extends BaseBean {

    private List<CouponBean> data;

    public List<CouponBean> getData() {
        return data;
    }
}
