/*
 * Declares the fields of one game card on the community home page. The outer class has no field
 * holding it, so DataBean only describes the card's shape.
 */
package com.dranoren.dkwgames.bean;

/**
 * 社区首页游戏卡片 communityIndexGame
 */
public class CommunityGameCardBean extends BaseBean {

    public static class DataBean {

        private String name;
        private String icon;
        private String alias;
        private String picture;
        private String subhead_title;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getAlias() {
            return alias;
        }

        public String getPicture() {
            return picture;
        }

        public String getSubhead_title() {
            return subhead_title;
        }
    }
}
