package com.dranoren.dkwgames.mvp.view;

import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.base.BaseView;

import java.util.List;

/**
 * 游戏搜索：搜索结果、排行与热搜词
 */
public interface SearchGameView extends BaseView {
    /**
     * Never null on success; an empty list when nothing matched.
     */
    void setSearchGames(List<RowsBean> list);

    /**
     * Both null when either list is missing.
     */
    void setSearchAssistant(List<RowsBean> hotList, List<RowsBean> newList);

    void setSearchHeat(List<String> searchList);
}
