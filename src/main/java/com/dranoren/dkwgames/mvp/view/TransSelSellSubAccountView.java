/*
 * Callbacks for choosing a sub-account to sell.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 选择要出售的小号
 */
public interface TransSelSellSubAccountView extends BaseView {
    /**
     * Receives the sub-account data list, with a separate call for the empty state.
     */
    void transSelSellSubAccountResult(List<TransactionSubUserBean.DataBean> result);

    /**
     * true 时显示无数据
     */
    void noDate(boolean showNoDate);
}
