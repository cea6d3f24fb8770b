/*
 * Wraps the frequently-asked-question response. data holds rows, and each row pairs a question
 * with its answer, a grade level and an optional jump target mentioned in the answer. All values
 * are text exposed through getters. Nothing here filters rows by grade, so callers choose which
 * level to show.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 常见问题 getReply
 */
public class FAQBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * FAQMultipleBean keeps a list of these rows to render a question-list bubble in the chat.
         */
        public static class RowsBean {
            private String id;
            private String grade;//问题级别
            private String problem;//问题
            private String answer;//答案
            private String jump;//答案里的跳转页面

            public String getId() {
                return id;
            }

            public String getGrade() {
                return grade;
            }

            public String getProblem() {
                return problem;
            }

            public String getAnswer() {
                return answer;
            }

            public String getJump() {
                return jump;
            }
        }
    }
}
