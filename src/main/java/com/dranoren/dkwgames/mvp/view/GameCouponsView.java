package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CouponBean;
import com.dranoren.dkwgames.bean.VipCouponBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏代金券与 VIP 满减券
 */
public interface GameCouponsView extends BaseView {
    /**
     * Never null; an empty list when there are none or the request failed.
     */
    void setGameCouponsData(List<CouponBean> couponBeans);

    /**
     * Null when there is no data or the request failed.
     */
    void setVipCouponsData(List<VipCouponBean.DetailBean> vipCouponBeans);

    /**
     * 领取结果：15 领取成功，-1 请求失败，其他为服务端的失败码与提示
     */
    void getCouponResult(int code, String msg);
}
