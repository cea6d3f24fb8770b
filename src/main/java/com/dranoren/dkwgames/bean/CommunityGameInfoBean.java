/*
 * Describes a game on its community page: its identity, its install data (package name, version
 * code and download link), and whether it is open, reserved and followed. game and is_follow sit
 * directly on the response rather than under data.
 */
package com.dranoren.dkwgames.bean;

/**
 * 社区游戏详情 communityGameInfo
 */
public class CommunityGameInfoBean extends BaseBean {

    private GameBean game;
    private String is_follow;//"1" 已关注该游戏社区

    public GameBean getGame() {
        return game;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public static class GameBean {
        private String alias;
        private String name;
        private String icon;
        private String type;
        private String size;
        private String version;
        /**
         * Version code as a string; a numeric compare needs a parse first, because as text "9"
         * sorts after "10".
         */
        private String version_code;
        private String package_name;
        private String link;//下载地址
        private String generalize;//一句话介绍
        private String is_open;//"1" 已开服可下载，否则可预约
        /**
         * Per the is_open rule, this flag only matters while is_open is not "1".
         */
        private String is_reserve;//"1" 已预约

        public String getGeneralize() {
            return generalize;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getIs_reserve() {
            return is_reserve;
        }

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
