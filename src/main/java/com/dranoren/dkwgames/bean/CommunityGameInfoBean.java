package com.dranoren.dkwgames.bean;

/**
 * 社区游戏详情 communityGameInfo
 */
public class CommunityGameInfoBean extends BaseBean {

    private GameBean game;

    public GameBean getGame() {
        return game;
    }

    public static class GameBean {
        private String alias;
        private String name;
        private String icon;
        private String type;
        private String size;
        private String version;
        private String version_code;
        private String package_name;
        private String link;//下载地址

        public String getAlias() {
            return alias;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getSize() {
            return size;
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

        public String getLink() {
            return link;
        }
    }
}
