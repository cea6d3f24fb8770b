/*
 * Callbacks for the blind-box warehouse and consignment list, and for putting up or withdrawing an
 * item.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 盲盒仓库与寄售列表
 */
public interface BlindBoxDepositoryView extends BaseView {
    /**
     * 总是收到 ArrayList（空列表表示无数据或请求失败）
     */
    void setList(List<BlindBoxDepositoryListBean.DataBean> list);

    /**
     * Reports only a flag, with no code or message.
     */
    void resellResult(boolean isSuccess);

    void cancelResult(boolean isSuccess);
}
