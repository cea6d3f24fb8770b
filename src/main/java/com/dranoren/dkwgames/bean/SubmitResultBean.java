/*
 * Returns the toggled state and the updated count after a collect or like request. Both are
 * strings inside a nested data object.
 */
package com.dranoren.dkwgames.bean;

/**
 * 帖子收藏 communityPostsCollection
 */
public class SubmitResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;//"1" 已收藏/已点赞，"0" 已取消
        private String num;//收藏数或点赞数

        public String getStatus() {
            return status;
        }

        public String getNum() {
            return num;
        }
    }
}
