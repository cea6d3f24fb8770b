/*
 * Callbacks for exchanging coins for runes: the current user data and the exchange outcome.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.UserInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 符石兑换：平台币换金符石，咖币换银符石
 */
public interface RuneExchangeView extends BaseView {
    /**
     * Receives the user data.
     */
    void setUserInfo(UserInfoBean.DataBean data);

    void exchangeResult(boolean isSuccess);
}
