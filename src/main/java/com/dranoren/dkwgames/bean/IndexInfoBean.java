/*
 * Carries four int flags for the home entry badges. A missing flag reads 0, so its badge stays
 * hidden rather than causing a failure.
 */
package com.dranoren.dkwgames.bean;

/**
 * 首页入口的红点 indexInfo：各项为 1 时显示
 */
public class IndexInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int plfActivity;//平台活动
        private int newDiscountGame;//新折扣游戏
        private int newGame;//新游
        private int welfareCard;//福利卡

        public int getPlfActivity() {
            return plfActivity;
        }

        public int getNewDiscountGame() {
            return newDiscountGame;
        }

        public int getNewGame() {
            return newGame;
        }

        public int getWelfareCard() {
            return welfareCard;
        }
    }
}
