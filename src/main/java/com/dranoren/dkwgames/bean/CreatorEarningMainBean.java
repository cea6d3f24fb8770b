/*
 * Returns four earnings figures, a total and a yesterday value for both coins and points, all as
 * strings.
 */
package com.dranoren.dkwgames.bean;

/**
 * 创作者收益主页 getCommunityCreatorEarnings：data 为累计与昨日收益
 */
public class CreatorEarningMainBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These are strings, so a sum or comparison needs a parse first; compared as text, "9"
         * would rank above "10".
         */
        private String total_coin;//累计咖币收益
        private String total_point;//累计积分收益
        private String yesterday_coin;//昨日咖币收益
        private String yesterday_point;//昨日积分收益

        public String getTotal_coin() {
            return total_coin;
        }

        public String getTotal_point() {
            return total_point;
        }

        public String getYesterday_coin() {
            return yesterday_coin;
        }

        public String getYesterday_point() {
            return yesterday_point;
        }
    }
}
