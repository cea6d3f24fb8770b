/*
 * Shows a static about page: it fills the title, the app name from resources and the version name
 * into text views, and closes when the back arrow is tapped. The click reaches setViewClick
 * through the onClick that BaseActivity forwards.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.MyAppUtils;

/**
 * 关于我们：应用名称与版本
 */
public class AboutUsActivity extends BaseActivity {
    private ImageView img_return;
    private TextView tv_title;
    private TextView tv_app_name;
    private TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_version = findViewById(R.id.tv_version);
    }

    @Override
    public void initData() {
        tv_title.setText("关于我们");
        tv_app_name.setText(getString(R.string.app_name));
        // The version name is read from MyAppUtils each time the page opens and gets the prefix
        // "版本 ", so a version name of 1.2 shows as 版本 1.2.
        tv_version.setText("版本 " + MyAppUtils.getAppVersionName());
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int id) {
        if (id == R.id.img_return) {
            finish();
        }
    }

    /**
     * This page starts no background work, so both loading hooks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }
}
