/*
 * Models the page of one blind box. It has three parts: the box settings with per-draw rune costs,
 * the user's gold and silver rune balances, and the prizes. GoodsListBean is the prize type that
 * the draw result and the all-prizes responses also use, so any change to it affects all three
 * responses. Counts, costs and prices all arrive as strings.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 单个盲盒数据 blindBoxInfo：盲盒信息 blindBox、用户符石 user、奖品列表 goodsList
 */
public class BlindBoxInfoBean extends BaseBean {

    private BlindBoxBean blindBox;
    private UserBean user;
    private List<GoodsListBean> goodsList;

    public BlindBoxBean getBlindBox() {
        return blindBox;
    }

    public UserBean getUser() {
        return user;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class BlindBoxBean {
        private String id;
        private String box_name;
        private String box_top_pic;
        private String draw_switch;//"1" 银符石抽奖，"2" 金符石抽奖
        /**
         * Each rune kind has a plain cost and a _five cost, one pair for gold and one for silver;
         * draw_switch says which kind applies to this box.
         */
        private String rune_gold;
        private String rune_gold_five;
        private String rune_silver;
        private String rune_silver_five;
        private List<String> show_gold_ratio;//王者、星耀、隐藏、普通款概率
        private List<String> show_silver_ratio;

        public String getId() {
            return id;
        }

        public String getBox_name() {
            return box_name;
        }

        public String getBox_top_pic() {
            return box_top_pic;
        }

        public String getDraw_switch() {
            return draw_switch;
        }

        public String getRune_gold() {
            return rune_gold;
        }

        public String getRune_gold_five() {
            return rune_gold_five;
        }

        public String getRune_silver() {
            return rune_silver;
        }

        public String getRune_silver_five() {
            return rune_silver_five;
        }

        public List<String> getShow_gold_ratio() {
            return show_gold_ratio;
        }

        public List<String> getShow_silver_ratio() {
            return show_silver_ratio;
        }
    }

    public static class UserBean {
        /**
         * The user's balances, one per rune kind, matching the gold and silver costs in
         * BlindBoxBean.
         */
        private String rune_gold;
        private String rune_silver;

        public String getRune_gold() {
            return rune_gold;
        }

        public String getRune_silver() {
            return rune_silver;
        }
    }

    /**
     * 奖品（也用于抽奖结果与全部奖品）：level "4" 王者款，"3" 星耀款，"2" 隐藏款，"1" 普通款
     */
    public static class GoodsListBean {
        private String id;
        private String img;
        private String goods_name;
        /**
         * Reference price as a string; parse it before any arithmetic.
         */
        private String g_price;
        /**
         * This is a String, so compare it with "1" to "4" as text, not as a number.
         */
        private String level;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getG_price() {
            return g_price;
        }

        public String getLevel() {
            return level;
        }
    }
}
