/*
 * Puts an X5 WebView into a given LinearLayout and loads a URL. initWebView creates and configures
 * the view, keeps only http(s) navigation inside the page, and hides the activity's loading
 * indicator when a page finishes. It registers the JS interface when a listener exists, then shows
 * loading and loads the URL. destroyWebView removes and destroys that view; it does nothing until
 * initWebView has run.
 */
package com.dranoren.dkwgames.utils;

import android.widget.LinearLayout;

import com.dranoren.dkwgames.activity.BaseActivity;
import com.dranoren.dkwgames.listener.JsCallListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 在给定容器里创建 X5 WebView 并加载网址，加载期间由页面显示 loading
 */
public class WebViewHelper {

    private final LinearLayout container;                                                           // 放 WebView 的容器
    private final BaseActivity activity;
    private final JsCallListener jsCallListener;                                                    // 为空则不注册 JS 接口
    /**
     * This is set by initWebView and cleared by destroyWebView; the null check in destroy depends
     * on it.
     */
    private WebView webView;

    public WebViewHelper(LinearLayout container, BaseActivity activity, JsCallListener jsCallListener) {
        this.container = container;
        this.activity = activity;
        this.jsCallListener = jsCallListener;
    }

    public void initWebView(String url) {
        webView = new WebView(activity);
        container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) 留在本页打开；其它协议（支付宝、微信等应用跳转）不打开，页面内不能完成支付
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                LogUtil.d("WebView ignored url: " + url);
                // Returning true cancels the navigation, so non-http schemes are only logged.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This fires for each finished page, including redirects and later in-page
                // navigations, so it always ends the loading shown before loadUrl.
                activity.dimissLoading();
            }
        });
        if (jsCallListener != null) {
            jsCallListener.addJavascriptInterface(webView);
        }
        // Loading is shown before loadUrl so that onPageFinished always has something to dismiss.
        activity.showLoading();
        webView.loadUrl(url);
    }

    public void destroyWebView() {
        if (webView != null) {
            // The view is detached from the container before it is destroyed.
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
