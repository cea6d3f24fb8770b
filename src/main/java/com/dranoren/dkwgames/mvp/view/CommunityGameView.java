/*
 * Receives a community game's info, plus the outcomes of following the game and of reserving it;
 * the reservation outcome carries status, message and game id.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CommunityGameInfoBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

public interface CommunityGameView extends BaseView {
    void setGameInfo(CommunityGameInfoBean bean);

    void followGameResult(String msg);

    void subscribeResult(boolean status, String msg, String gameId);
}
