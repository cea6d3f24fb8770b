/*
 * Holds the card owner's avatar, nickname and the expiry of each card kind under user, not data.
 * All fields are strings with getters only.
 */
package com.dranoren.dkwgames.bean;

/**
 * 省钱卡用户信息 welfareCardUser
 */
public class WelfareCardUserBean extends BaseBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String face;//头像
        private String nickname;//昵称
        /**
         * Check for "0" before treating the value as a time, or it is read as the 1970 epoch
         * start.
         */
        private String cardExpire1;//超值卡到期时间（秒），"0" 为从未购买
        private String cardExpire2;//周/月卡到期时间（秒），"0" 为从未购买

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCardExpire1() {
            return cardExpire1;
        }

        public String getCardExpire2() {
            return cardExpire2;
        }
    }
}
