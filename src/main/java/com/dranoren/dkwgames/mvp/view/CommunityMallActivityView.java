/*
 * Receives the community user's info and a boolean status for the mall's new tab.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

public interface CommunityMallActivityView extends BaseView {
    void setCommunityUserInfo(CommunityUserInfoBean.DataBean bean);

    void setNewTab(boolean status);
}
