package com.umeng.umverify.listener;

/**
 * Stand-in (see UMVerifyHelper): the answer to a token request, as JSON of UMTokenRet.
 */
public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
