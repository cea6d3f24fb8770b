/*
 * Models a community post; both the detail response and the post list use this type. DataBean
 * groups the server fields into the body (title, text, content_arr segments, images or video),
 * counters and viewer flags, the author's profile, and the linked game's install data.
 * moreTextBean is client state created with each DataBean. Inside DataBean only pid, content,
 * imgs, is_mv, mv_url and follow_btn have setters, so code can patch just those on a loaded post.
 * DataBean is Serializable, so every field type added to it must be Serializable too.
 */
package com.dranoren.dkwgames.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子详情：data 为帖子本身，社区列表也用 DataBean 表示一条帖子
 */
public class CommunityPostsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This is the only setter on the outer class, and it replaces the whole post.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一条帖子：作者信息、正文与图片视频、互动数据，以及关联游戏的下载信息。
     * 可序列化，以便作为 Intent extra 传给海报分享页。
     */
    public static class DataBean implements Serializable {
        private String pid;
        private String title;
        private String content;
        /**
         * The body as ordered segments, each either text or an image per PostsContentBean, so a
         * renderer walks the list in order.
         */
        private List<PostsContentBean> content_arr;
        private List<String> keyword;
        private List<String> imgs;
        /**
         * An int, unlike the string flags around it, so compare it as a number.
         */
        private int is_mv;
        private String mv_url;
        private String mv_cover;
        private String abbreviation_pic;
        private String share_url;
        private String dateline;
        private String status;
        /**
         * Counters arrive as strings; to add a like, parse first, so "9" becomes 10 via
         * Integer.parseInt before being shown again.
         */
        private String click_num;
        private String praise;
        private String comment_count;
        /**
         * is_like and is_collection have no setters, so a local like or collect cannot be recorded
         * in this object.
         */
        private String is_like;
        private String is_collection;
        /**
         * follow_btn has a setter, so the follow state can be changed after a follow request
         * without reloading the post.
         */
        private String follow_btn;
        private String plaza;
        private String plaza_id;

        private String username;//作者的用户 id
        private String nickname;
        private String face;
        private String portraitFrame;
        private String wearBadgePic;
        private String clevelPic;

        /**
         * The fields from alias to package_name describe the game linked to the post, much like
         * the install data on CommunityGameInfoBean.GameBean.
         */
        private String alias;
        private String game;
        private String game_icon;
        private String link;
        private String size;
        private String type;
        private String version;
        private String version_code;
        private String package_name;

        /**
         * 客户端状态，不来自服务端：正文折叠的测量结果
         */
        private MoreTextBean moreTextBean = new MoreTextBean();

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<PostsContentBean> getContent_arr() {
            return content_arr;
        }

        public List<String> getKeyword() {
            return keyword;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public int getIs_mv() {
            return is_mv;
        }

        public void setIs_mv(int is_mv) {
            this.is_mv = is_mv;
        }

        public String getMv_url() {
            return mv_url;
        }

        public void setMv_url(String mv_url) {
            this.mv_url = mv_url;
        }

        public String getMv_cover() {
            return mv_cover;
        }

        public String getAbbreviation_pic() {
            return abbreviation_pic;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getDateline() {
            return dateline;
        }

        public String getStatus() {
            return status;
        }

        public String getClick_num() {
            return click_num;
        }

        public String getPraise() {
            return praise;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getIs_like() {
            return is_like;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setFollow_btn(String follow_btn) {
            this.follow_btn = follow_btn;
        }

        public String getUsername() {
            return username;
        }

        public String getFollow_btn() {
            return follow_btn;
        }

        public String getPlaza() {
            return plaza;
        }

        public String getPlaza_id() {
            return plaza_id;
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

        public String getClevelPic() {
            return clevelPic;
        }

        public String getAlias() {
            return alias;
        }

        public String getGame() {
            return game;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getLink() {
            return link;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getPackage_name() {
            return package_name;
        }

        /**
         * Returns the same instance every time, so measurement results written into it stay with
         * the post while the object lives.
         */
        public MoreTextBean getMoreTextBean() {
            return moreTextBean;
        }

        /**
         * 正文的一段：type 为 "img" 时 val 是图片地址，否则是文字
         */
        public static class PostsContentBean implements Serializable {
            private String type;
            private String val;

            public String getType() {
                return type;
            }

            public String getVal() {
                return val;
            }
        }

        /**
         * hasEllipsis 在正文测量前为 null；isShowAll 记录是否已展开全文
         */
        public static class MoreTextBean implements Serializable {
            /**
             * This is a Boolean, not a boolean, so null can mean not measured yet; callers must
             * null-check before unboxing, or they get a NullPointerException.
             */
            public Boolean hasEllipsis;
            /**
             * Defaults to false, so a new post starts collapsed. It is independent of hasEllipsis
             * and is not reset when that changes.
             */
            public boolean isShowAll;
        }
    }
}
