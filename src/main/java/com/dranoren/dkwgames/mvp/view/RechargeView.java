/*
 * Recharge screen contract: the coin balance as a string, KabiBean items, the payment amount list,
 * and the status and message of a wait-receive request.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.KabiBean;
import com.dranoren.dkwgames.bean.PaymentListBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface RechargeView extends BaseView {
    void setUserCoin(String result);

    void setList(List<KabiBean.DataBean> list);

    void setRechargeAmountList(PaymentListBean bean);

    void getWaitReceiveResult(boolean status, String msg);
}
