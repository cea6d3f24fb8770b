/*
 * Lists the user's card purchases, each with card name, kind, icon, renewal flag, and purchase and
 * expiry times in seconds. The same type serves both record replies.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 省钱卡购买记录 welfareRecords / welfareCardRecord
 */
public class WelfareCardRecordBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String c_type;//卡名
        private String c_mode;//"0" 超值卡，其他为周/月卡
        private String img;//卡图标
        /**
         * A string flag, so only an equals check with "1" marks a renewal.
         */
        private String is_renew;//"1" 续费
        private String buy_time;//购买时间（秒）
        /**
         * Both times are in seconds, so overtime minus buy_time gives the span. For example, a
         * difference of 604800 is seven days.
         */
        private String overtime;//到期时间（秒）

        public String getC_type() {
            return c_type;
        }

        public String getC_mode() {
            return c_mode;
        }

        public String getImg() {
            return img;
        }

        public String getIs_renew() {
            return is_renew;
        }

        public String getBuy_time() {
            return buy_time;
        }

        public String getOvertime() {
            return overtime;
        }
    }
}
