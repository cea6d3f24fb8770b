/*
 * Response for the mall list: a flag, isLimitExchange, and a list of goods items. Each item keeps
 * the server values as raw strings, including amounts, limits, stock and end time, so callers
 * parse them before comparing or counting. Each item also has an activity flag that starts true
 * and is only changed through setActivity.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

public class CommunityMallListBean extends BaseBean {

    /**
     * Accessed as isLimitExchange/setLimitExchange; false unless set.
     */
    private boolean isLimitExchange;
    /**
     * Stays null until setList is called, so check before iterating.
     */
    private List<DataBean> list;

    public boolean isLimitExchange() {
        return isLimitExchange;
    }

    public void setLimitExchange(boolean limitExchange) {
        isLimitExchange = limitExchange;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One goods entry; accessors are plain field access with no parsing or range checks.
     */
    public static class DataBean {

        private String id;
        private String is_real;
        private String goods_name;
        private String goods_img;
        private String goods_desc;
        /**
         * Amount, limit, stock and level values are strings and may be null; parse them before
         * doing any arithmetic.
         */
        private String amount;
        private String limit_num;
        private String surplus_limit_num;
        private String limit_type;
        private String surplus;
        private String stock;
        private String community_level;
        private String notGameAlias;
        /**
         * The end time stays an unparsed string; this class never compares it to the current time.
         */
        private String end_time;
        /**
         * Starts true, so an item counts as active unless setActivity(false) is called or a false
         * value is assigned on loading.
         */
        private boolean activity = true; //标记当前活动是否有效


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_real() {
            return is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(String limit_num) {
            this.limit_num = limit_num;
        }

        public String getSurplus_limit_num() {
            return surplus_limit_num;
        }

        public void setSurplus_limit_num(String surplus_limit_num) {
            this.surplus_limit_num = surplus_limit_num;
        }

        public String getLimit_type() {
            return limit_type;
        }

        public void setLimit_type(String limit_type) {
            this.limit_type = limit_type;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getCommunity_level() {
            return community_level;
        }

        public void setCommunity_level(String community_level) {
            this.community_level = community_level;
        }

        public String getNotGameAlias() {
            return notGameAlias;
        }

        public void setNotGameAlias(String notGameAlias) {
            this.notGameAlias = notGameAlias;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public boolean isActivity() {
            return activity;
        }

        public void setActivity(boolean activity) {
            this.activity = activity;
        }
    }
}
