/*
 * Callbacks for a product's detail, the SMS code sent before an exchange, and the exchange
 * outcome.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.GoodsDetailBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 商品详情与商城兑换
 */
public interface GoodsDetailView extends BaseView {
    void setGoodsInfo(GoodsDetailBean.DataBean data);

    void getVerificationCodeResult(boolean isSuccess);

    void exchangeResult(boolean isSuccess, String message);
}
