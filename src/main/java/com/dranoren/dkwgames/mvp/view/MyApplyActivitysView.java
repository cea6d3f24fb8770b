package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.MyApplyActivitysBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 我的活动申请
 */
public interface MyApplyActivitysView extends BaseView {
    /**
     * 数据解析失败时为 null
     */
    void applyActivitysResult(List<MyApplyActivitysBean.DataBean.RowsBean> rows);
}
