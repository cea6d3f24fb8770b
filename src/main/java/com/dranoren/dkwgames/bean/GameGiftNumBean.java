package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 各游戏可领的礼包数 getPlatformGift
 */
public class GameGiftNumBean extends BaseBean {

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
            private String cradCount;//剩余可领的礼包数

            public String getCradCount() {
                return cradCount;
            }
        }
    }
}
