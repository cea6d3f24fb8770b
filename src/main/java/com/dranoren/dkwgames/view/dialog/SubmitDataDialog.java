/*
 * Builds a dialog that works in one of two modes, picked by the type passed to the constructor:
 * real-name verification or password change. The constructor inflates the layout for that mode and
 * wires its btn_define to a shared listener that dispatches on type. It then attaches a
 * SettingWindowPresenter with this builder as its SettingWindowView. Input goes to the presenter
 * through realName or modifyPassword, and realNameResult and modifyPasswordResult handle the
 * outcomes reported to this view. A successful password change opens WelcomeActivity and finishes
 * the host activity. onDestroy detaches the presenter and is not called from inside this class.
 */
package com.dranoren.dkwgames.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.WelcomeActivity;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.SettingWindowPresenter;
import com.dranoren.dkwgames.mvp.view.SettingWindowView;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.ToastUtil;

public final class SubmitDataDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements SettingWindowView {

        /**
         * Any type value other than these two inflates no layout and sets no content view.
         */
        public static final int REAL_NAME = 0;     //实名认证
        public static final int MODIFY_PASSWORD = 1;   //修改密码

        /**
         * Used for toasts and for starting WelcomeActivity, and finished after a password change.
         */
        private Activity mActivity;

        private LinearLayout ll_dialog;
        /**
         * Only the fields for the chosen mode are assigned; the other mode's EditTexts stay null.
         * realName and modifyPassword therefore work only in their own mode.
         */
        private EditText et_real_name;
        private EditText et_user_card_id;

        private EditText et_old_passowrd;      //旧密码
        private EditText et_new_password;      //新密码
        private EditText et_rep_password;      //重复密码

        private int type;

        public Builder(Activity mActivity, int type) {
            super(mActivity);

            this.mActivity = mActivity;
            this.type = type;
            switch (type) {
                case REAL_NAME:
                    initRealNameView();
                    break;
                case MODIFY_PASSWORD:
                    initModifyPasswordView();
                    break;
            }
            // Created after the views, so the presenter is in place before any button click can
            // reach realName or modifyPassword.
            windowPresenter = new SettingWindowPresenter();
            windowPresenter.attachView(this);

            // Lets the back key cancel the dialog.
            setCancelable(true);

            initView();
            initData();
        }

        /**
         * 实名认证
         */
        public void initRealNameView() {
            setContentView(R.layout.dialog_real_name);
            et_real_name = (EditText) findViewById(R.id.et_user_real_name);
            et_user_card_id = (EditText) findViewById(R.id.et_user_card_id);
            ll_dialog = (LinearLayout) findViewById(R.id.ll_dialog);

            // The confirm button goes straight to defindClickListener instead of the builder's
            // onClick.
            findViewById(R.id.btn_define).setOnClickListener(defindClickListener);
        }

        /**
         * 修改密码
         */
        public void initModifyPasswordView() {
            setContentView(R.layout.layout_modify_password_window);
            et_old_passowrd = (EditText) findViewById(R.id.et_old_password);
            et_new_password = (EditText) findViewById(R.id.et_new_password);
            et_rep_password = (EditText) findViewById(R.id.et_rep_password);
            ll_dialog = (LinearLayout) findViewById(R.id.ll_dialog);
            //获取屏幕的宽度
            int mScreenWidth = LeaderApplication.getWidthPixels();
            int dialogW = mScreenWidth / 10 * 7;

            // This cast requires ll_dialog's parent to produce FrameLayout.LayoutParams; any other
            // type throws ClassCastException.
            FrameLayout.LayoutParams dialogParams = (FrameLayout.LayoutParams) ll_dialog.getLayoutParams();
            dialogParams.width = dialogW;
            dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Setting the params again is what applies the new width and height to the view.
            ll_dialog.setLayoutParams(dialogParams);
            findViewById(R.id.btn_define).setOnClickListener(defindClickListener);
        }

        /**
         * Field initializers run right after super(...) and before the constructor body, so this
         * listener already exists when the init...View methods attach it.
         */
        private View.OnClickListener defindClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_define:
                        // The same button id exists in both layouts, so the stored type decides
                        // which action runs.
                        switch (type) {
                            case REAL_NAME:
                                realName();
                                break;
                            case MODIFY_PASSWORD:
                                modifyPassword();
                                break;
                        }
                        break;
                }
            }
        };

        private void initView() {

        }

        private void initData() {
        }

        /**
         * Declared without an initializer, so the constructor's assignment is not overwritten.
         * realName and modifyPassword still check it for null.
         */
        private SettingWindowPresenter windowPresenter;


        @Override
        public void showLoading() {

        }

        @Override
        public void dimissLoading() {

        }

        @Override
        public void realName() {
            // String.valueOf turns the field contents into a String. The presenter takes the card
            // id first and the name second.
            String realName = String.valueOf(et_real_name.getText());
            String cardId = String.valueOf(et_user_card_id.getText());
            if (windowPresenter != null) {
                windowPresenter.realName(cardId, realName);
            }
        }

        @Override
        public void realNameResult(int result, String msg) {
            // A result of 0 marks the user as real-named, shows the message and closes the dialog.
            // A result of -1 only shows the message, and any other code is ignored.
            if (result == 0) {
                UserLoginInfo.getInstance().setRealName(true);
                ToastUtil.showToast(mActivity, msg);
                if (isShowing()) {
                    dismiss();
                }
            } else if (result == -1) {
                ToastUtil.showToast(mActivity, msg);
            }
        }

        @Override
        public void modifyPassword() {
            // The checks run in order and the first failure shows a toast and stops. Both fields
            // must be filled, the new password must have at least 6 characters (so "12345" fails),
            // and the repeat must be filled and equal to the new one. The presenter gets the new
            // password first.
            String newPwd = String.valueOf(et_new_password.getText());
            String oldPwd = String.valueOf(et_old_passowrd.getText());
            String repPwd = String.valueOf(et_rep_password.getText());
            if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(oldPwd)) {
                ToastUtil.showToast("请输入新/旧密码");
                return;
            }
            if (newPwd.length() < 6) {
                ToastUtil.showToast("密码长度不可少于6位");
                return;
            }
            if (TextUtils.isEmpty(repPwd)) {
                ToastUtil.showToast("请再次输入新密码");
                return;
            }
            if (!repPwd.equals(newPwd)) {
                ToastUtil.showToast("两次填写的密码不一致");
                return;
            }
            if (windowPresenter != null) {
                windowPresenter.changePassword(newPwd, oldPwd);
            }
        }

        @Override
        public void modifyPasswordResult() {
            // The dialog is dismissed before the host activity is finished, so its window closes
            // while that activity is still alive.
            LogUtil.d("修改密码成功，退出登录状态，跳转到登录界面重新登录");
            ToastUtil.showToast(mActivity, "修改密码成功，请重新登录");
            Intent intent = new Intent(mActivity, WelcomeActivity.class);
            mActivity.startActivity(intent);
            if (isShowing()) {
                dismiss();
            }
            mActivity.finish();
        }

        @Override
        public int getScreenWidth() {
            // Both screen-size methods report 0 to the view interface.
            return 0;
        }

        @Override
        public int getScreenHeight() {
            return 0;
        }

        /**
         * Detaches the presenter from this view; the owner calls it, since nothing in this class
         * does.
         */
        public void onDestroy() {
            if (windowPresenter != null) {
                windowPresenter.detachView();
            }
        }
    }
}
