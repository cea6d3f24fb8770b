package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.ArticleListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏攻略列表
 */
public interface GdtStrategiesView extends BaseView {
    /**
     * One page of articles; never null.
     */
    void setList(List<ArticleListBean.DataBean.RowsBean> list);
}
