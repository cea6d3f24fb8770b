/*
 * Lists games with in-game recharge welfare. Each DataBean shares alias, name, icon and the
 * install fields with GameInfoBean.DataBean, but it is a separate type and cannot be passed in its
 * place. It adds welfare_txt and end_time. A countdown is end_time minus the current epoch
 * seconds; for example, 1000 minus 400 leaves 600 seconds, or 10 minutes.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏内充值福利 gamePayWelfare（首页咖币限免与充值返利列表）
 */
public class KbLimitedBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String alias;//游戏别名
        private String name;//游戏名
        private String icon;//图标
        private String picture;//横图
        private String generalize;//一句话介绍
        /**
         * The welfare text is shown as given; nothing here formats it.
         */
        private String welfare_txt;//福利说明
        private String end_time;//福利结束时间，秒
        private String type;//游戏类型
        private String size;//安装包大小
        private String version;//版本名称
        private String version_code;//版本号
        private String package_name;//包名
        private String link;//下载地址
        /**
         * The label list is null until filled, so check it before iterating.
         */
        private List<LabelLisBean> label_lis;//标签

        public String getAlias() {
            return alias;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPicture() {
            return picture;
        }

        public String getGeneralize() {
            return generalize;
        }

        public String getWelfare_txt() {
            return welfare_txt;
        }

        public String getEnd_time() {
            return end_time;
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

        public List<LabelLisBean> getLabel_lis() {
            return label_lis;
        }
    }
}
