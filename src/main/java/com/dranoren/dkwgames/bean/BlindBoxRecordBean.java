/*
 * Lists rune history entries, each with a title, a signed amount, the rune kind and a time.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 符石记录 runeRecord：抽奖消耗或兑换获得的符石
 */
public class BlindBoxRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String num;//带正负号的符石数，如 "+10"、"-5"
        private String rune_text;
        /**
         * This is in seconds, not milliseconds, so multiply by 1000 before building a
         * java.util.Date; for example, 60 becomes 60000.
         */
        private String time;//秒级时间戳

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getRune_text() {
            return rune_text;
        }

        public String getTime() {
            return time;
        }
    }
}
