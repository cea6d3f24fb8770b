/*
 * Describes activity tables. one_day_lis holds the tables, each with a header pair th and data
 * rows tr. Every pair has a first column aa and a second column a.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏活动信息：one_day_lis 为活动表格，th 为表头，tr 为各行；每格两列 aa（第一列）与 a（第二列）
 */
public class GameActivityInfoBean {

    private List<OneDayLisBean> one_day_lis;

    public List<OneDayLisBean> getOne_day_lis() {
        return one_day_lis;
    }

    public static class OneDayLisBean {

        private ThBean th;
        private List<TrBean> tr;

        public ThBean getTh() {
            return th;
        }

        public List<TrBean> getTr() {
            return tr;
        }

        /**
         * ThBean and TrBean have identical fields but are distinct types, so a header cannot be
         * passed where a row is expected.
         */
        public static class ThBean {

            private String a;
            private String aa;

            public String getA() {
                return a;
            }

            public String getAa() {
                return aa;
            }
        }

        public static class TrBean {

            private String a;
            private String aa;

            public String getA() {
                return a;
            }

            public String getAa() {
                return aa;
            }
        }
    }
}
