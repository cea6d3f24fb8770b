/*
 * Holds the comment data for a game in two shapes. One is a page of top-level comments in rows.
 * The other is a single comment in rows, with a page of its replies in list and the reply total in
 * count. RowsBean and ListBean share most fields, but only a comment carries type, grade, the
 * boutique flag and up to three pictures. The counts praise, trample and comment are text, while
 * count is an int. is_like has three states: "1", "0", or empty when the user has not acted.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏评论 getDiscuss。pid 为 "0" 时 rows 为该游戏的评论（一页）；pid 为某条评论 id 时 rows 只含这条评论，
 * list 为它的回复（一页），count 为回复总数
 */
public class GameDiscussListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        private List<ListBean> list;
        /**
         * Because this is a primitive int, it reads 0 when never set. Compare it with the loaded
         * reply count to see how many remain; for example, count 25 with 20 loaded leaves 5.
         */
        private int count;//回复总数

        public List<RowsBean> getRows() {
            return rows;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        /**
         * One comment.
         */
        public static class RowsBean {
            private String id;//评论 id
            private String type;//comment / circle / strategy
            private String username;//评论人
            private String nickname;//评论人昵称
            private String avatar;//评论人头像
            private String time;//评论时间
            private String content;//评论内容
            /**
             * The grade is text: check for "0" first, then parse; "4" gives four stars.
             */
            private String grade;//评分 1-5，"0" 为未评分
            private String is_boutique;//"1" 精评
            /**
             * The three picture slots are separate fields rather than a list, so check each slot
             * on its own before loading an image.
             */
            private String pic_one;//图片一
            private String pic_two;//图片二
            private String pic_three;//图片三
            /**
             * Counts are text, so parse before adjusting them locally; after a like, "12" becomes
             * 13.
             */
            private String praise;//点赞数
            private String trample;//踩数
            private String comment;//回复数
            /**
             * Compare with "1".equals(getIs_like()) so that an untouched comment, which has no
             * value, does not cause a null failure.
             */
            private String is_like;//当前用户 "1" 已赞 "0" 已踩，未操作为空

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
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

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public String getGrade() {
                return grade;
            }

            public String getIs_boutique() {
                return is_boutique;
            }

            public String getPic_one() {
                return pic_one;
            }

            public String getPic_two() {
                return pic_two;
            }

            public String getPic_three() {
                return pic_three;
            }

            public String getPraise() {
                return praise;
            }

            public String getTrample() {
                return trample;
            }

            public String getComment() {
                return comment;
            }

            public String getIs_like() {
                return is_like;
            }
        }

        /**
         * One reply to a comment.
         */
        public static class ListBean {
            /**
             * A reply's id is the target for like and dislike actions on that reply. It is
             * separate from the parent comment id in RowsBean.
             */
            private String id;//回复 id（点赞、踩用）
            private String username;//回复人
            private String nickname;//回复人昵称
            private String avatar;//回复人头像
            private String time;//回复时间
            private String content;//回复内容
            private String praise;//点赞数
            private String trample;//踩数
            private String comment;//回复数
            private String is_like;//当前用户 "1" 已赞 "0" 已踩，未操作为空

            public String getId() {
                return id;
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

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public String getPraise() {
                return praise;
            }

            public String getTrample() {
                return trample;
            }

            public String getComment() {
                return comment;
            }

            public String getIs_like() {
                return is_like;
            }
        }
    }
}
