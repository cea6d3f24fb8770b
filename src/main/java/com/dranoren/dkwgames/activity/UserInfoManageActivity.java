/*
 * Lists the user's profile fields and edits nickname, signature or gender through dialogs, or
 * opens the portrait-frame screen. Each row holds a display string, which the click handler maps
 * back to a UserInfoEnum with getByValue. Every edit goes through modify, which sends one
 * modifyUserInfo request with empty strings for fields left unchanged. The signature is always
 * sent, either the new one or the current one. A logged-out user is sent to login and this screen
 * finishes.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.UserInfoManageAdapter;
import com.dranoren.dkwgames.bean.ModifyUserInfoBean;
import com.dranoren.dkwgames.bean.enums.UserInfoEnum;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.presenter.UserInfoManagePresenter;
import com.dranoren.dkwgames.mvp.view.UserInfoManageView;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息管理：修改昵称、个性签名、性别，进入头像框
 */
public class UserInfoManageActivity extends BaseActivity implements UserInfoManageView {
    /**
     * Indexed by the dialog's "which": 0 sends "男", 1 sends "女".
     */
    private static final String[] SEX_ITEMS = {"男", "女"};

    private ImageView img_return;
    private TextView tv_title;
    private RecyclerView rv;
    private UserInfoManageAdapter userInfoManageAdapter;
    private UserInfoManagePresenter presenter;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The item is the enum's desc text added in getData, so getByValue must match those
            // strings; USER_ID has no case and does nothing on tap.
            String item = (String) adapter.getItem(position);
            switch (UserInfoEnum.getByValue(item)) {
                case USER_NAME:
                    //修改昵称
                    showInputDialog(item, UserLoginInfo.getInstance().getNickName(), text -> {
                        // The text is already trimmed, so a blank nickname is rejected and no
                        // request is sent.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtil.showToast("昵称不能为空");
                            return;
                        }
                        // Sex is left empty (unchanged) and the current signature is resent so it
                        // is not cleared.
                        modify(text, "", currentSignature());
                    });
                    break;
                case PERSONAL_INFO:
                    //修改个性签名（可以为空）
                    showInputDialog(item, UserLoginInfo.getInstance().getPersonalInformation(),
                            text -> modify("", "", text));
                    break;
                case SEX:
                    //修改性别
                    new AlertDialog.Builder(UserInfoManageActivity.this)
                            .setTitle(item)
                            .setItems(SEX_ITEMS, (dialog, which) -> modify("", SEX_ITEMS[which], currentSignature()))
                            .show();
                    break;
                case USER_PORTRAIT_FRAME:
                    //头像框
                    startActivity(new Intent(UserInfoManageActivity.this, CommunityPortraitFrameActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_manage;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        rv = findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        tv_title.setText("个人信息");
        presenter = new UserInfoManagePresenter();
        presenter.attachView(this);

        userInfoManageAdapter = new UserInfoManageAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(userInfoManageAdapter);
        // The list is set before the login check, so the adapter exists even when the screen
        // finishes at once.
        userInfoManageAdapter.setList(getData());

        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(this, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(this);
            finish();
        }
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        userInfoManageAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * 显示的信息项：用户ID（只读）、头像框、昵称、个性签名、性别
     */
    private List<String> getData() {
        List<String> dataList = new ArrayList<>();
        dataList.add(UserInfoEnum.USER_ID.getDesc());
        dataList.add(UserInfoEnum.USER_PORTRAIT_FRAME.getDesc());
        dataList.add(UserInfoEnum.USER_NAME.getDesc());
        dataList.add(UserInfoEnum.PERSONAL_INFO.getDesc());
        dataList.add(UserInfoEnum.SEX.getDesc());
        return dataList;
    }

    /**
     * 个性签名每次都会提交（空值会清空），修改其他项时带上当前的签名
     */
    private String currentSignature() {
        String signature = UserLoginInfo.getInstance().getPersonalInformation();
        // Null becomes "", so modify never receives a null signature.
        return signature == null ? "" : signature;
    }

    /**
     * 提交修改：空值的项不修改（个性签名除外）
     */
    private void modify(String nickname, String sex, String signature) {
        // Of the eight positional arguments only the 2nd (nickname), 3rd (sex) and 8th (signature)
        // are set here; the rest are empty.
        presenter.modifyUserInfo("", nickname, sex, "", "", "", "", signature);
    }

    private interface OnInputListener {
        void onInput(String text);
    }

    /**
     * Input box prefilled with the current value and the cursor at its end. Only "确定" calls the
     * listener, with trimmed text, and "取消" just closes.
     */
    private void showInputDialog(String title, String text, OnInputListener listener) {
        EditText editText = new EditText(this);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onInput(String.valueOf(editText.getText()).trim()))
                .show();
    }

    @Override
    public void modifyResult(ModifyUserInfoBean modifyUserInfoBean) {
        ToastUtil.showToast(this, "修改成功");
        // Only redraws the rows; the row strings themselves stay the same.
        userInfoManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setViewClick(int id) {
        if (id == R.id.img_return) {
            finish();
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
        super.onDestroy();
        // presenter is null only if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
