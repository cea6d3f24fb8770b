/*
 * Lists a user's sub-account recycle records, one entry per recycled sub-account, with its game,
 * spending total, redeem price and two times. All values are strings with getters only.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 小号回收记录 recoveryRecord
 */
public class TransactionRecycleRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String recycleId;//回收记录 id
        private String sUserId;//小号 id
        private String sNickName;//小号昵称
        private String gameName;//游戏名
        private String icon;//游戏图标
        /**
         * Spending and redeem price are both strings, so parse them before any comparison or sum.
         * For example, "9" sorts after "10" as text.
         */
        private String count;//小号累计消费（元）
        private String recycle;//赎回价格（平台币）
        /**
         * Both times are seconds. Compare them with the current time in seconds, not with
         * System.currentTimeMillis() directly, or the redeem deadline is off by a factor of 1000.
         */
        private String recycleTime;//回收时间（秒）
        private String endTime;//可赎回的截止时间（秒）

        public String getRecycleId() {
            return recycleId;
        }

        public String getsUserId() {
            return sUserId;
        }

        public String getsNickName() {
            return sNickName;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public String getCount() {
            return count;
        }

        public String getRecycle() {
            return recycle;
        }

        public String getRecycleTime() {
            return recycleTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
