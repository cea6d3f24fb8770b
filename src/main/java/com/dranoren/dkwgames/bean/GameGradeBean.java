/*
 * Gives a game's rating summary: avg holds the mean score as text, and statistics lists one entry
 * per star level with its number of raters. To draw bars, parse and sum the counts; for example,
 * grade "5" with count 4 out of a total of 10 fills 40%.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 游戏评分 getGameGrade：平均分与各星级的评分人数
 */
public class GameGradeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AvgBean avg;
        private List<StatisticsBean> statistics;

        public AvgBean getAvg() {
            return avg;
        }

        public List<StatisticsBean> getStatistics() {
            return statistics;
        }

        public static class AvgBean {
            private String avg;//平均分，无人评分时为空

            public String getAvg() {
                return avg;
            }
        }

        public static class StatisticsBean {
            private String grade;//星级 "1"-"5"
            private String count;//评分人数

            public String getGrade() {
                return grade;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
