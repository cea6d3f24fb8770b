/*
 * Callback for the circle recommendations tab.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.PostsListBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 圈子推荐：推荐的游戏与帖子
 */
public interface GameCircleFragmentView extends BaseView {
    /**
     * Games and posts arrive in one call, so the view fills both together.
     */
    void setCircleRecommendResult(List<RowsBean> games, List<PostsListBean.DataBean.RowsBean> posts);
}
