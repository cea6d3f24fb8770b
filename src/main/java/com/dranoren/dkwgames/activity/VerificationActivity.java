/*
 * SMS verification screen. It shows the masked bound phone, requests a code, and runs a countdown
 * on the request button. The confirm button checks that a code was typed and acts only for
 * TYPE_SELL, where it puts the SellAccountInfo singleton on sale with that code. Both presenters
 * attach to this activity and answer through the VerificationView callbacks. A successful sale
 * finishes with RESULT_OK.
 */
package com.dranoren.dkwgames.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.SellAccountInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.PutShelvesPresenter;
import com.dranoren.dkwgames.mvp.presenter.VerificationPresenter;
import com.dranoren.dkwgames.mvp.view.VerificationView;
import com.dranoren.dkwgames.utils.CodeCountDown;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

/**
 * 短信验证：向绑定的手机发验证码，验证后完成操作。Bundle info 的 type 为 1301 时上架出售页填好的小号
 * （SellAccountInfo），成功后 RESULT_OK 返回
 */
public class VerificationActivity extends BaseActivity implements VerificationView {

    /**
     * 出售小号
     */
    public static final int TYPE_SELL = 1301;

    private ImageView img_return;
    private TextView tv_title;
    private TextView tv_user_callnum;
    private EditText et_verification_code;
    private Button btn_get_verification_code;
    private Button btn_define;

    /**
     * 0 when the Intent has no info bundle, in which case confirm only checks for an empty code.
     */
    private int type;
    private VerificationPresenter verificationPresenter;
    private PutShelvesPresenter putShelvesPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Bound to the request button in initView; started after a successful send and stopped on a
     * failed send, a network error and destroy.
     */
    private CodeCountDown countDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_user_callnum = findViewById(R.id.tv_user_callnum);
        et_verification_code = findViewById(R.id.et_verification_code);
        btn_get_verification_code = findViewById(R.id.btn_get_verification_code);
        countDown = new CodeCountDown(btn_get_verification_code);
        btn_define = findViewById(R.id.btn_define);
    }

    @Override
    public void initData() {
        tv_title.setText("短信验证");
        Bundle info = getIntent().getBundleExtra("info");
        type = info == null ? 0 : info.getInt("type");

        verificationPresenter = new VerificationPresenter();
        verificationPresenter.attachView(this);
        putShelvesPresenter = new PutShelvesPresenter();
        // Both presenters report to this same activity.
        putShelvesPresenter.attachView(this);

        String callNum = UserLoginInfo.getInstance().getCallNum();
        // Without a bound phone only the hint changes; the request button stays usable.
        if (TextUtils.isEmpty(callNum)) {
            tv_user_callnum.setText("当前账号未绑定手机号，无法接收验证码");
        } else {
            tv_user_callnum.setText("验证码将发送到绑定的手机：" + StringUtils.getHidePhoneStr(callNum));
        }
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        btn_get_verification_code.setOnClickListener(this);
        btn_define.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_get_verification_code:
                // Disabled at once to block repeat taps while the request is pending.
                btn_get_verification_code.setEnabled(false);
                verificationPresenter.getVerificationCode();
                break;
            case R.id.btn_define:
                // A trimmed empty code shows a toast and sends nothing.
                String code = String.valueOf(et_verification_code.getText()).trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // Other types send nothing.
                if (type == TYPE_SELL) {
                    showLoading();
                    // The singleton carries the listing filled in earlier on the sell page.
                    putShelvesPresenter.putShelves(SellAccountInfo.getInstance(), code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getVerificationCodeResult(boolean isSuccess) {
        // Success starts the countdown; failure stops it.
        if (isSuccess) {
            ToastUtil.showToast("验证码已发送");
            countDown.start();
        } else {
            countDown.stop();
        }
    }

    @Override
    public void sellResult(boolean isSuccess, int errorCode) {
        // The loading dialog closes before every outcome.
        dimissLoading();
        if (isSuccess) {
            ToastUtil.showToast("上架成功");
            setResult(RESULT_OK);
            finish();
        } else if (errorCode == 2019) {
            ToastUtil.showToast("验证码错误，请重新输入");
        }
    }

    @Override
    public void httpError(boolean isNetError) {
        // A network error closes the loading dialog, stops the countdown and shows a toast.
        dimissLoading();
        countDown.stop();
        ToastUtil.showToast("网络异常，请稍后再试");
    }

    @Override
    public void buyResult(boolean isSuccess, int errorCode, String data) {

    }

    @Override
    public void buyVerification(String verificationCode) {

    }

    @Override
    public void sellVerification(String verificationCode) {

    }

    @Override
    public int getScreenWidth() {
        // Screen size in pixels from the display metrics.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }



    @Override
    public void showLoading() {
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
        // countDown is created in initView, so it exists here.
        countDown.stop();
        if (verificationPresenter != null) {
            verificationPresenter.detachView();
        }
        if (putShelvesPresenter != null) {
            putShelvesPresenter.detachView();
        }
    }
}
