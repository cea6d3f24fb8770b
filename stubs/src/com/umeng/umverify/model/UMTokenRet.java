/*
 * Gson reads and writes the three fields under their field names.
 */
package com.umeng.umverify.model;

import com.google.gson.Gson;

/**
 * Stand-in (see UMVerifyHelper): a token answer with its code, message and token.
 */
public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public UMTokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static UMTokenRet fromJson(String json) {
        return new Gson().fromJson(json, UMTokenRet.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
