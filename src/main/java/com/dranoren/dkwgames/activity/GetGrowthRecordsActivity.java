/*
 * Displays one growth-value message passed in from the message list: initData reads the message
 * from the intent and copies its title, body and creation time into three text views. Nothing is
 * requested from the network, so the loading callbacks do nothing.
 */
package com.dranoren.dkwgames.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.NewsListBean;

/**
 * 成长值发放记录：消息中心里 status 为 "0" 的消息，显示它的标题、内容与时间。
 * 参数：Bundle "newInfo"，其中 "newInfo" 为该条消息
 */
public class GetGrowthRecordsActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_title;
    private TextView tv_news_title;
    private TextView tv_news_content;
    private TextView tv_news_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_growth_records;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_news_title = findViewById(R.id.tv_news_title);
        tv_news_content = findViewById(R.id.tv_news_content);
        tv_news_time = findViewById(R.id.tv_news_time);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_title.setText("成长值记录");
        Bundle bundle = getIntent().getBundleExtra("newInfo");
        // A missing bundle, or a bundle without the message, leaves only the page title set and
        // the three message fields as the layout defines them.
        if (bundle == null) {
            return;
        }
        // The sender must have stored exactly this nested RowsBean type; any other serializable
        // under the key throws ClassCastException.
        NewsListBean.DataBean.RowsBean newInfo = (NewsListBean.DataBean.RowsBean) bundle.getSerializable("newInfo");
        if (newInfo != null) {
            tv_news_title.setText(newInfo.getMsg_title());
            tv_news_content.setText(newInfo.getMsg_info());
            tv_news_time.setText(newInfo.getCreate_time());
        }
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }
}
