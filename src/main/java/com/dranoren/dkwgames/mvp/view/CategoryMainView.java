/*
 * Groups two view contracts for the game category screens. CategoryView receives a main category
 * bean, a games list for a sub-category, or a failure signal. SubscribeView receives
 * subscribe-game items, an empty-state signal, and the status, message and game id of a
 * reservation.
 */
package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.CategoryBean;
import com.dranoren.dkwgames.bean.GamesListBean;
import com.dranoren.dkwgames.bean.SubscribeGameBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

public interface CategoryMainView {
    /**
     * 分类游戏视图
     */
    interface CategoryView extends BaseView {
        void setMainCategoryData(CategoryBean categoryBean);

        void setSubCategoryData(GamesListBean gamesListBean);

        void setDataFail();
    }


    /**
     * 游戏预约视图
     */
    interface SubscribeView extends BaseView {
        void setSubscribeData(List<SubscribeGameBean.DataBean> list);

        void setNoData();

        void subscribeResult(boolean status, String msg, String gameId);
    }
}
