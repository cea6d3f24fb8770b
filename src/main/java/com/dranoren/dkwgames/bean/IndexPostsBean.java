/*
 * Holds community home posts. topic lists selectable topics, and top_posts lists posts, each with
 * id, name, heat, rank number, hot flag, images and the is_mv and mv_url pair.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 社区首页帖子 communityIndexPosts / 帖子合辑 communityHotList
 */
public class IndexPostsBean extends BaseBean {

    private List<SelectItemBean> topic;
    private List<DataBean> top_posts;

    public List<SelectItemBean> getTopic() {
        return topic;
    }

    public List<DataBean> getTop_posts() {
        return top_posts;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * Heat and rank are text, so parse them before sorting, because as text "10" orders before
         * "9".
         */
        private String heat;
        private String is_hot;//"1" 为热门
        private String no;//排名序号
        /**
         * The list is null until filled, so check it before reading the first image.
         */
        private List<String> imgs;
        /**
         * This is an int read alongside mv_url, and a missing value reads 0.
         */
        private int is_mv;
        private String mv_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeat() {
            return heat;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getNo() {
            return no;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public int getIs_mv() {
            return is_mv;
        }

        public String getMv_url() {
            return mv_url;
        }
    }
}
