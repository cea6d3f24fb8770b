/*
 * Lazily created singleton holding the customer service phone and WeChat contact as they are set
 * at runtime.
 */
package com.dranoren.dkwgames.info;

/**
 * 客服联系方式（来自运行时配置）
 */
public class CustomerServiceInfo {

    private static CustomerServiceInfo customerServiceInfo;

    private String contactCustomerService;//联系电话
    private String wxCustomerService;//联系微信

    private CustomerServiceInfo() {
    }

    /**
     * Created on the first call and returned by every later call; the null check is not
     * synchronized.
     */
    public static CustomerServiceInfo getInstance() {
        if (customerServiceInfo == null) {
            customerServiceInfo = new CustomerServiceInfo();
        }
        return customerServiceInfo;
    }

    public void setContactCustomerService(String contactCustomerService) {
        this.contactCustomerService = contactCustomerService;
    }

    public void setWxCustomerService(String wxCustomerService) {
        this.wxCustomerService = wxCustomerService;
    }
}
