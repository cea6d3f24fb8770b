package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 首页热门
 */
public interface HomeHotView extends BaseView {
    /**
     * 失败时为空列表
     */
    void setIndexHotList(List<RowsBean> list);
}
