/*
 * Callback that receives the circle posts shown in game details.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.PostsListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏详情的圈子帖子
 */
public interface GdtCircleView extends BaseView {
    void setCircleResult(List<PostsListBean.DataBean.RowsBean> list);
}
