/*
 * Shows the invitation screen with a title and a return button that closes it, and on the first
 * visit tells the home page about it over RxBus.
 */
package com.dranoren.dkwgames.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.event.HomePageEvent;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.hwangjr.rxbus.RxBus;

public class InvitationActivity extends BaseActivity {

    private ImageView img_return;
    private LoadingDialog loadingDialog;        // loading界面
    private TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_title.setText("邀请有礼");

        // 首次访问邀请界面 通知主页
        if (SharedPerferenceModul.getFirstIndexInvite()) {
            // The flag is cleared before the event is posted, so HomePageEvent(true, false) goes
            // out only on the first visit that reads the flag as true.
            SharedPerferenceModul.setFirstIndexInvite(false);
            RxBus.get().post(new HomePageEvent(true, false));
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
        // The dialog is created on first use and reused afterwards; dimissLoading does nothing if
        // it was never created.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
