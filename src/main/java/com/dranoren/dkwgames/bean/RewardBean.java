/*
 * Holds the sign-in reward reply: a nested data object with this month's sign-in day count and a
 * verse string. Both are read through getters only.
 */
package com.dranoren.dkwgames.bean;

/**
 * 签到奖励 getCommunityReward
 */
public class RewardBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int days;//本月累计签到天数
        private String verse;

        public int getDays() {
            return days;
        }

        public String getVerse() {
            return verse;
        }
    }
}
