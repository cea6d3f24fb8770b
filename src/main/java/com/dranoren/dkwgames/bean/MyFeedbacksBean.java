/*
 * Models the user's feedback history. data wraps rows, each holding a submitted message, its time
 * and the support reply.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 我的反馈 getFeedback
 */
public class MyFeedbacksBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * rows stays null unless the response fills it.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String content;//反馈内容
            /**
             * An unanswered item holds empty text, not null. A null check alone therefore misses
             * it, so test for empty text as well.
             */
            private String reply;//客服回复，"" 为未回复
            private String create_time;//提交时间（展示用）

            public String getContent() {
                return content;
            }

            public String getReply() {
                return reply;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
