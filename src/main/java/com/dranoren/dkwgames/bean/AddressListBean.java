package com.dranoren.dkwgames.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表 getAddress：code 16 为成功，isDefault 为 "1" 的是默认地址
 */
public class AddressListBean extends BaseBean {

    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }

    /**
     * Passed to the goods detail screen as an intent extra, hence Serializable.
     */
    public static class AddressBean implements Serializable {
        private String id;
        private String consignee;//收货人
        private String tel;//收货电话
        private String address;//收货地址
        private String isDefault;//"1" 默认地址

        public String getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
