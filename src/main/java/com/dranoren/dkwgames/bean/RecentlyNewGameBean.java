/*
 * Models recent new games. list holds rows, and each game carries display text, a test stage, an
 * open date and time, reservation state, a video, install package details and labels. is_reserve
 * is the only field with a setter, so a reservation can update its row without a reload.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 最近新游 newGameList：list 为按开服日期排列的新游，每项带 open_date（当天第一项才有，用作日期头）
 */
public class RecentlyNewGameBean extends BaseBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String alias;//游戏别名
        private String name;//游戏名
        private String shorttitle;//副标题
        private String icon;//图标
        private String picture;//横图
        private String generalize;//一句话介绍
        /**
         * Compare as text. Any value other than "1" or "2", including null, falls to the generic
         * test label.
         */
        private String new_game_tag;//"1" 公测 "2" 内测，其他为测试
        /**
         * A missing open_date means the row belongs to the same day as the row above it. Don't
         * reorder the list, or the date headers end up on the wrong rows.
         */
        private String open_date;//开服日期（展示用）
        /**
         * Seconds as text. Multiply by 1000 for Java time APIs, e.g. "1650000000" gives
         * 1650000000000L.
         */
        private String open_time;//开服时间，秒
        /**
         * A primitive, so a value missing from the response reads as false, meaning not reserved.
         */
        private boolean is_reserve;//当前用户是否已预约
        /**
         * An int flag: 1 means there is a video, and any other value, including the default 0,
         * means none. Read mv_url only when this is 1.
         */
        private int is_mv;//1 有视频
        private String mv_url;//视频地址
        private String type;//游戏类型
        private String size;//安装包大小
        private String version;//版本名称
        /**
         * Parse version_code before any numeric comparison. As strings, "10".compareTo("9") is
         * negative, even though 10 is greater than 9.
         */
        private String version_code;//版本号
        private String package_name;//包名
        private String link;//下载地址
        private String mini_game_url;//H5 小游戏地址
        /**
         * A text flag for landscape play. Compare it as a string.
         */
        private String is_lateral;//是否横屏
        private List<LabelLisBean> label_lis;//标签

        public String getAlias() {
            return alias;
        }

        public String getName() {
            return name;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public String getIcon() {
            return icon;
        }

        public String getPicture() {
            return picture;
        }

        public String getGeneralize() {
            return generalize;
        }

        public String getNew_game_tag() {
            return new_game_tag;
        }

        public String getOpen_date() {
            return open_date;
        }

        public String getOpen_time() {
            return open_time;
        }

        public boolean isIs_reserve() {
            return is_reserve;
        }

        public void setIs_reserve(boolean is_reserve) {
            this.is_reserve = is_reserve;
        }

        public int getIs_mv() {
            return is_mv;
        }

        public String getMv_url() {
            return mv_url;
        }

        public String getType() {
            return type;
        }

        public String getSize() {
            return size;
        }

        public String getVersion() {
            return version;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getLink() {
            return link;
        }

        public String getMini_game_url() {
            return mini_game_url;
        }

        public String getIs_lateral() {
            return is_lateral;
        }

        public List<LabelLisBean> getLabel_lis() {
            return label_lis;
        }

        /**
         * The same game row under its older name: the paged sub-list adapter binds this type. It
         * has the DataBean's fields, so one answer shape serves both adapters.
         */
        public static class RowsBean extends DataBean {
        }
    }
}
