/*
 * Response to the SMS-code request. The send result is a text flag nested in data, so compare it
 * as a string, not as a number.
 */
package com.dranoren.dkwgames.bean;

/**
 * 获取短信验证码 getSmsCode：code 20 为已发送，data.veriMsg 为 "1" 时发送成功
 */
public class LoginVerificationCodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String veriMsg;//"1" 发送成功

        public String getVeriMsg() {
            return veriMsg;
        }
    }
}
