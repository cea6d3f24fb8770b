package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.MyFollowsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 我关注的游戏
 */
public interface MyFollowsView extends BaseView {
    /**
     * Never null; an empty list when there is no data or the request failed.
     */
    void setMyFollows(List<MyFollowsBean.DataBean.RowsBean> rows);
}
