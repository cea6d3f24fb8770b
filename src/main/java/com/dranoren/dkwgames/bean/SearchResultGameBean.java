/*
 * Game search reply whose data is a list of shared RowsBean entries.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 搜索游戏 communitySearchGame
 */
public class SearchResultGameBean extends BaseBean {

    private List<RowsBean> data;

    public List<RowsBean> getData() {
        return data;
    }
}
