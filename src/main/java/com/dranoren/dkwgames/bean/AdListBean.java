/*
 * Holds the parsed home ad list response: BaseBean's fields plus data, whose rows each describe
 * one ad with its image, game details, corner badge and jump target. There are no setters, so
 * values only ever arrive through the private fields.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 首页广告 advList（成功码 17）
 */
public class AdListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        /**
         * Null unless the rows field was filled, so callers check it before iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String adv_title;//广告标题
            private String gameName;//游戏名
            private String icon;//游戏图标
            private String image;//广告图
            private String tag_type;//角标图片，空时不显示
            private String category;//游戏分类
            /**
             * type selects how the ad opens and address carries the value that target needs. Both
             * are kept as the raw strings received.
             */
            private String type;//跳转类型
            private String address;//跳转参数

            public String getAdv_title() {
                return adv_title;
            }

            public String getGameName() {
                return gameName;
            }

            public String getIcon() {
                return icon;
            }

            public String getImage() {
                return image;
            }

            public String getTag_type() {
                return tag_type;
            }

            public String getCategory() {
                return category;
            }

            public String getType() {
                return type;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
