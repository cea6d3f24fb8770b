/*
 * Holds the home screen's game groups. Each DataBean names a group type, title and image, and
 * lists its games as RowsBean. data has a setter, so the group list can be replaced after it is
 * read.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 首页游戏分组 indexGame（成功码 16）：每组有类型、组名、组图和组内游戏
 */
public class IndexGamesBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Compare the type as text, for example "choiceness".equals(getType()), so that a null
         * type does not cause a failure.
         */
        private String type;//分组类型，"choiceness" 为精选
        private String type_name;//分组名
        private String type_url;//分组图片
        private List<RowsBean> list;//组内游戏

        public String getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getType_url() {
            return type_url;
        }

        public List<RowsBean> getList() {
            return list;
        }
    }
}
