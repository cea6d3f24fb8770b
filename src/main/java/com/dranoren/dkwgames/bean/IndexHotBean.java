/*
 * Holds the home hot list directly as a list of RowsBean in data.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 首页热门列表 indexHotList
 */
public class IndexHotBean extends BaseBean {

    private List<RowsBean> data;

    public List<RowsBean> getData() {
        return data;
    }
}
