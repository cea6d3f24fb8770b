/*
 * Lists users for a fans or following page, each with a profile, pictures and a follow flag.
 * is_follow is the only field with a setter, so a row can show a follow or unfollow locally
 * without reloading the list.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 粉丝关注列表 getFansFollerList
 */
public class CommunityFansFollowBean extends BaseBean {

    private List<RowBean> data;

    public List<RowBean> getData() {
        return data;
    }

    public static class RowBean {

        private String username;//用户 id
        private String nickname;
        private String personal_information;
        private String face;
        private String portrait_frame;
        private String wear_badge;
        private String is_follow;//"0" 为未关注

        /**
         * This returns the user id, so pass it, not nickname, wherever a user must be identified.
         */
        public String getUsername() {
            return username;
        }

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

        public String getPortrait_frame() {
            return portrait_frame;
        }

        public String getWear_badge() {
            return wear_badge;
        }

        public String getIs_follow() {
            return is_follow;
        }
    }
}
