package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 充值返利视图
 */
public interface RechargeRebateView extends BaseView {
    /**
     * 设置活动数据
     *
     * @param kbLimitedBean
     */
    void setRechargeRebateData(KbLimitedBean kbLimitedBean);

    /**
     * 取消加载框
     */
    @Override
    void dimissLoading();
}
