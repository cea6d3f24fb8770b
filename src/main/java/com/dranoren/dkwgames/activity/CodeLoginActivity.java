/*
 * Signs a user up and logs them in with a phone number, an SMS code and a new password, plus an
 * optional invite code, and offers a switch to password login. RegistPresenter makes the requests
 * and reports back through verificationCodeResult and loginResult. A successful result, either
 * here or from the password screen, ends in loginFinish. loginFinish opens the main page when this
 * screen came from the guide, returns RESULT_OK and closes.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.dranoren.dkwgames.mvp.presenter.RegistPresenter;
import com.dranoren.dkwgames.mvp.view.LoginActivityView;
import com.dranoren.dkwgames.utils.CodeCountDown;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;

/**
 * 验证码登录：手机号收取短信验证码，设置密码注册后自动登录；已有账号走密码登录。
 * jump_page_flag 为 1（引导页）时登录后进入主页
 */
public class CodeLoginActivity extends BaseActivity implements LoginActivityView.Regist {
    private ImageView img_return;
    private TextView tv_title, tv_text, tv_bottom;
    private EditText et_phone, et_code, et_password, et_invite_code;
    private Button btn_get_code, btn_login;
    private CheckBox cb_read;

    private RegistPresenter registPresenter;
    private CodeCountDown countDown;
    //从那个页面进入，1 为引导页
    private int fromPageType;

    /**
     * 已有账号时去密码登录，登录成功同样完成本页
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The launcher is registered as a field initializer so it exists before the activity
        // starts, as the Activity Result API requires. Only RESULT_OK from the password screen
        // closes this page.
        if (result.getResultCode() == RESULT_OK) {
            loginFinish();
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_text = findViewById(R.id.tv_text);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        btn_get_code = findViewById(R.id.btn_get_code);
        countDown = new CodeCountDown(btn_get_code);
        et_password = findViewById(R.id.et_password);
        et_invite_code = findViewById(R.id.et_invite_code);
        btn_login = findViewById(R.id.btn_login);
        cb_read = findViewById(R.id.cb_read);
        tv_bottom = findViewById(R.id.tv_bottom);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void initData() {
        registPresenter = new RegistPresenter();
        registPresenter.attachView(this);
        // Defaults to 0 when the extra is absent. loginFinish compares this value against
        // DkwConstants.FROM_GUIDE.
        fromPageType = getIntent().getIntExtra("jump_page_flag", 0);
        tv_title.setText("验证码登录");
        tv_text.setText("密码登录");
        tv_text.setVisibility(View.VISIBLE);
        // 《用户协议》为第 7~12 个字，《隐私政策》为第 14~19 个字
        tv_bottom.setText(MyUtils.getAgreementClickableSpan(this, tv_bottom,
                "我已阅读并同意《用户协议》和《隐私政策》", 7, 13, 14, 20));
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            //密码登录
            case R.id.tv_text:
                // The password screen is started through the launcher instead of startActivity, so
                // its result can close this page too.
                loginLauncher.launch(new Intent(this, LoginActivity.class));
                break;
            //获取验证码
            case R.id.btn_get_code:
                String phone = et_phone.getText().toString().trim();
                if (phone.length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                } else {
                    countDown.start();
                    // The countdown runs before the request, and verificationCodeResult stops it
                    // when the bean comes back null.
                    registPresenter.getVerificationCode(phone);
                }
                break;
            //注册并登录
            case R.id.btn_login:
                String callNum = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Unlike the other fields, the password is not trimmed, so leading and trailing
                // spaces stay part of it.
                String password = et_password.getText().toString();
                // The checks run in a fixed order and stop at the first problem: the agreement
                // box, then an 11-character phone, then a non-empty code, then a non-empty
                // password.
                if (!cb_read.isChecked()) {
                    ToastUtil.showToast(this, "请先阅读并同意《用户协议》和《隐私政策》");
                } else if (callNum.length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "验证码不可为空，请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, "请设置密码");
                } else {
                    // The invite code is trimmed and may be empty; it is the only field that is
                    // not validated.
                    registPresenter.userRegist(callNum, password, code, et_invite_code.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }



    /**
     * 登录完成：引导页进入的跳转主页，返回 RESULT_OK 并关闭
     */
    private void loginFinish() {
        // MainActivity is started before finish(), so a user who came from the guide lands on the
        // main page once this page closes.
        if (fromPageType == DkwConstants.FROM_GUIDE) {
            startActivity(new Intent(this, MainActivity.class));
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void verificationCodeResult(LoginVerificationCodeBean bean) {
        //发送失败，立即可重新获取
        if (bean == null) {
            countDown.stop();
        }
    }

    @Override
    public void loginResult(boolean success) {
        if (success) {
            // LoginEvent is posted on RxBus before the page closes, so subscribers can react to
            // the new login. A false result leaves the page open.
            RxBus.get().post(new LoginEvent());
            loginFinish();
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
        countDown.stop();
        registPresenter.detachView();
        super.onDestroy();
    }
}
