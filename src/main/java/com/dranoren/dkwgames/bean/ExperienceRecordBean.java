/*
 * Holds a list of a user's experience or task record entries. getList() returns the rows, and each
 * row is a flat set of text fields exposed through getters only. The list is null until it has
 * been filled, so callers should check it before iterating.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 体验记录 communityTaskRecord / 游戏经验记录 communityExRecord
 */
public class ExperienceRecordBean extends BaseBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String pic;
        private String cont;
        /**
         * The experience amount is text, so callers parse it before doing any arithmetic with it.
         */
        private String expe;
        /**
         * create_time and create_date are separate text fields, and this class does not derive one
         * from the other.
         */
        private String create_time;
        private String create_date;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getCont() {
            return cont;
        }

        public String getExpe() {
            return expe;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}
