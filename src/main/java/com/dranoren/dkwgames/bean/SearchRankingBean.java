/*
 * Holds the search page rankings: two game lists that reuse RowsBean and a list of plain keyword
 * strings. All three lists sit at the top level, not inside a data object.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏搜索页的排行 communityGameRanking：热门榜、新游榜与热搜词
 */
public class SearchRankingBean extends BaseBean {

    private List<RowsBean> hotHeroList;//热门榜
    private List<RowsBean> newList;//新游榜
    private List<String> searchList;//热搜词

    public List<RowsBean> getHotHeroList() {
        return hotHeroList;
    }

    public List<RowsBean> getNewList() {
        return newList;
    }

    public List<String> getSearchList() {
        return searchList;
    }
}
