/*
 * Callbacks for the coin page: pending sources, claim results and the balance.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.KabiBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 咖币页
 */
public interface KabiView extends BaseView {
    /**
     * 待领取咖币的来源；请求失败时为 null
     */
    void setList(List<KabiBean.DataBean> list);

    /**
     * 领取结果与提示
     */
    void getWaitReceiveResult(boolean status, String msg);

    /**
     * The balance arrives as a String.
     */
    void setMyKabi(String kabi);
}
