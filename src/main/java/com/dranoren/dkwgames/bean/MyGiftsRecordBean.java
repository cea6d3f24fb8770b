/*
 * Models the gift codes the user has claimed. data wraps rows, and each row pairs a gift pack and
 * its redeemable code with the game it belongs to and the time it was claimed.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 我领取的礼包码 getCardRecord
 */
public class MyGiftsRecordBean extends BaseBean {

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
            private String cardid;//礼包 id
            private String cardname;//礼包名
            private String content;//礼包内容
            /**
             * This code is the gift code text of one row. It is separate from any result code
             * carried by the response itself, and it is the value a user would copy.
             */
            private String code;//礼包码
            private String alias;//游戏别名
            private String name;//游戏名
            private String icon;//游戏图标
            /**
             * time is kept exactly as sent. Check its format before trying to parse it.
             */
            private String time;//领取时间

            public String getCardid() {
                return cardid;
            }

            public String getCardname() {
                return cardname;
            }

            public String getContent() {
                return content;
            }

            public String getCode() {
                return code;
            }

            public String getAlias() {
                return alias;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
