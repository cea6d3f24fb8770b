/*
 * Lists mall goods. Each DataBean carries two ids: the mall entry id and the goods id used for the
 * detail view. It also carries display data, price, payment currency, stock and a flag for real
 * versus virtual goods.
 */
package com.dranoren.dkwgames.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品 getMallList：咖币或平台币兑换的商品
 */
public class KabiMallBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Passed to the goods detail screen as an intent extra, hence Serializable.
     */
    public static class DataBean implements Serializable {
        private String id;//商城商品id
        private String gid;//商品id（商品详情）
        private String goods_name;
        private String goods_img;
        private String price;
        /**
         * Compare the payment type as text, for example "2".equals(getPay_type()); a null value
         * matches neither currency.
         */
        private String pay_type;//"1" 咖币，"2" 平台币
        /**
         * Stock is text, and "0" parses to 0, meaning none is left.
         */
        private String stock;//剩余库存
        private String is_real;//"1" 实物（需收货地址），"2" 虚拟物品

        public String getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getPrice() {
            return price;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getStock() {
            return stock;
        }

        public String getIs_real() {
            return is_real;
        }
    }
}
