/*
 * Models the comments on a post together with their replies, as one tree. Each DataBean is a
 * comment whose child list holds replies of the same type, and a total counts everything on the
 * post. Setters for the like flag, like count, reply list and remaining reply count let one
 * comment be updated in place. Examples are after a like, or once more replies are fetched.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 帖子评论连表回复 communityPostsComment
 */
public class PostsCommentBean extends BaseBean {

    private List<DataBean> data;
    /**
     * total is text and counts comments and replies together, so it can be larger than
     * data.size().
     */
    private String total;//帖子的评论与回复总数

    public List<DataBean> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public static class DataBean {

        private String id;//评论 id
        private String username;
        private String nickname;
        private String face;
        private String portraitFrame;
        private String wearBadgePic;
        private String dateline;
        private String content;
        /**
         * imgs holds image addresses. It has no initializer and stays null unless the response
         * fills it.
         */
        private List<String> imgs;
        /**
         * Update is_like and like_num together so the flag and the count agree, e.g. a like turns
         * like_num "5" into "6". Store both as text.
         */
        private String is_like;//"0" 为未点赞
        private String like_num;
        private String status;//"0" 为审核中
        private String reply_username;
        private String reply_nickname;
        /**
         * more_child_num is text. Parse it before comparing it with the size of child.
         */
        private String more_child_num;
        /**
         * Replies reuse DataBean, so a reply has the same fields, including its own child list.
         * This type sets no limit on how deep the tree goes.
         */
        private List<DataBean> child;//回复

        public String getId() {
            return id;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        /**
         * Keep this in step with child after replacing the replies, so the remaining count matches
         * what is shown.
         */
        public void setMore_child_num(String more_child_num) {
            this.more_child_num = more_child_num;
        }

        /**
         * Replaces the whole reply list instead of appending to it. Pass a merged list to keep the
         * replies already shown.
         */
        public void setChild(List<DataBean> child) {
            this.child = child;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public String getPortraitFrame() {
            return portraitFrame;
        }

        public String getWearBadgePic() {
            return wearBadgePic;
        }

        public String getDateline() {
            return dateline;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getIs_like() {
            return is_like;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getStatus() {
            return status;
        }

        public String getReply_username() {
            return reply_username;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public String getMore_child_num() {
            return more_child_num;
        }

        public List<DataBean> getChild() {
            return child;
        }
    }
}
