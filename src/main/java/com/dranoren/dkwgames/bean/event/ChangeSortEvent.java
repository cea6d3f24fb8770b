/*
 * Immutable bus event carrying the new sort key for the post list, together with the name of the
 * page that sent it.
 */
package com.dranoren.dkwgames.bean.event;

/**
 * RxBus 事件：帖子列表换了排序，收到的列表按 sort 从第一页重新请求
 */
public class ChangeSortEvent {

    /**
     * 发出事件的页面，只用于日志
     */
    private final String from;
    private final String sort;

    public ChangeSortEvent(String from, String sort) {
        this.from = from;
        this.sort = sort;
    }

    public String getFrom() {
        return from;
    }

    public String getSort() {
        return sort;
    }
}
