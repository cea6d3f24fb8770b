/*
 * Holds one page of games in data.rows. The same shape serves the plain, category and
 * recommendation list requests.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏列表 games / getCategoryGames / getGamesRecommend
 */
public class GamesListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;//当前页的游戏

        public List<RowsBean> getRows() {
            return rows;
        }
    }
}
