/*
 * Holds the current community search keyword in one shared object, so any screen can read or
 * replace the same value; it starts as null.
 */
package com.dranoren.dkwgames.info;

/**
 * 社区搜索的当前关键词
 */
public class SearchInfo {

    private static SearchInfo searchInfo;

    private String keyword;

    private SearchInfo() {
    }

    public static SearchInfo getInstance() {
        if (searchInfo == null) {
            searchInfo = new SearchInfo();
        }
        return searchInfo;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
