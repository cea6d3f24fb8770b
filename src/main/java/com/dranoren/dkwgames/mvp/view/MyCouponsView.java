/*
 * Callback for the user's coupons.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.MyCouponsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 我的代金券
 */
public interface MyCouponsView extends BaseView {
    /**
     * Receives the whole response bean rather than a list.
     */
    void setMyCouponsData(MyCouponsBean bean);
}
