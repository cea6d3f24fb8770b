/*
 * Bundles recommended games and recommended posts in one response. The posts reuse the row type
 * nested in PostsListBean.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 圈子推荐 getCirclesRecommend：推荐的游戏与帖子
 */
public class CircleRecommendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> game;//推荐游戏
        private List<PostsListBean.DataBean.RowsBean> posts;//推荐帖子

        public List<RowsBean> getGame() {
            return game;
        }

        public List<PostsListBean.DataBean.RowsBean> getPosts() {
            return posts;
        }
    }
}
