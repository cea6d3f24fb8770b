/*
 * Models the mall exchange records as a list. Each record names the goods exchanged, its image,
 * the redemption code, the points spent, a status and a finish time. Every value is kept as a
 * string.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 商城兑换记录 communityMallRecord
 */
public class MallGoodsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String gid;
        private String goods_name;
        private String goods_img;
        private String record_code;
        /**
         * point is text. Parse it before doing arithmetic or comparing amounts.
         */
        private String point;
        private String status;
        /**
         * Seconds, not milliseconds. Multiply by 1000 before using Java time APIs, e.g.
         * "1600000000" becomes 1600000000000L.
         */
        private String finish_time;//秒级时间戳

        public String getGid() {
            return gid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getRecord_code() {
            return record_code;
        }

        public String getPoint() {
            return point;
        }

        public String getStatus() {
            return status;
        }

        public String getFinish_time() {
            return finish_time;
        }
    }
}
