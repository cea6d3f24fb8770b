package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 小号交易商品列表
 */
public interface TransactionGameAccountView extends BaseView {
    /**
     * 没有数据时为空列表
     */
    void setList(List<TransactionShelveListBean.DataBean> list);
}
