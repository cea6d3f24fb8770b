/*
 * Lists games the user has reserved that can now be downloaded. Each DataBean carries display
 * fields plus the package name, version code and download link needed to install or detect the
 * game. Every field is text, so callers convert values before comparing them.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 已预约且已可下载的游戏 gameAppointment
 */
public class GameAppointmentBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String alias;//游戏别名
        private String name;//游戏名
        private String icon;//图标
        /**
         * The value is in seconds, so multiply it by 1000 for a millisecond timestamp; "60"
         * becomes 60000.
         */
        private String open_time;//开服时间，秒
        private String type;//游戏类型
        private String size;//安装包大小
        private String version;//版本名称
        /**
         * Compare version codes numerically, not as strings, because as text "9" sorts after "10".
         */
        private String version_code;//版本号
        private String package_name;//包名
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

        public String getOpen_time() {
            return open_time;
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
