/*
 * Models a page of comments on a post. data wraps rows, and each comment carries its author, text,
 * time, vote counts and the user's own vote. All values are strings as received. toString prints
 * every field except avatar.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 帖子评论列表 postsComments
 */
public class PostCommentsBean extends BaseBean {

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
            private String cid;//评论 id
            private String pid;//帖子 id
            private String username;//评论人
            private String nickname;//评论人昵称
            private String avatar;//评论人头像
            private String content;//评论内容
            private String time;//评论时间
            /**
             * praise and trample are counts stored as text. Parse them before changing them, e.g.
             * Integer.parseInt("12") + 1 gives 13, then convert back to a string.
             */
            private String praise;//点赞数
            private String trample;//踩数
            /**
             * Compare it as a string. "0" records a vote down, not the absence of a vote, so never
             * treat "0" as a plain false.
             */
            private String is_like;//"1" 已赞 "0" 已踩

            public String getCid() {
                return cid;
            }

            public String getPid() {
                return pid;
            }

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getPraise() {
                return praise;
            }

            public String getTrample() {
                return trample;
            }

            public String getIs_like() {
                return is_like;
            }

            /**
             * Builds the text by string concatenation. A null field prints as null inside the
             * quotes, e.g. content='null'.
             */
            @Override
            public String toString() {
                return "RowsBean{" +
                        "cid='" + cid + '\'' +
                        ", pid='" + pid + '\'' +
                        ", username='" + username + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", content='" + content + '\'' +
                        ", time='" + time + '\'' +
                        ", praise='" + praise + '\'' +
                        ", trample='" + trample + '\'' +
                        ", is_like='" + is_like + '\'' +
                        '}';
            }
        }
    }
}
