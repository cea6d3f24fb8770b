/*
 * Models the user's activity applications. data wraps a rows list with one row per application.
 * Each row holds the activity, game, account, server, role, a status code, the application time
 * and a review note.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 我的活动申请 getActivityApply
 */
public class MyApplyActivitysBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * rows has no initializer, so it stays null unless the response fills it. Check it before
         * iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String title;//活动名
            private String gameName;//游戏名
            private String account;//参与的账号
            private String serverId;//区服
            private String roleName;//角色名
            /**
             * status is a string code, so compare it with equals, e.g. "2".equals(row.getStatus())
             * for a failed review. A null or unknown value matches none of the four codes.
             */
            private String status;//申请状态："0" 审核中 "1" 待发放 "2" 审核失败 "3" 已发放
            private String create_time;//申请时间（展示用）
            private String remark;//审核说明

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getGameName() {
                return gameName;
            }

            public String getAccount() {
                return account;
            }

            public String getServerId() {
                return serverId;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
