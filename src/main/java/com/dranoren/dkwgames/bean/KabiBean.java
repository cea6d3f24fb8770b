/*
 * Lists pending coin rewards, each with a source description and a float amount.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 待领取的咖币 waitReceive
 */
public class KabiBean extends BaseBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String action;//来源说明
        /**
         * The amount is a float, so sums can drift; adding 0.1f ten times may not print exactly
         * 1.0.
         */
        private float num;//数量

        public String getAction() {
            return action;
        }

        public float getNum() {
            return num;
        }
    }
}
