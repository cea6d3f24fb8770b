/*
 * The outer class adds no field of its own; it only declares a nested row type whose alias and
 * name can both be set.
 */
package com.dranoren.dkwgames.bean;

/**
 * 社区首页帖子类型 communityIndexPostsType
 */
public class PostsTypeBean extends BaseBean {

    public static class DataBean {

        private String alias;
        private String name;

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
    }
}
