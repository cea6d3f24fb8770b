package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 小号交易记录
 */
public interface TransactionRecordView extends BaseView {
    /**
     * 没有数据或失败码时为空列表
     */
    void setList(List<TransactionShelveListBean.DataBean> list);
}
