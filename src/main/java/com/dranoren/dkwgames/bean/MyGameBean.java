/*
 * Wraps the my-games response in a field named list, not data, holding RowsBean entries.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 我的游戏 myGameList（首页“猜你喜欢”）
 */
public class MyGameBean extends BaseBean {

    private List<RowsBean> list;

    public List<RowsBean> getList() {
        return list;
    }
}
