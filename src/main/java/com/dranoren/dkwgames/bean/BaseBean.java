/*
 * Holds the status code and message that every response bean in this package inherits by extending
 * this class.
 */
package com.dranoren.dkwgames.bean;

/**
 * 接口返回的公共部分：状态码与提示信息
 */
public class BaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
