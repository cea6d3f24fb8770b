/*
 * Mission center contract: receives community user info, the task list, and the bean returned when
 * a task reward is received.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CommunityTaskListBean;
import com.dranoren.dkwgames.bean.CommunityTaskReceiveBean;
import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface MissionCenterView extends BaseView {
    void setCommunityUserInfo(CommunityUserInfoBean.DataBean bean);

    void setTaskList(List<CommunityTaskListBean.DataBean> list);

    void setReward(CommunityTaskReceiveBean bean);
}
