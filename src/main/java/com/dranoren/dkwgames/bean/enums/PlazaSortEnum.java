/*
 * Sort options for the plaza post list; each constant pairs the sort key sent with a list request
 * and a Chinese label for display.
 */
package com.dranoren.dkwgames.bean.enums;

/**
 * 广场帖子列表的排序：热门、最新、活跃；type 是请求帖子列表时传的 sort
 */
public enum PlazaSortEnum {
    ITEM_HOT("hot", "热门"),
    ITEM_NEW("new", "最新"),
    ITEM_ACTIVE("active", "活跃");

    private final String type;
    private final String desc;

    PlazaSortEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
