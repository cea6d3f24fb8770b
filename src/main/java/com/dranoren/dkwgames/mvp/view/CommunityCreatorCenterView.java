/*
 * Callbacks for the community creator center screen: the pull-to-refresh state, the user's
 * community info, banner and activity lists that share the DiscountAreaBean item type, a list of
 * posts, and an earnings count.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface CommunityCreatorCenterView extends BaseView {
    void setRefreshing(boolean status);

    void setCommunityUserInfo(CommunityMainMyBean.DataBean bean);

    void setBanner(List<DiscountAreaBean.DataBean> list);

    void setActivityList(List<DiscountAreaBean.DataBean> list);

    void setPickList(List<CommunityPostsDetailBean.DataBean> list);

    void setEarningsPrompt(long count);
}
