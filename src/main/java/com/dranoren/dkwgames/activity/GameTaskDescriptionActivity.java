/*
 * Shows a fixed page of the trial-play task rules: it sets the title and closes on the back arrow.
 * Nothing is requested, so both loading callbacks are left empty.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;

/**
 * 试玩任务规则说明
 */
public class GameTaskDescriptionActivity extends BaseActivity {

    private ImageView img_return;
    private TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_task_description;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    public void initData() {
        // The rule text itself comes from the layout; only the title is set in code.
        tv_title.setText("试玩规则");
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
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
