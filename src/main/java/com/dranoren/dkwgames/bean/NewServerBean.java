package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 新服列表 newServer：某一天开服的游戏，每项带开服时间 date 与区服名 server_name
 */
public class NewServerBean extends BaseBean {

    private List<RowsBean> data;

    public List<RowsBean> getData() {
        return data;
    }
}
