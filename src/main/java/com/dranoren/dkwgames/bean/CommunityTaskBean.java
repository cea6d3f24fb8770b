/*
 * Declares three row shapes for the community task page: active-point tasks with a string state,
 * community tasks with an int state, and sign-in dates. The outer class holds no field of any of
 * them.
 */
package com.dranoren.dkwgames.bean;

/**
 * 社区任务信息 getCommunityTask
 */
public class CommunityTaskBean extends BaseBean {

    public static class ActiveTask {

        private String num;
        private String rname;
        private int active;
        private String state;//"0" 未完成，"1" 可领取，"2" 已领取

        public String getNum() {
            return num;
        }

        public String getRname() {
            return rname;
        }

        public int getActive() {
            return active;
        }

        public String getState() {
            return state;
        }
    }

    public static class CommunityTask {

        private String name;
        /**
         * This is an int, while ActiveTask.state is a string, so the two are checked differently:
         * 2 here versus "2" there.
         */
        private int state;//2 为已完成

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }
    }

    public static class Date {

        private String date;//签到日期

        public String getDate() {
            return date;
        }
    }
}
