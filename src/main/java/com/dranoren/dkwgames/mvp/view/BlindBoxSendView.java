/*
 * Callbacks for shipping or recycling a warehouse item: the default address and the submit
 * outcome.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 仓库物品发货与回收
 */
public interface BlindBoxSendView extends BaseView {
    /**
     * 没有默认地址时为 null
     */
    void setDefaultAddress(AddressListBean.AddressBean bean);

    /**
     * A message comes with the flag.
     */
    void submitResult(boolean isSuccess, String message);
}
