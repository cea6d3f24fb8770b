/*
 * Lets a user sign in with an account and password, register with an SMS code, use one-tap phone
 * login through UmengVerifyHelper, or sign in with WeChat. Two presenters attach to the activity
 * in initData and answer through the view callbacks. loginResult(true) is the exit point: it posts
 * a LoginEvent on RxBus, sets RESULT_OK and finishes. One-tap login and a return from the WeChat
 * binding screen both end by calling loginPresenter.getUserInfo(). The isRegist flag decides which
 * of the two form panels is visible. Every sign-in entry, but not the get-code button, first
 * checks the agreement checkbox.
 */
package com.dranoren.dkwgames.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.bean.event.LoginEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.LoginPresenter;
import com.dranoren.dkwgames.mvp.presenter.RegistPresenter;
import com.dranoren.dkwgames.mvp.view.LoginActivityView;
import com.dranoren.dkwgames.umeng.UmengVerifyHelper;
import com.dranoren.dkwgames.umeng.UmengVerifyLoginCallback;
import com.dranoren.dkwgames.utils.CodeCountDown;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.wx.IWXConnectCallback;
import com.dranoren.dkwgames.wx.WXAPIManage;
import com.dranoren.dkwgames.wx.bean.WXUserInfoBean;
import com.hwangjr.rxbus.RxBus;

/**
 * 登录：账号密码登录、短信验证码注册（注册后自动登录）、一键登录、微信登录。
 * 登录成功后发送 LoginEvent，返回 RESULT_OK 并关闭
 */
public class LoginActivity extends BaseActivity implements LoginActivityView.Login, LoginActivityView.Regist {
    private ImageView img_return;
    private TextView tv_title, tv_text, tv_bottom;
    private LinearLayout ll_login, ll_regist;
    private EditText et_account, et_password, et_phone, et_code, et_regist_password, et_invite_code;
    private Button btn_login, btn_get_code, btn_regist;
    private CheckBox cb_read;
    private View v_check;
    private ConstraintLayout cl_onekey_phone, cl_wx;

    /**
     * LoginPresenter takes the password, WeChat and account-info calls; RegistPresenter takes the
     * verification-code and registration calls. Both are detached in onDestroy.
     */
    private LoginPresenter loginPresenter;
    private RegistPresenter registPresenter;
    /**
     * Drives the cooldown on btn_get_code. It is started before the code request, stopped early
     * when sending fails, and stopped in onDestroy.
     */
    private CodeCountDown countDown;
    //true 为注册界面，false 为密码登录界面
    private boolean isRegist;

    /**
     * 打开登录页面；非 Activity 的 context 需要新任务栈
     */
    public static void gotoLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // An application or service context has no task of its own, so starting an activity from
        // it without FLAG_ACTIVITY_NEW_TASK fails at runtime.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 微信未绑定手机时去绑定（绑定即登录）；返回时已登录则取账户信息后完成登录
     */
    private final ActivityResultLauncher<Intent> bindingPhoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The result code is ignored and login state is the only signal. Backing out of the
        // binding screen without binding leaves the user on this page.
        if (UserLoginInfo.getInstance().isLoginState()) {
            loginPresenter.getUserInfo();
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_text = findViewById(R.id.tv_text);
        ll_login = findViewById(R.id.ll_login);
        ll_regist = findViewById(R.id.ll_regist);
        et_account = findViewById(R.id.et_account);
        et_password = findViewById(R.id.et_password);
        btn_login = findViewById(R.id.btn_login);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        btn_get_code = findViewById(R.id.btn_get_code);
        // Built here because it needs the button that was just found.
        countDown = new CodeCountDown(btn_get_code);
        et_regist_password = findViewById(R.id.et_regist_password);
        et_invite_code = findViewById(R.id.et_invite_code);
        btn_regist = findViewById(R.id.btn_regist);
        cb_read = findViewById(R.id.cb_read);
        v_check = findViewById(R.id.v_check);
        tv_bottom = findViewById(R.id.tv_bottom);
        cl_onekey_phone = findViewById(R.id.cl_onekey_phone);
        cl_wx = findViewById(R.id.cl_wx);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        btn_regist.setOnClickListener(this);
        v_check.setOnClickListener(this);
        cl_onekey_phone.setOnClickListener(this);
        cl_wx.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        registPresenter = new RegistPresenter();
        registPresenter.attachView(this);
        // tv_text is the link that switches between the two panels.
        tv_text.setVisibility(View.VISIBLE);
        // 《用户协议》为第 7~12 个字，《隐私政策》为第 14~19 个字
        tv_bottom.setText(MyUtils.getAgreementClickableSpan(this, tv_bottom,
                "我已阅读并同意《用户协议》和《隐私政策》", 7, 13, 14, 20));
        // Opens on the password panel and also sets the matching title texts.
        showRegist(false);
    }

