/*
 * Callback with no arguments, fired when the network connection state changes.
 */
package com.dranoren.dkwgames.callback;

/**
 * 网络连接状态变化回调
 */
public interface NetConnectCallback {

    void onNetStateChange();
}
