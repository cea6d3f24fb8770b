/*
 * Tracks paging for one list. page starts at 1 and callers advance it with setPage; pageSize is
 * fixed when the object is built.
 */
package com.dranoren.dkwgames.bean;

/**
 * 分页信息：下一次要请求的页码（从 1 开始）与每页条数
 */
public class PageInfo {

    private int page = 1;
    private final int pageSize;

    public PageInfo(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
