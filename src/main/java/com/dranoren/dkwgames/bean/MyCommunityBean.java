/*
 * Lists communities, each with an icon, a name, an alias and a follow flag. The flag is the only
 * field with a setter, so a row can show a follow change without reloading the list.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 社区信息 getMyCommunity
 */
public class MyCommunityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String alias;
        private String icon;
        private String name;
        private String is_follow;//"0" 为未关注

        public String getAlias() {
            return alias;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getIs_follow() {
            return is_follow;
        }

        /**
         * Lets a follow toggle be shown locally. Store the flag as text such as "0", matching the
         * server's string format.
         */
        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
