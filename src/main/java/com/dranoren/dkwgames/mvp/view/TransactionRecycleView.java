/*
 * Callbacks for sub-account recycling.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 小号回收：可回收的小号与回收结果
 */
public interface TransactionRecycleView extends BaseView {
    /**
     * 请求失败或无数据时为 null 或空列表
     */
    void setRecycleList(List<TransactionSubUserBean.DataBean> data);

    /**
     * Only a flag is passed, with no code or message.
     */
    void recycleResult(boolean isSuccess);
}
