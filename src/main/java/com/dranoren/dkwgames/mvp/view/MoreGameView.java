/*
 * One list callback shared by several kinds of game list.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏列表（更多游戏、排行、活动游戏、新服）
 */
public interface MoreGameView extends BaseView {
    void setList(List<RowsBean> list);
}
