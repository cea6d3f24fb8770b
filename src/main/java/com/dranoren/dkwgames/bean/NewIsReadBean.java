/*
 * Holds the unread-message count and the user's growth value, both returned by one request.
 */
package com.dranoren.dkwgames.bean;

/**
 * 是否有未读消息 clientMsgIsRead
 */
public class NewIsReadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count;//未读消息数
        /**
         * count is text while point is an int. A missing point reads as 0; a missing count reads
         * as null.
         */
        private int point;//成长值

        public String getCount() {
            return count;
        }

        public int getPoint() {
            return point;
        }
    }
}
