/*
 * Callbacks for the coin mall: the goods list and the user's default delivery address.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.KabiMallBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 咖币 / 平台币商城
 */
public interface BlindBoxMallView extends BaseView {
    void setList(List<KabiMallBean.DataBean> list);

    /**
     * 没有默认地址时为 null
     */
    void setDefaultAddress(AddressListBean.AddressBean bean);
}
