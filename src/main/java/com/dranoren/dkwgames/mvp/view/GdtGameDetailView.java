/*
 * Callback that receives the recommended games in game details.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏详情的推荐游戏
 */
public interface GdtGameDetailView extends BaseView {
    void setRecommendGameListResult(List<RowsBean> list);
}
