/*
 * Lists trade listings as summary rows: game, icon, title, spending total, price with its currency
 * flag, server and role, and status with its time. It uses the same field names as the detail in
 * TransactionOrderInfoBean, including shelvesId, but keeps only what a row shows. All fields are
 * read-only strings.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 交易商品列表 getShelvesList
 */
public class TransactionShelveListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shelvesId;//商品 id
        private String alias;//游戏别名
        private String gameName;//游戏名
        private String icon;//游戏图标
        private String title;//商品标题
        private String allAmount;//小号累计消费
        private String price;//售价
        /**
         * The two types read this flag differently. The detail type names "1" for yuan, while here
         * any value other than "0", unexpected ones included, counts as yuan.
         */
        private String moneyType;//"0" 咖币，其他为人民币
        private String server;//区服
        private String roleName;//角色名
        /**
         * The raw status code and its display text arrive side by side, so a row can show
         * statusName without mapping codes itself.
         */
        private String status;//交易状态
        private String statusName;//交易状态文字
        /**
         * This is seconds as text, so parse it and multiply by 1000 for millisecond date APIs.
         */
        private String statusTime;//状态时间（秒）

        public String getShelvesId() {
            return shelvesId;
        }

        public String getAlias() {
            return alias;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public String getPrice() {
            return price;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getServer() {
            return server;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStatusTime() {
            return statusTime;
        }
    }
}
