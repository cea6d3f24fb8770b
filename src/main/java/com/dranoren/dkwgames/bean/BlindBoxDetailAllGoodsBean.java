/*
 * Carries one blind box's names, draw mode and odds together with its full prize list. The prize
 * rows reuse BlindBoxInfoBean.GoodsListBean, so they are read exactly as on the single box page.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 全部奖品 blindBoxDetailedPic：盲盒名称、概率与按稀有度筛选的奖品
 */
public class BlindBoxDetailAllGoodsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String box_name;
        private String box_name_t;
        private String draw_switch;
        private List<String> show_gold_ratio;
        private List<String> show_silver_ratio;
        /**
         * Level codes here follow the four-tier scheme documented on
         * BlindBoxInfoBean.GoodsListBean.
         */
        private List<BlindBoxInfoBean.GoodsListBean> goodsList;

        public String getBox_name() {
            return box_name;
        }

        public String getBox_name_t() {
            return box_name_t;
        }

        public String getDraw_switch() {
            return draw_switch;
        }

        public List<String> getShow_gold_ratio() {
            return show_gold_ratio;
        }

        public List<String> getShow_silver_ratio() {
            return show_silver_ratio;
        }

        public List<BlindBoxInfoBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }
    }
}
