/*
 * Callbacks for a community profile page: its data, follow or unfollow results, and a request to
 * reload.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 社区个人主页
 */
public interface CommunityMainMyView extends BaseView {
    void setData(CommunityMainMyBean.DataBean data);

    /**
     * code 15 为已关注，16 为已取消关注
     */
    void followResult(int code);

    void refreshData();
}
