/*
 * Holds gift-pack data in rows whose meaning depends on the request: a per-game summary, or the
 * individual packs of one game. All row fields are text, so counts need parsing before arithmetic.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 各游戏可领的礼包数 getPlatformGift
 */
public class GameGiftNumBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 不带 alias 时每行一个游戏；带 alias 时每行是该游戏的一个礼包
         */
        public static class RowsBean {
            private String cradCount;//剩余可领的礼包数
            private String cardid;//礼包 id
            private String cardname;//礼包名
            private String content;//礼包内容
            /**
             * Compare total with the remaining count; for example, total "10" with "3" left means
             * 7 packs have been taken.
             */
            private String total;//礼包总数
            /**
             * Compare with "1".equals(...) so that a missing value counts as not claimed.
             */
            private String is_get;//"1" 已领取
            private String code;//已领到的礼包码

            public String getCradCount() {
                return cradCount;
            }

            public String getCardid() {
                return cardid;
            }

            public String getCardname() {
                return cardname;
            }

            public String getContent() {
                return content;
            }

            public String getTotal() {
                return total;
            }

            public String getIs_get() {
                return is_get;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
