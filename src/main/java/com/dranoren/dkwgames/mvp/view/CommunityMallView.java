/*
 * Contract for the community mall screen: user info, a new-tab flag, the goods list and the
 * default address. setOneGoods delivers a second list of the same CommunityMallListBean.DataBean
 * type.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.CommunityMallListBean;
import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface CommunityMallView extends BaseView {
    void setCommunityUserInfo(CommunityUserInfoBean.DataBean bean);

    void setNewTab(boolean status);

    void setList(List<CommunityMallListBean.DataBean> list);

    void setDefaultAddress(AddressListBean.AddressBean bean);

    void setOneGoods(List<CommunityMallListBean.DataBean> list);
}