    /**
     * 切换密码登录 / 注册界面
     */
    private void showRegist(boolean regist) {
        isRegist = regist;
        ll_login.setVisibility(regist ? View.GONE : View.VISIBLE);
        ll_regist.setVisibility(regist ? View.VISIBLE : View.GONE);
        tv_title.setText(regist ? "注册" : "密码登录");
        // tv_text always names the other panel. On the register panel it reads 密码登录, so one tap
        // switches back.
        tv_text.setText(regist ? "密码登录" : "注册");
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_text:
                showRegist(!isRegist);
                break;
            case R.id.v_check:
                // v_check is a separate tap area that flips the checkbox.
                cb_read.setChecked(!cb_read.isChecked());
                break;
            //账号密码登录
            case R.id.btn_login:
                if (isAgree()) {
                    // The account is trimmed but the password is not, so leading or trailing
                    // spaces count as part of the password.
                    String account = et_account.getText().toString().trim();
                    String password = et_password.getText().toString();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.showToast(this, "请输入手机号/用户ID");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtil.showToast(this, "请输入密码");
                    } else {
                        loginPresenter.userLogin(account, password);
                    }
                }
                break;
            //获取注册验证码
            case R.id.btn_get_code:
                String phone = et_phone.getText().toString().trim();
                // Only the length is checked: exactly 11 characters after trimming.
                if (phone.length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                } else {
                    // The countdown starts before the request so the button locks at once.
                    // verificationCodeResult stops it again if sending fails.
                    countDown.start();
                    registPresenter.getVerificationCode(phone);
                }
                break;
            //注册并登录
            case R.id.btn_regist:
                if (isAgree()) {
                    String callNum = et_phone.getText().toString().trim();
                    String code = et_code.getText().toString().trim();
                    String password = et_regist_password.getText().toString();
                    if (callNum.length() != 11) {
                        ToastUtil.showToast(this, "请输入正确的手机号码");
                    } else if (TextUtils.isEmpty(code)) {
                        ToastUtil.showToast(this, "验证码不可为空，请输入验证码");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtil.showToast(this, "请设置密码");
                    } else {
                        // The invite code is optional and may be sent as an empty string.
                        registPresenter.userRegist(callNum, password, code, et_invite_code.getText().toString().trim());
                    }
                }
                break;
            //一键登录
            case R.id.cl_onekey_phone:
                if (isAgree()) {
                    // 取号失败已由 onUloginFail 提示，留在本页用其他方式登录
                    UmengVerifyHelper.getInstance().verifySdkInit(umengVerifyLoginCallback,
                            info -> LogUtil.d("一键登录取号失败 " + info), true);
                    // The SDK is initialised with umengVerifyLoginCallback before the token is
                    // requested, and that callback receives the outcome.
                    UmengVerifyHelper.getInstance().getLoginToken(this);
                }
                break;
            //微信登录
            case R.id.cl_wx:
                if (isAgree()) {
                    WXAPIManage.getInstance().wxAuthorizeLogin(new IWXConnectCallback<WXUserInfoBean>() {
                        @Override
                        public void onSuccess(WXUserInfoBean wxUserInfoBean) {
                            // A success with a null bean or an empty openid does nothing and shows
                            // no message.
                            if (wxUserInfoBean != null && !TextUtils.isEmpty(wxUserInfoBean.getOpenid())) {
                                loginPresenter.wxLogin(wxUserInfoBean.getOpenid());
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            ToastUtil.showToast(LoginActivity.this, errorMsg);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 未勾选协议时提示
     */
    private boolean isAgree() {
        // Shows the toast itself, so callers only need to stop when it returns false.
        if (!cb_read.isChecked()) {
            ToastUtil.showToast(this, "请先阅读并同意《用户协议》和《隐私政策》");
            return false;
        }
        return true;
    }



    /**
     * One-tap login result handler, passed to verifySdkInit on each one-tap tap.
     */
    private final UmengVerifyLoginCallback umengVerifyLoginCallback = new UmengVerifyLoginCallback() {
        @Override
        public void onULoginSuccess(LoginUserBean loginUserBean) {
            // 登录状态已保存，取账户信息后完成登录
            loginPresenter.getUserInfo();
        }

        @Override
        public void onUloginFail(String code, String msg) {
            ToastUtil.showToast(LoginActivity.this, msg);
        }
    };

    @Override
    public void verificationCodeResult(LoginVerificationCodeBean bean) {
        //发送失败，立即可重新获取
        if (bean == null) {
            // A non-null bean leaves the countdown running to its end.
            countDown.stop();
        }
    }

    @Override
    public void loginResult(boolean success) {
        // A false result leaves the page open and does nothing here.
        if (success) {
            // The event is posted before finish so that subscribers see the new login, and
            // RESULT_OK informs a caller that started this page for a result.
            RxBus.get().post(new LoginEvent());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void gotoWxBindingPhoneActivity(String openid) {
        Intent intent = new Intent(this, BindingPhoneActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("type", 2);
        // Launched through bindingPhoneLauncher so the return is handled by its login-state check.
        bindingPhoneLauncher.launch(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the button, then detaches both presenters
        // before the base teardown.
        countDown.stop();
        loginPresenter.detachView();
        registPresenter.detachView();
        super.onDestroy();
    }
}
