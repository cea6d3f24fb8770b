/*
 * Binds a phone number to the current account, or, in registration mode (type 2), collects a phone
 * number and invite code. The user first requests a verification code, then submits phone, code,
 * type and invite code, and BindingPhonePresenter reports back through getVerifyCodeResult and
 * bindingPhoneResult. initData reads openid, type and the source page from the Intent and switches
 * the layout between the two modes. Requesting a code starts a one-second Timer whose ticks go
 * through timerHandler, which runs a 120-second countdown on the button. A failed request ends the
 * countdown at once. onDestroy stops the timer, drops queued ticks and detaches the presenter.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.bean.WxUserInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.BindingPhonePresenter;
import com.dranoren.dkwgames.mvp.view.BindingPhoneView;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 绑定手机
 */
public class BindingPhoneActivity extends BaseActivity implements BindingPhoneView {
    private Button btn_verification_code, btn_binding_phone;
    private ImageView img_return;
    private EditText et_call_num, et_verification_code, et_invite_code;
    private TextView tv_title, tv_number;
    private LinearLayout ll_call_num, ll_invite_code;

    /**
     * phone starts as the stored login number and is overwritten from the input box whenever that
     * box is visible; openid comes from the Intent and is passed through unchanged on binding.
     */
    private String phone, openid;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;


    //2 === LoginBindPhoneActivity注册类型,其他为绑定
    private int type;
    //从那个页面进入绑定手机页面
    private int fromPageType;
    private BindingPhonePresenter bindingPhonePresenter;
    private ConstraintLayout cl_invite_tips;

