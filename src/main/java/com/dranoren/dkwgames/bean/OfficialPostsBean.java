/*
 * Wraps official posts in a list field. The row type reuses every field of the discount-area row
 * and adds nothing of its own.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 官方帖子列表 communityOfficialList
 */
public class OfficialPostsBean extends BaseBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * 一条官方帖子：标题与跳转信息（跳转类型、网页地址、游戏、参数），
     * 点击时与活动一样交给 GotoPageUtil
     */
    public static class DataBean extends DiscountAreaBean.DataBean {
    }
}
