/*
 * Lets a user submit a real name and an ID number for creator verification, and reacts to the
 * status codes the presenter reports. Submitting checks the agreement box, then the name, then the
 * ID number, and asks for confirmation in a dialog before calling the presenter. checkResult
 * changes the form for each verification status, while realNameResult shows the server message and
 * closes the screen on code 0.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.CreatorCheckPresenter;
import com.dranoren.dkwgames.mvp.view.CreatorCheckView;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.ClearEditText;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;

/**
 * 描述: 创作者认证
 **/
public class CreatorCheckActivity extends BaseActivity implements CreatorCheckView {
    private ImageView img_return;
    private TextView tv_title;
    private ClearEditText et_real_name;
    private ClearEditText et_idcard;
    private TextView tv_bottom;
    private Button btn_submit;
    private CheckBox cb_read;
    private CreatorCheckPresenter presenter;
    private LinearLayout ll_check_fail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_creator_check;
    }

    @Override
    public void initView() {
        tv_bottom = findViewById(R.id.tv_bottom);
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        et_real_name = findViewById(R.id.et_real_name);
        et_idcard = findViewById(R.id.et_idcard);
        btn_submit = findViewById(R.id.btn_submit);
        cb_read = findViewById(R.id.cb_read);
        ll_check_fail = findViewById(R.id.ll_check_fail);

    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new CreatorCheckPresenter();
        presenter.attachView(this);
        tv_title.setText("创作者认证");

        // Read as a start index and an exclusive end index, 8 and 15 cover 《创作者协议》 in the text,
        // which is the part passed to the helper as the clickable span.
        tv_bottom.setText(MyUtils.getCreatorClickableSpan(
                this, tv_bottom, "本人已阅读并同意《创作者协议》",8,15));
    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_submit:
                // The checks run in this order and each one stops at the first failure, so only
                // one toast shows.
                if (!cb_read.isChecked()) {
                    ToastUtil.showLongToast(this, "请先阅读《创作者协议》");
                    return;
                }
                final String realName = String.valueOf(et_real_name.getText());
                final String idCard = String.valueOf(et_idcard.getText());
                if (TextUtils.isEmpty(realName)) {
                    ToastUtil.showToast(this, "姓名为空");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.showToast(this, "身份证为空");
                    return;
                }

                // Nothing is sent until the user confirms; cancel just closes the dialog and
                // leaves the fields as typed.
                new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog_center)
                        .setCustomAnimStyle(-1)
                        .setTitle("提交资料")
                        .setMessage("是否进行申请")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The arguments are passed ID number first, matching the parameter
                                // order of request.
                                request(idCard, realName);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setCancelable(true)
                        .show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void checkResult(int code, String realName, String idCard , String message) {
        switch (code) {
            case DkwConstants.CODE_CREATOR_SUBMIT_SUCCESS:
                ToastUtil.showToast("提交成功");
                finish();
                break;
            case -1:
                ToastUtil.showToast("提交失败"+message);
                break;
            case DkwConstants.CODE_CREATOR_NOT_SUBMIT:
                ll_check_fail.setVisibility(View.GONE);
                break;
            // Only the failure notice changes here; the fields stay editable for a new submission.
            case DkwConstants.CODE_CREATOR_CHECK_FAIL:
                ll_check_fail.setVisibility(View.VISIBLE);
                break;
            // During review the form shows the submitted values, and every input and the button
            // are disabled, so the same data cannot be submitted again from this screen.
            case DkwConstants.CODE_CREATOR_CHECKING:
                et_real_name.setText(realName);
                et_idcard.setText(idCard);
                et_real_name.setEnabled(false);
                et_idcard.setEnabled(false);
                cb_read.setChecked(true);
                cb_read.setEnabled(false);
                btn_submit.setText("审核中");
                btn_submit.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void realNameResult(int code, String message) {
        ToastUtil.showToast(this, message);
        // Only code 0 counts as success: it marks the cached login as real-name verified and
        // closes the screen, while any other code just shows the message.
        if (code == 0) {
            UserLoginInfo.getInstance().setRealName(true);
            finish();
        }
    }

    /**
     * Forwards to the presenter; its result arrives through realNameResult.
     */
    private void request(String idCard, String realName) {
        presenter.realName(idCard, realName);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }
}