    /**
     * timer and timerTask are created and cancelled together; timer being null means no countdown
     * is running.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left on the countdown; put back to 120 whenever a countdown ends.
     */
    private int time = 120;
    /**
     * TimerTask.run executes on the Timer's own thread, so ticks are posted here to change the
     * button from the thread this Handler was created on.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks that arrive after the countdown has stopped are ignored.
            if (timer == null) {
                return;
            }
            // Example: the first tick shows "重新获取 120" and leaves time at 119, and the 121st tick,
            // about 120 seconds later, finds time at 0 and takes the else branch.
            if (time > 0) {
                btn_verification_code.setText("重新获取 " + time);
                btn_verification_code.setEnabled(false);
                time--;
            } else {
                // Also reached on the next tick after getVerifyCodeResult sets time to -1, which
                // restores the button early.
                btn_verification_code.setText("重新获取");
                btn_verification_code.setEnabled(true);
                timer.cancel();
                timerTask.cancel();
                timer = null;
                // Reset so the next request counts down from 120 again.
                time = 120;
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView() {
        tv_number = (TextView) findViewById(R.id.tv_number);
        ll_call_num = (LinearLayout) findViewById(R.id.ll_call_num);
        ll_invite_code = (LinearLayout) findViewById(R.id.ll_invite_code);
        et_call_num = (EditText) findViewById(R.id.et_call_num);
        et_verification_code = (EditText) findViewById(R.id.et_verification_code);
        btn_verification_code = (Button) findViewById(R.id.btn_verification_code);
        et_invite_code = (EditText) findViewById(R.id.et_invite_code);
        btn_binding_phone = (Button) findViewById(R.id.btn_binding_phone);
        cl_invite_tips = (ConstraintLayout) findViewById(R.id.cl_invite_tips);
        img_return = (ImageView) findViewById(R.id.img_return);
        tv_title = (TextView) findViewById(R.id.tv_title);

    }


    @Override
    public void initListener() {

        btn_verification_code.setOnClickListener(this);
        btn_binding_phone.setOnClickListener(this);
        img_return.setOnClickListener(this);
    }

    @Override
    public void initData() {
        bindingPhonePresenter = new BindingPhonePresenter();
        bindingPhonePresenter.attachView(this);
        tv_number.setText(getText(R.string.gb_wx_tips_01));
        openid = getIntent().getStringExtra("openid");
        // A missing type gives 2, the registration layout.
        type = getIntent().getIntExtra("type", 2);
        // Only a value of 1 makes a successful registration open MainActivity.
        fromPageType = getIntent().getIntExtra("jump_page_flag", 0);
        phone = UserLoginInfo.getInstance().getCallNum();
        // Registration hides the back button and shows the phone, invite code and tips rows; every
        // other type hides those rows and shows the back button.
        if (type == 2) {
            tv_title.setText(getString(R.string.gb_loading_by_wx));
            img_return.setVisibility(View.GONE);
            ll_call_num.setVisibility(View.VISIBLE);
            ll_invite_code.setVisibility(View.VISIBLE);
            cl_invite_tips.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText(getString(R.string.gb_binding_phone));
            img_return.setVisibility(View.VISIBLE);
            ll_call_num.setVisibility(View.GONE);
            ll_invite_code.setVisibility(View.GONE);
            cl_invite_tips.setVisibility(View.GONE);
            //已绑定手机号则显示隐藏后的号码，否则显示手机号输入框
            if (!TextUtils.isEmpty(phone)) {
                // Appends the masked form of the stored number inside a light blue span, and
                // Html.fromHtml turns the markup into styled text.
                tv_number.setText(Html.fromHtml(getText(R.string.gb_wx_tips_02) + "<span style='color:#87CEFA;'>" + StringUtils.getHidePhoneStr(phone) + "</span>"));
            } else {
                // With no stored number the input row is shown, so setViewClick reads the number
                // from it.
                ll_call_num.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            //重新获取验证码
            case R.id.btn_verification_code:
                //手机号输入框可见时取输入的号码
                if (ll_call_num.getVisibility() == View.VISIBLE) {
                    phone = String.valueOf(et_call_num.getText());
                }

                // A number is accepted when it is non-empty and exactly 11 characters long.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLongToast(BindingPhoneActivity.this, "手机号不可为空，请输入手机号码");
                } else {
                    if (phone.length() == 11) {
                        // Disabled at once so a second tap cannot send another request before the
                        // first tick updates the button.
                        btn_verification_code.setEnabled(false);
                        //发送获取验证码的接口
                        bindingPhonePresenter.getVerifyCode(phone);
                        // Any running countdown is cancelled first, so only one task is ever
                        // posting ticks.
                        if (timer != null) {
                            timer.cancel();
                            timerTask.cancel();
                            timer = null;
                        }
                        timer = new Timer();
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                timerHandler.sendEmptyMessage(0);
                            }
                        };
                        // The first tick runs without delay, then one every 1000 ms.
                        timer.schedule(timerTask, 0, 1000);
                    } else
                        ToastUtil.showLongToast(BindingPhoneActivity.this, "请输入正确的手机号码");
                }
                break;
            //绑定手机
            case R.id.btn_binding_phone:
                //手机号输入框可见时取输入的号码
                if (ll_call_num.getVisibility() == View.VISIBLE) {
                    phone = String.valueOf(et_call_num.getText());
                }
                String verification_code = String.valueOf(et_verification_code.getText());
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLongToast(BindingPhoneActivity.this, "手机号不可为空，请输入手机号码");
                } else {
                    // Same phone checks as the code button, and the verification code must also be
                    // non-empty.
                    if (phone.length() == 11) {
                        if (TextUtils.isEmpty(verification_code)) {
                            ToastUtil.showLongToast(BindingPhoneActivity.this, "验证码不可为空，请输入验证码");
                        } else {
                            //邀请码
                            String invate_code = "";
                            // The invite code is read only in registration mode; other types send
                            // an empty string.
                            if (type == 2) {
                                invate_code = et_invite_code.getText().toString();
                            }
                            //绑定或解绑手机号
                            bindingPhonePresenter.bindingPhone(openid, phone, verification_code, type, invate_code);
                        }
                    } else
                        ToastUtil.showLongToast(BindingPhoneActivity.this, "请输入正确的手机号码");
                }
                break;
            case R.id.img_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);

        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        // Does nothing if showLoading has never run.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and clearing queued messages keeps ticks from touching views after
        // destruction, and detaching stops the presenter from calling back into this activity.
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
        }
        timerHandler.removeCallbacksAndMessages(null);
        if (bindingPhonePresenter != null) {
            bindingPhonePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void getVerifyCodeResult(LoginVerificationCodeBean loginVerificationCodeBean) {
        //获取失败时立即结束倒计时
        if (loginVerificationCodeBean == null || loginVerificationCodeBean.getCode() != 20 || loginVerificationCodeBean.getData() == null) {
            // Success needs code 20 and non-null data; otherwise time -1 makes the tick sent here
            // take the else branch immediately, so the button is enabled without waiting out the
            // 120 seconds.
            time = -1;
            timerHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void bindingPhoneResult(WxUserInfoBean userInfoBean) {
        // Hides the loading dialog for both success and failure before the result is checked.
        dimissLoading();
        if (null != userInfoBean) {
            // Code 15 is the success code for both binding and unbinding. A non-null result with
            // any other code keeps the page open, and the presenter has shown the server's message.
            if (userInfoBean.getCode() == 15) {
                // Type 0 counts as an unbind: the stored login state is cleared and
                // WelcomeActivity is opened so the user signs in again.
                if (type == 0) {
                    //解绑成功，退出登录
                    UserLoginInfo.getInstance().clearState();
                    startActivity(new Intent(this, WelcomeActivity.class));
                    ToastUtil.showLongToast(this, "解绑成功,请重新登录");
                } else {
                    // Only a registration that started from page flag 1 opens the main screen;
                    // other successful bindings just close this page.
                    if (type == 2 && fromPageType == 1) {
                        //跳转主页
                        gotoMain();
                    }
                    ToastUtil.showLongToast(this, "绑定成功");
                }
                // Reached only on code 15, so the page stays open after any other result.
                finish();
            }
        } else
            ToastUtil.showLongToast(this, "绑定/解绑失败");
    }

    /**
     * Starts MainActivity with a plain Intent; the caller finishes this page right after.
     */
    private void gotoMain() {
        //跳转主页
        startActivity(new Intent(this, MainActivity.class));
    }


}
