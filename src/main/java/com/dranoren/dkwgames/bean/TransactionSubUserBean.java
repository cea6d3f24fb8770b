/*
 * Lists the user's game sub-accounts grouped by game. Each group has the game's alias and name and
 * a list of sub-accounts with id, nickname, spending total and recycle value. Only a group's alias
 * and name have setters, so a group can be relabelled on the client. The sub-account list and its
 * entries have getters only.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 用户的游戏小号 getSubUser
 */
public class TransactionSubUserBean extends BaseBean {

    private List<DataBean> data;//按游戏分组

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String alias;//游戏别名
        private String gameName;//游戏名
        private List<SubBean> sub;//该游戏下的小号

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {
            private String sUserId;//小号 id
            private String nickName;//小号昵称
            /**
             * count and recycle are strings, so parse them before comparing or sorting. As text,
             * "9" sorts after "10".
             */
            private String count;//累计消费
            private String recycle;//回收可得的咖币

            public String getsUserId() {
                return sUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRecycle() {
                return recycle;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
