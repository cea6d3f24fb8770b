/*
 * Game detail screen contract: results of reserving and following the game, the full GameInfoBean
 * and its DataBean for child fragments, and the tab labels with five boolean flags.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

public interface GameInfoView extends BaseView {
    void subscribeResult(boolean status, String msg, String gameId);

    void followGameResult(boolean status);

    void setNavigationList(String[] tabText, boolean first, boolean second, boolean third, boolean fourth, boolean fifth);

    void setGameInfo(GameInfoBean gameInfoBean);

    void setChildFragmentData(GameInfoBean.DataBean dataBean);
}
