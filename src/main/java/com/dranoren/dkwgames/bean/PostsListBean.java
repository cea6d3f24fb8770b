/*
 * Models a circle's post list. data wraps rows of post id and title. Setters let a caller build a
 * row locally, such as the "all" placeholder with pid "0".
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 圈子帖子列表 postsList
 */
public class PostsListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * rows has no initializer, so it stays null unless the response fills it. Check it before
         * adding a placeholder or iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String pid;//帖子 id，"0" 为“全部”占位项
            private String name;//帖子标题

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
