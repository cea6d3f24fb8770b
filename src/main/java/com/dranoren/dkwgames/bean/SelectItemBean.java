/*
 * Holds one option's id and name, plus a select flag that defaults to false and is changed only
 * through its setter.
 */
package com.dranoren.dkwgames.bean;

/**
 * 可选项：话题、游戏、发帖模块、活动等，select 为客户端选中状态
 */
public class SelectItemBean {

    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
