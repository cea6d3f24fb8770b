/*
 * Second step of account removal: it shows the bound phone number masked, requests a verification
 * code for it, and submits the code to remove the account. Clicks go through setViewClick to
 * RemoveAccountPresenter, which reports back through getCodeResult and removeResult. On successful
 * removal the local login state is cleared, a LogoutEvent is posted on RxBus and the screen
 * closes. The presenter is attached in initData and detached in onDestroy.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.event.LogoutEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.RemoveAccountPresenter;
import com.dranoren.dkwgames.mvp.view.RemoveAccountView;
import com.dranoren.dkwgames.utils.CodeCountDown;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.hwangjr.rxbus.RxBus;

/**
 * 注销账号第二步：向绑定的手机发送验证码，验证后注销账号并退出登录
 */
public class RemoveAccount02Activity extends BaseActivity implements RemoveAccountView {
    
    private ImageView imgReturn;
    private TextView tvTitle;
    private TextView tvCallNum;
    private EditText etCode;
    private Button btnGetCode;
    private Button btnRemove;

    private RemoveAccountPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Countdown shown on the get-code button; it starts only after a send is confirmed as
     * successful.
     */
    private CodeCountDown countDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remove_account_02;
    }

    @Override
    public void initView() {
        imgReturn = findViewById(R.id.img_return);
        tvTitle = findViewById(R.id.tv_title);
        tvCallNum = findViewById(R.id.tv_call_num);
        etCode = findViewById(R.id.et_code);
        btnGetCode = findViewById(R.id.btn_get_code);
        // The countdown wraps the get-code button, so it is created right after that button is
        // found.
        countDown = new CodeCountDown(btnGetCode);
        btnRemove = findViewById(R.id.btn_remove);
    }

    @Override
    public void initData() {
        tvTitle.setText("注销账号");
        presenter = new RemoveAccountPresenter();
        presenter.attachView(this);

        String callNum = UserLoginInfo.getInstance().getCallNum();
        // Without a bound number only a notice is shown; each button checks the number again on
        // click.
        if (TextUtils.isEmpty(callNum)) {
            tvCallNum.setText("当前账号未绑定手机号，无法接收验证码");
        } else {
            tvCallNum.setText("验证码将发送到绑定的手机：" + StringUtils.getHidePhoneStr(callNum));
        }
    }

    @Override
    public void initListener() {
        imgReturn.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        btnRemove.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int id) {
        // The number is read from UserLoginInfo on every click rather than kept from initData.
        String callNum = UserLoginInfo.getInstance().getCallNum();
        switch (id) {
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(callNum)) {
                    ToastUtil.showToast("当前账号未绑定手机号");
                    return;
                }
                presenter.getVerificationCode(callNum);
                break;
            case R.id.btn_remove:
                // The input is trimmed, so a code made only of spaces counts as empty.
                String code = String.valueOf(etCode.getText()).trim();
                if (TextUtils.isEmpty(callNum)) {
                    ToastUtil.showToast("当前账号未绑定手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // The loading dialog is shown before the removal request is sent.
                showLoading();
                presenter.removeAccount(callNum, code);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeResult(boolean success) {
        if (success) {
            ToastUtil.showToast("验证码已发送");
            // The countdown starts only once the send is reported as successful.
            countDown.start();
        } else {
            // On failure the countdown is stopped instead of started.
            countDown.stop();
        }
    }

    @Override
    public void removeResult(boolean success) {
        // Only success is handled here; a failed removal leaves the screen as it is.
        if (success) {
            // 注销成功：退出登录
            ToastUtil.showToast("注销账号成功");
            // Login state is cleared before LogoutEvent is posted, and the screen closes last.
            UserLoginInfo.getInstance().clearState();
            RxBus.get().post(new LogoutEvent());
            finish();
        }
    }



    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDown is always set in initView, so it can be stopped here without a null check.
        countDown.stop();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
