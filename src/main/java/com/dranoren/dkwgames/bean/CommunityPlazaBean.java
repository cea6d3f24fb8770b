/*
 * Lists plaza entries. Each entry is either a plaza or a game, told apart by type, and has an
 * icon, a heat count and one linked post.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 广场列表信息 communityPlaza
 */
public class CommunityPlazaBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String type;//"0" 为广场，其余为游戏
        private String icon;
        private String name;
        private String hot_num;
        /**
         * posts_id and posts_title describe the single post attached to the entry.
         */
        private String posts_id;
        private String posts_title;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getHot_num() {
            return hot_num;
        }

        public String getPosts_id() {
            return posts_id;
        }

        public String getPosts_title() {
            return posts_title;
        }
    }
}
