/*
 * Main activity contract: a boolean bind result and a list of game appointment items.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.GameAppointmentBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface MainActivityView extends BaseView {
    void bind53dfResult(boolean status);

    void getGameAppointmentResult(List<GameAppointmentBean.DataBean> list);
}
