/*
 * Models one page of platform-coin history. data holds the rows, and each row gives a title, the
 * change in coins and a time in seconds.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 平台币收支记录 getCoinRecord
 */
public class CoinRecordBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;//当前页的记录

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    /**
     * RowsBean sits directly in this class rather than inside DataBean, so it is referred to as
     * CoinRecordBean.RowsBean.
     */
    public static class RowsBean {
        private String title;//来源或用途
        private String coin;//变动数量
        private String add_time;//时间（秒）

        public String getTitle() {
            return title;
        }

        public String getCoin() {
            return coin;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
