/*
 * Lists game categories as id and name pairs. The id, not the name, is what a per-category game
 * query takes.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏分类列表 category
 */
public class CategoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;//分类标识，按分类查游戏时传给 category
        private String name;//分类名

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
