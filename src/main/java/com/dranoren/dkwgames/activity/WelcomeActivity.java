/*
 * Offers password login, code registration or skipping to the main screen, and finishes itself
 * when any LoginEvent arrives on the RxBus. It registers with the bus in initData and unregisters
 * in onDestroy. The login and register buttons open their screens without finishing, so this page
 * stays in the back stack until the event or the skip button closes it.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * 重新登录入口（修改密码、解绑手机后）：登录、注册或跳过进入主页；登录成功后关闭
 */
public class WelcomeActivity extends BaseActivity {
    private Button btn_login, btn_reg;
    private LinearLayout ll_skip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        btn_login = findViewById(R.id.btn_login);
        btn_reg = findViewById(R.id.btn_reg);
        ll_skip = findViewById(R.id.ll_skip);
    }

    @Override
    public void initListener() {
        btn_login.setOnClickListener(this);
        btn_reg.setOnClickListener(this);
        ll_skip.setOnClickListener(this);
    }

    @Override
    public void initData() {
        RxBus.get().register(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            //密码登录
            case R.id.btn_login:
                LoginActivity.gotoLoginActivity(this);
                break;
            //验证码注册并登录
            case R.id.btn_reg:
                startActivity(new Intent(this, CodeLoginActivity.class));
                break;
            //跳过，不登录进入主页
            case R.id.ll_skip:
                // Skipping finishes this page after starting the main screen, so pressing back
                // does not return here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void loginEvent(LoginEvent event) {
        // The event's content is not read; any posted LoginEvent closes the page.
        finish();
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
        RxBus.get().unregister(this);
    }
}
