/*
 * Changes the logged-in user's bound phone number in two network steps: request an SMS code for
 * the new number, then submit the number with the code. Both requests run on an IO thread and
 * deliver results on the main thread. Each subscription is added to one CompositeDisposable, which
 * onDestroy clears together with the countdown on the code button. A logged-out user is sent to
 * login and the page closes. On success the new number is written to the in-memory login info and
 * to the local user table.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.LoginVerificationCodeBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.db.UserInfoDBModul;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.CodeCountDown;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 更换绑定手机：新手机号收取短信验证码后提交
 */
public class ChangeBindPhoneActivity extends BaseActivity {
    private ImageView img_return;
    private TextView tv_title, tv_number;
    private EditText et_call_num, et_verification_code;
    private Button btn_verification_code, btn_change;

    private LoadingDialog loadingDialog;
    private CodeCountDown countDown;
    /**
     * Collects every request's subscription so that onDestroy can drop them all, and no callback
     * then touches the views of a closed page.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_number = findViewById(R.id.tv_number);
        et_call_num = findViewById(R.id.et_call_num);
        et_verification_code = findViewById(R.id.et_verification_code);
        btn_verification_code = findViewById(R.id.btn_verification_code);
        // The countdown drives the code button. It starts on a valid request and is stopped when
        // sending fails, so the user can ask again at once.
        countDown = new CodeCountDown(btn_verification_code);
        btn_change = findViewById(R.id.btn_change);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        btn_verification_code.setOnClickListener(this);
        btn_change.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_title.setText("更换手机号");
        //未登录先去登录
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(this, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
            finish();
            return;
        }
        showPhone();
    }

    private void showPhone() {
        String phone = UserLoginInfo.getInstance().getCallNum();
        // An empty stored number shows the not-bound text; otherwise StringUtils.getHidePhoneStr
        // masks the number before it is displayed.
        tv_number.setText(TextUtils.isEmpty(phone) ? "当前未绑定手机号" : "当前绑定的手机号：" + StringUtils.getHidePhoneStr(phone));
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            //获取新手机号的验证码
            case R.id.btn_verification_code:
                String phone = et_call_num.getText().toString().trim();
                // Only the length is checked. Any 11-character entry passes, and a 10-character
                // entry is rejected with a toast and no countdown.
                if (phone.length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                } else {
                    // The countdown starts before the request, so the button is locked while the
                    // code is being sent.
                    countDown.start();
                    getVerificationCode(phone);
                }
                break;
            //提交更换
            case R.id.btn_change:
                String callNum = et_call_num.getText().toString().trim();
                String code = et_verification_code.getText().toString().trim();
                if (callNum.length() != 11) {
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "验证码不可为空，请输入验证码");
                } else {
                    changeBinding(callNum, code);
                }
                break;
            default:
                break;
        }
    }

    private void getVerificationCode(String phone) {
        LoginRelatedModul.getInstance().getVerificationCode(phone, "binding")
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<LoginVerificationCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginVerificationCodeBean bean) {
                        //发送失败，提示原因并可立即重新获取
                        if (bean.getData() == null || !"1".equals(bean.getData().getVeriMsg())) {
                            // Anything other than data whose veriMsg is "1" counts as a failure:
                            // the server message is shown and the countdown stops. When veriMsg is
                            // "1", the countdown keeps running.
                            ToastUtil.showToast(bean.getMessage());
                            countDown.stop();
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A transport error shows no message but frees the button for another try.
                        countDown.stop();
                    }
                });
    }

    private void changeBinding(String callNum, String code) {
        // Both callbacks close the loading dialog, so it comes down whether the request succeeds
        // or fails.
        showLoading();
        String userId = UserLoginInfo.getInstance().getUserId();
        LoginRelatedModul.getInstance().changeBinding(userId, callNum, code)
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        dimissLoading();
                        // Only code 15 is treated as success. Any other code shows the server
                        // message and keeps the page open for another try.
                        if (bean.getCode() == 15) {
                            //本地登录信息与用户表同步为新号码
                            UserLoginInfo.getInstance().setCallNum(callNum);
                            // Updates the callNum column of the row whose userId matches. It uses
                            // the number and id captured when the request was sent.
                            UserInfoDBModul.getInstance().update("callNum", callNum, "userId", userId);
                            ToastUtil.showToast(ChangeBindPhoneActivity.this, "更换成功");
                            finish();
                        } else {
                            ToastUtil.showToast(ChangeBindPhoneActivity.this, bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        dimissLoading();
                        // A transport error shows a generic failure toast instead of a server
                        // message.
                        ToastUtil.showToast(ChangeBindPhoneActivity.this, "更换失败");
                    }
                });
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
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // countDown exists even when initData closed the page early, because initView created it
        // first.
        countDown.stop();
        disposable.clear();
        super.onDestroy();
    }
}
