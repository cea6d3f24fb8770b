/*
 * Holds navigation tabs from one list request. Each entry has a display name and a type; web-page
 * entries also carry a link and how to open it.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 导航列表 navigationList（position "index" 为首页标签，"info" 为游戏详情标签）
 */
public class NavigationBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;//标签名
        private String type;//标签类型
        /**
         * Read link and jump_type only when type marks a web page. They have no default and stay
         * null unless the response sends them.
         */
        private String link;//网页地址（type 为 webPage 时）
        private String jump_type;//网页打开方式

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLink() {
            return link;
        }

        public String getJump_type() {
            return jump_type;
        }
    }
}
