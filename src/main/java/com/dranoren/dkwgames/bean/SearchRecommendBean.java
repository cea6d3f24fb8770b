/*
 * Carries one recommended game for the search box hint, wrapped in a nested data object with its
 * name and alias. It has getters only.
 */
package com.dranoren.dkwgames.bean;

/**
 * 首页搜索框推荐 getSearch：搜索框提示的推荐游戏
 */
public class SearchRecommendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;//游戏名，作为搜索框提示
        private String alias;//游戏别名

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }
    }
}
