/*
 * Callbacks for a points exchange in the community mall: the default address and the outcome.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 社区商城积分兑换弹窗
 */
public interface CommunityMallPurchaseView extends BaseView {
    /**
     * 没有默认地址时为 null
     */
    void setDefaultAddress(AddressListBean.AddressBean bean);

    void exchangeResult(boolean isSuccess, String message);
}
