/*
 * Returns a page of posts using the same item type as the post detail response, so one row class
 * serves both.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 社区帖子列表 communityPostList：data 为一页帖子
 */
public class CommunityPostListBean extends BaseBean {

    private List<CommunityPostsDetailBean.DataBean> data;

    public List<CommunityPostsDetailBean.DataBean> getData() {
        return data;
    }
}
