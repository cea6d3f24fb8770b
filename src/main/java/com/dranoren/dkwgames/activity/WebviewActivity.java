/*
 * Loads the URL from the request_url intent extra into a web view placed inside the ll_web
 * container, and shows the page_title extra as the title. The return icon finishes the page. The
 * WebViewHelper exists only when a URL was passed, so helper can stay null, and onDestroy checks
 * it before destroying the web view.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.WebViewHelper;

/**
 * 通用 H5 页面：标题 page_title，加载 request_url（活动、说明、协议、支付页面）
 */
public class WebviewActivity extends BaseActivity {

    private ImageView img_return;                                                                   // 返回图标
    private TextView tv_title;                                                                      // 标题
    private LinearLayout ll_web;                                                                    // WebView 容器

    private WebViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        ll_web = findViewById(R.id.ll_web);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing title extra yields null, which TextView shows as empty text.
        tv_title.setText(getIntent().getStringExtra("page_title"));
        String requestUrl = getIntent().getStringExtra("request_url");
        // An empty or missing URL builds no helper and leaves the container empty.
        if (!TextUtils.isEmpty(requestUrl)) {
            // 本页不向 H5 注册 JS 接口
            helper = new WebViewHelper(ll_web, this, null);
            helper.initWebView(requestUrl);
        }
    }

    @Override
    public void setViewClick(int id) {
        if (id == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.destroyWebView();
        }
    }
}
