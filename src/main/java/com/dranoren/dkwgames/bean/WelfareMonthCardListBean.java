/*
 * Carries two card offers, a week card and a month card, each in its own nested bean with the same
 * six string fields and plain accessors. The outer object only holds references to the two beans.
 * Either one stays null if never set, so callers must check it before reading its fields. Prices
 * and day counts are kept as strings, so any arithmetic needs parsing first.
 */
package com.dranoren.dkwgames.bean;

public class WelfareMonthCardListBean extends BaseBean {
    /**
     * The two cards have separate types even though their fields match, so one cannot be assigned
     * to the other's field.
     */
    private WeekCardBean weekCard;
    private MonthCardBean monthCard;

    public WeekCardBean getWeekCard() {
        return weekCard;
    }

    public void setWeekCard(WeekCardBean weekCard) {
        this.weekCard = weekCard;
    }

    public MonthCardBean getMonthCard() {
        return monthCard;
    }

    public void setMonthCard(MonthCardBean monthCard) {
        this.monthCard = monthCard;
    }

    /**
     * Static nested with no link to the outer bean; its fields are declared after the accessors,
     * which Java allows.
     */
    public static class WeekCardBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardDay() {
            return cardDay;
        }

        public void setCardDay(String cardDay) {
            this.cardDay = cardDay;
        }

        /**
         * originalPrice and price are separate strings, and nothing here compares them or checks
         * that either is numeric.
         */
        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String cardName;
        private String cardDay;
        private String originalPrice;
        private String isFirst;
        private String price;
    }

    /**
     * Same field set and accessors as WeekCardBean; a change made to one type's fields does not
     * carry over to the other.
     */
    public static class MonthCardBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardDay() {
            return cardDay;
        }

        public void setCardDay(String cardDay) {
            this.cardDay = cardDay;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String cardName;
        private String cardDay;
        private String originalPrice;
        private String isFirst;
        private String price;
    }
}
