/*
 * Holds the detail of one trade listing: seller and sub-account identity, game, title and
 * description, role and server, price with its currency flag, status, release time and pictures.
 * Every field is a string or a list of strings with a getter only, so numeric fields such as price
 * and release time must be parsed before use. getData returns null if no data object was set.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 交易商品信息 getShelvesInfo
 */
public class TransactionOrderInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shelvesId;//商品 id
        /**
         * The getter keeps the lowercase m and is named getmUserId. The sNickName getter follows
         * the same pattern as getsNickName.
         */
        private String mUserId;//卖家的用户 id
        private String sNickName;//小号昵称
        private String alias;//游戏别名
        private String gameName;//游戏名
        private String title;//商品标题
        private String desc;//商品描述
        private String server;//区服
        private String roleName;//角色名
        private String roleId;//角色 id，可为空
        private String pwdTwo;//二级密码，只有卖家与买家能看到
        private String price;//售价
        /**
         * The currency changes how price is read. For example, price "30" with moneyType "1" is 30
         * yuan, and with "0" it is 30 咖币.
         */
        private String moneyType;//"0" 咖币，"1" 人民币
        private String allAmount;//小号累计消费（元）
        /**
         * Status is a string code, so comparisons use equals with "2", "4" or "5". statusName
         * supplies the display text for the same state.
         */
        private String status;//"2" 出售中，"4" 已售出，"5" 已撤销
        private String statusName;//交易状态文字
        /**
         * This is seconds as text. Parse it to a long and multiply by 1000 before passing it to
         * millisecond-based date code.
         */
        private String releaseTime;//上架时间（秒）
        private List<String> pictures;//游戏截图

        public String getShelvesId() {
            return shelvesId;
        }

        public String getmUserId() {
            return mUserId;
        }

        public String getsNickName() {
            return sNickName;
        }

        public String getAlias() {
            return alias;
        }

        public String getGameName() {
            return gameName;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getServer() {
            return server;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getPwdTwo() {
            return pwdTwo;
        }

        public String getPrice() {
            return price;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public List<String> getPictures() {
            return pictures;
        }
    }
}
