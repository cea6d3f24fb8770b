/*
 * Reports what a draw would cost before it is made: the runes needed, the runes held, the
 * shortfall and the rune kind, all as strings.
 */
package com.dranoren.dkwgames.bean;

/**
 * 抽奖前检查 blindBoxDrawCheck：differ 大于 0 表示符石不足
 */
public class BlindBoxDrawCheckBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rune;//本次抽奖所需符石
        private String currency;//当前持有符石
        /**
         * Held as a string, so the greater-than-zero test needs a numeric parse first.
         */
        private String differ;//还差的符石
        private String runeText;//金符石 / 银符石

        public String getRune() {
            return rune;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDiffer() {
            return differ;
        }

        public String getRuneText() {
            return runeText;
        }
    }
}
