package com.dranoren.dkwgames.listener;

import com.tencent.smtt.sdk.WebView;

/**
 * H5 页面的 JS 接口：WebView 创建后由页面注册自己的 JS 对象
 */
public interface JsCallListener {

    void addJavascriptInterface(WebView webview);
}
