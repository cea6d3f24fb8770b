package com.dranoren.dkwgames.bean;

/**
 * 一张代金券：type "0" 满减（money 元，满 use_money 可用），"1" 折扣（money 为折扣率）
 */
public class CouponBean {

    private String id;//代金券 id
    private String coupon_name;//代金券名
    private String type;//"0" 金额 "1" 折扣
    private String money;//面额或折扣率
    private String use_money;//使用门槛
    private String amount;//兑换所需咖币，"0" 为免费领取
    private String indate_txt;//有效期说明
    private String apply_to_txt;//适用范围说明
    private String is_receive;//"0" 可领取 "1" 已领取 "2" 未达成
    private String details;//使用说明

    public String getId() {
        return id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getUse_money() {
        return use_money;
    }

    public String getAmount() {
        return amount;
    }

    public String getIndate_txt() {
        return indate_txt;
    }

    public String getApply_to_txt() {
        return apply_to_txt;
    }

    public String getIs_receive() {
        return is_receive;
    }

    public String getDetails() {
        return details;
    }
}
