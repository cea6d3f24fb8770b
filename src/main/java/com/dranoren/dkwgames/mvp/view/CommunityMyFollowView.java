/*
 * Callback that receives the communities the user follows.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 我关注的社区列表
 */
public interface CommunityMyFollowView extends BaseView {
    void setMyCommunityList(List<MyCommunityBean.DataBean> list);
}
