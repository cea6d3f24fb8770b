/*
 * Returns one page of creator earnings rows, each with a date, coin and point amounts and a title.
 * One row type serves all three views.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 创作者收益信息 getEarningsInfo
 */
public class CreatorEarningInfoBean extends BaseBean {

    /**
     * 一页收益：按天（day）、逐笔（flow）或按帖子（info）
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String date;
        /**
         * The amounts are strings; parse them before totaling.
         */
        private String coin;
        private String point;
        private String title;

        public String getDate() {
            return date;
        }

        public String getCoin() {
            return coin;
        }

        public String getPoint() {
            return point;
        }

        public String getTitle() {
            return title;
        }
    }
}
