/*
 * Wraps the result of withdrawing a listing.
 */
package com.dranoren.dkwgames.bean;

/**
 * 撤销上架 revocationShelves
 */
public class CancelTransactionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Because amount is an int, an absent value also reads as 0.
         */
        private int amount;//撤销后的咖币余额，0 为未变

        public int getAmount() {
            return amount;
        }
    }
}
