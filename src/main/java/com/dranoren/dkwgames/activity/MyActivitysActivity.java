/*
 * Hosts one fragment, taken from FragmentFactory with type ACTIVITY, inside fl_my_activitys, under
 * a fixed title with a back button.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.FragmentFactory;

/**
 * 我的活动（"我的"页进入）：选平台活动提交申请，下方为我的全部申请
 */
public class MyActivitysActivity extends BaseActivity {

    private TextView tv_title;
    private ImageView img_return;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_activitys;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        img_return = findViewById(R.id.img_return);
    }

    @Override
    public void initData() {
        tv_title.setText(R.string.my_activitys_title);
        Fragment fragment = FragmentFactory.getFragemnt(FragmentFactory.Type.ACTIVITY);
        // replace, rather than add, keeps exactly one fragment in the container each time initData
        // runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_activitys, fragment).commit();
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
