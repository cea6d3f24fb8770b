/*
 * Holds the result of phone registration. data carries the new user's id, plus a sign and an
 * access token for that account.
 */
package com.dranoren.dkwgames.bean;

/**
 * 手机号注册 gbRegist：新账号的用户id、自动登录签名与访问令牌
 */
public class RegistUserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;//用户id
        /**
         * sign and accessToken are login credentials. Keep them out of logs and toString output.
         */
        private String sign;//自动登录签名
        private String accessToken;//访问令牌

        public String getUserId() {
            return userId;
        }

        public String getSign() {
            return sign;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
