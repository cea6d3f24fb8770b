/*
 * Returns the hot search words as a plain list of strings.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 搜索功能 communitySearchInfo
 */
public class CommunitySearchInfoBean extends BaseBean {

    private List<String> data;//热门搜索词

    public List<String> getData() {
        return data;
    }
}
