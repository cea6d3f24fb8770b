/*
 * Holds the detail of one base goods item: name, subtitle, description, price text and a list of
 * picture URLs.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 单个基础商品数据 blindBoxGoodsInfo
 */
public class GoodsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goods_name;
        private String goods_subhead;
        private String goods_desc;
        /**
         * The price is text, so parse it before arithmetic; "9.90" times 2 gives 19.80.
         */
        private String g_price;
        /**
         * The list is null until filled, so check it before iterating.
         */
        private List<String> pics;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_subhead() {
            return goods_subhead;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public String getG_price() {
            return g_price;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
