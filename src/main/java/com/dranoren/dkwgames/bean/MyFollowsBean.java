/*
 * Models the list of followed games. data wraps rows, and each row is one game with its basic
 * info. Each row also carries the id and title of the game's newest gift pack, guide and activity,
 * so one row can link to all three.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 我关注的游戏 followCircleList：每款游戏带最新的礼包、攻略和活动
 */
public class MyFollowsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * rows has no initializer, so it stays null unless the response fills it. Check it before
         * iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String alias;//游戏别名
            private String name;//游戏名
            private String icon;//图标
            private String category;//游戏分类
            /**
             * A byte count stored as text. Parse it as a long before formatting, e.g. "10485760"
             * is 10 MB (10485760 / 1024 / 1024).
             */
            private String app_size;//安装包大小，字节
            private String generalize;//一句话介绍
            /**
             * Each id has a matching title: cardid with cardname, archives_aid with
             * archives_title, activity_id with activity_title. No field has an initializer, so any
             * pair left out of the response is null. Check each pair on its own before linking.
             */
            private String cardid;//最新礼包 id
            private String cardname;//最新礼包名
            private String archives_aid;//最新攻略 id
            private String archives_title;//最新攻略标题
            private String activity_id;//最新活动 id
            private String activity_title;//最新活动名

            public String getAlias() {
                return alias;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getCategory() {
                return category;
            }

            public String getApp_size() {
                return app_size;
            }

            public String getGeneralize() {
                return generalize;
            }

            public String getCardid() {
                return cardid;
            }

            public String getCardname() {
                return cardname;
            }

            public String getArchives_aid() {
                return archives_aid;
            }

            public String getArchives_title() {
                return archives_title;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getActivity_title() {
                return activity_title;
            }
        }
    }
}
