package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.TransactionRecycleRecordBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 小号回收记录
 */
public interface TransactionRecycleRecordView extends BaseView {
    /**
     * 请求失败或无数据时为空列表
     */
    void setRecordList(List<TransactionRecycleRecordBean.DataBean> list);
}
