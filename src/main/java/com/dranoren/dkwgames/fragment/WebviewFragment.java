/*
 * Hosts a web page inside a layout container, loading the URL from the request_url argument
 * through a WebView helper. The helper's web view is destroyed when the fragment's view goes away.
 */
package com.dranoren.dkwgames.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.BaseActivity;
import com.dranoren.dkwgames.utils.WebViewHelper;

/**
 * 网页子页：加载参数 request_url 的 H5 页面（首页导航里 type 为 webPage 的标签）
 */
public class WebviewFragment extends BaseFragment {

    private LinearLayout ll_web;
    private WebViewHelper helper;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initView() {
        ll_web = rootView.findViewById(R.id.ll_web);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        String requestUrl = bundle == null ? null : bundle.getString("request_url");
        // With no arguments or an empty URL no helper is created, so the container stays empty and
        // onDestroyView has nothing to release.
        if (!TextUtils.isEmpty(requestUrl)) {
            // 本页不向 H5 注册 JS 接口
            helper = new WebViewHelper(ll_web, (BaseActivity) mActivity, null);
            helper.initWebView(requestUrl);
        }
    }

    @Override
    public void initViewListener() {
    }

    @Override
    public void setViewClick(int viewId) {
    }

    @Override
    public void onDestroyView() {
        if (helper != null) {
            helper.destroyWebView();
            // The helper is cleared so that a later onDestroyView does not destroy the same web
            // view twice.
            helper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }
}
