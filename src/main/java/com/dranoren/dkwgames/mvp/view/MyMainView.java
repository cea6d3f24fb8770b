/*
 * Profile screen contract: an unread-news flag with a message count, three asset counts passed as
 * strings, the community list and the user's birth value.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface MyMainView extends BaseView {
    void setNewsIsRead(boolean isRead, String msgCount);

    void setUserAssetInformation(String kabiCount, String couponsCount, String integralCount);

    void setMyCommunityList(List<MyCommunityBean.DataBean> myCommunityList);
    void setBirthWelfare(String  userBirth);
}
