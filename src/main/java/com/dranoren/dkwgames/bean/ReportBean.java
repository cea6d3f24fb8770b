/*
 * Lists the reasons a community post can be reported. Each reason has an id and a display name.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 社区帖子举报枚举 complaintList
 */
public class ReportBean extends BaseBean {

    /**
     * data has no initializer and stays null unless the response fills it. Check it before
     * building the list of reasons.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个举报原因
     */
    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
