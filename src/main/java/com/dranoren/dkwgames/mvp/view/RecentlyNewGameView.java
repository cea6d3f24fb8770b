package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.RecentlyNewGameBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

/**
 * 最近新游
 */
public interface RecentlyNewGameView extends BaseView {
    /**
     * Null when the request failed or the code was not 15.
     */
    void setNewGameList(RecentlyNewGameBean recentlyNewGameBean);
}
