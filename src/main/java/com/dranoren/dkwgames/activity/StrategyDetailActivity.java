/*
 * Shows a strategy article inside a web view that WebViewHelper builds into ll_information. The
 * URL comes either from a base address plus the strategyId extra or from an http articleUrl extra.
 * The share icon opens a share dialog filled with the title extras, and the page can call
 * showImage through the JavaScript bridge named dkwsdk to open a picture viewer.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.GameBoxShareInfo;
import com.dranoren.dkwgames.listener.JsCallListener;
import com.dranoren.dkwgames.manage.AppOnOffManage;
import com.dranoren.dkwgames.net.httpUtils.RetrofitUtil;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.WebViewHelper;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.LookPictureWindow;
import com.dranoren.dkwgames.view.dialog.ShareBottomDialog;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StrategyDetailActivity extends BaseActivity implements JsCallListener {

    private final boolean isTest = AppOnOffManage.isHttpTest;
    /**
     * The host comes from the system property when it is set, otherwise from the test or live
     * default; for example, strategyId "12" gives host +
     * "/h5/index.php?m=index&a=strategyDetails&aid=12".
     */
    private final String strategyUrl = System.getProperty(RetrofitUtil.HOST_PROPERTY, isTest ? "http://test-server.example" : "https://server.example") + "/h5/index.php?m=index&a=strategyDetails&aid=";                   // 攻略网址

    private ImageView img_return;                                                                   // 返回图标
    private TextView tv_title;                                                                      // 标题
    private ImageView img_share;                                                                    // 分享图标
    private LinearLayout ll_information;                                                            // 滑动部分

    private String articleUrl;                                                                      // 最终分享链接
    private String strategyTitle;                                                                   // 攻略标题
    private String shorttitle;                                                                      // 短标题
    private WebViewHelper helper;
    private LoadingDialog loadingDialog;

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        img_share = findViewById(R.id.img_img);
        ll_information = findViewById(R.id.ll_information);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_detail;
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        img_share.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_title.setText("文章详情");
        String strategyId = getIntent().getStringExtra("strategyId");
        strategyTitle = getIntent().getStringExtra("strategyTitle");
        shorttitle = getIntent().getStringExtra("shorttitle");
        // articleUrl, which is the link that gets shared, is set only from strategyId. If both
        // extras are given, initWebView runs twice and the later helper loads tempUrl.
        if (!TextUtils.isEmpty(strategyId)) {
            articleUrl = strategyUrl + strategyId;
            initWebView(articleUrl);
        }
        String tempUrl = getIntent().getStringExtra("articleUrl");
        // The prefix check accepts both http and https links.
        if (!TextUtils.isEmpty(tempUrl) && tempUrl.startsWith("http")) {
            initWebView(tempUrl);
        }
        img_share.setVisibility(View.VISIBLE);
        img_share.setImageResource(R.drawable.share);
        // The share icon is hidden only when both the title and the short title are empty.
        if (TextUtils.isEmpty(strategyTitle) && TextUtils.isEmpty(shorttitle)) {
            img_share.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewClick(int id) {
        if (id == R.id.img_img) {
            HashMap<String, String> map = new HashMap<>();
            map.put("shareTitle", strategyTitle);
            // The description falls back to the full title when there is no short title.
            if (!TextUtils.isEmpty(shorttitle)) {
                map.put("shareDescription", shorttitle);
            } else {
                map.put("shareDescription", strategyTitle);
            }
            map.put("shareWebUrl", articleUrl);
            map.put("shareIcon", GameBoxShareInfo.getInstance().getApp_wx_share_img());
            new ShareBottomDialog.Builder(this, map).show();
        } else if (id == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void initWebView(String url) {
        // Each call builds a new helper, and the field keeps only the latest one, which is the one
        // onDestroy destroys.
        helper = new WebViewHelper(ll_information, this, this);
        helper.initWebView(url);
    }

    @Override
    public void addJavascriptInterface(WebView webview) {
        // Page scripts reach showImage as dkwsdk.showImage(url).
        webview.addJavascriptInterface(this, "dkwsdk");
    }

    @JavascriptInterface
    public void showImage(String url) {
        LogUtil.d("JS callback showImage success");
        if (!TextUtils.isEmpty(url)) {
            List<String> pictureUrls = new ArrayList<>();
            pictureUrls.add(url);
            // The viewer gets a one-item list holding only the tapped image.
            LookPictureWindow window = new LookPictureWindow(this, null, true);
            window.setPictureUrls(pictureUrls);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            // The web view is released after the base class has finished its own destroy.
            helper.destroyWebView();
        }
    }
}
