package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 我领取的礼包码 getCardRecord
 */
public class MyGiftsRecordBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
        }
    }
}
