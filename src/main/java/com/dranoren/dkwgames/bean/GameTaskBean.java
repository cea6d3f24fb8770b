/*
 * Lists trial tasks for games. Each ListBean carries the task id and game alias used for actions,
 * display text for the requirement, condition and reward, and a status code. stock and surplus are
 * text counts; for example, stock "50" with surplus "12" means 38 rewards are claimed.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 试玩任务 getGameTask：status 0 可领任务 1 进行中 2 已领完 3 可领奖励 4 已领奖励 5 未开始
 */
public class GameTaskBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String taskId;//任务 id
        private String gameAlias;//游戏别名
        private String title;//任务名
        private String icon;//游戏图标
        /**
         * The status is text, so compare it as a string; for example, "3".equals(getStatus())
         * marks a claimable reward.
         */
        private String status;//任务状态
        private String stock;//奖励总数
        private String surplus;//剩余奖励数
        private String endDate;//截止日期
        private String requireText;//任务要求
        private String needText;//完成条件
        private String giftText;//奖励内容

        public String getTaskId() {
            return taskId;
        }

        public String getGameAlias() {
            return gameAlias;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getStatus() {
            return status;
        }

        public String getStock() {
            return stock;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getRequireText() {
            return requireText;
        }

        public String getNeedText() {
            return needText;
        }

        public String getGiftText() {
            return giftText;
        }
    }
}
