/*
 * Holds the detail of one game. DataBean carries display text, install data (package name, version
 * and link), screenshots, labels and the current user's follow and reserve state. DataBean is
 * Serializable, so java.io serialization also requires every element of its lists, including
 * LabelLisBean, to be serializable. Only alias, name, icon, picture and generalize have setters;
 * the other fields are read-only to callers.
 */
package com.dranoren.dkwgames.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 单个游戏详情 gameInfo
 */
public class GameInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable: the gift list screen receives it as an intent extra.
     */
    public static class DataBean implements Serializable {
        private String alias;//游戏别名
        private String name;//游戏名
        private String icon;//图标
        private String picture;//横图
        private String generalize;//一句话介绍
        private String type;//游戏类型
        private String size;//安装包大小
        private String version;//版本名称
        private String version_code;//版本号
        private String package_name;//包名
        private String link;//下载地址
        private String content;//游戏介绍
        /**
         * The score is text, so parse it to a float before drawing stars.
         */
        private String score;//评分
        /**
         * Holds the screenshot list, which may be null, so check it before iterating.
         */
        private List<String> pictures;//游戏截图
        private List<LabelLisBean> label_lis;//标签
        /**
         * The value is in seconds, so multiply it by 1000 for milliseconds; "120" becomes 120000.
         */
        private String open_time;//上线时间（秒）
        /**
         * This int flag is 1 when the game is followed; a missing value reads 0, meaning not
         * followed.
         */
        private int is_follow;//当前用户是否已关注 1 已关注
        /**
         * The getter is named isIs_reserve, and a missing value reads false.
         */
        private boolean is_reserve;//当前用户是否已预约

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getGeneralize() {
            return generalize;
        }

        public void setGeneralize(String generalize) {
            this.generalize = generalize;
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

        public String getContent() {
            return content;
        }

        public String getScore() {
            return score;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public List<LabelLisBean> getLabel_lis() {
            return label_lis;
        }

        public String getOpen_time() {
            return open_time;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public boolean isIs_reserve() {
            return is_reserve;
        }
    }
}
