/*
 * Holds user search results as a list of per-user entries, each with profile text, avatar and
 * badge images, follow state and counts. Only the follow flag has a setter, so an entry can be
 * changed in place after a follow action while the other fields stay as received.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 搜索用户 communitySearchUser
 */
public class SearchResultUserBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String username;//用户 id
        private String nickname;
        private String personal_information;
        private String face;
        private String badge_img_small;
        private String is_follow;//"0" 为未关注
        /**
         * Likes and fans arrive as strings, so any arithmetic or numeric sorting needs parsing.
         * For example, "9" sorts after "10" as text.
         */
        private String likes;
        private String fans;

        public String getUsername() {
            return username;
        }

        /**
         * The flag is a string, so callers pass text such as "0", not a boolean, and the list
         * entry is updated without a reload.
         */
        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonal_information() {
            return personal_information;
        }

        public String getFace() {
            return face;
        }

        public String getBadge_img_small() {
            return badge_img_small;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getLikes() {
            return likes;
        }

        public String getFans() {
            return fans;
        }
    }
}
