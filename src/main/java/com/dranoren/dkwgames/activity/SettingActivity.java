/*
 * Settings screen that lists the SettingEnum options in a RecyclerView and routes each tap to a
 * dialog, another activity, an update check or a cache wipe, depending on the login state held in
 * the UserLoginInfo singleton. refreshView rebuilds the list, the account label and the logout
 * button on every onResume, so changes made in screens opened from here show up on return. The
 * header views register this activity as their click listener, and setViewClick handles them by
 * id. Logout clears the singleton state, deletes the stored WeChat token and posts a LogoutEvent
 * on RxBus before the screen closes. While the update dialog is showing, every touch on the
 * activity is dropped.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SettingAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.enums.SettingEnum;
import com.dranoren.dkwgames.bean.event.LogoutEvent;
import com.dranoren.dkwgames.info.UpdataAppInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.DataCleanManager;
import com.dranoren.dkwgames.mvp.modul.db.UserInfoDBModul;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyAppUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.StringUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.CancelAccountDialog;
import com.dranoren.dkwgames.view.dialog.DkwDialog;
import com.dranoren.dkwgames.view.dialog.SubmitDataDialog;
import com.dranoren.dkwgames.view.dialog.UpdateAppDialog;
import com.dranoren.dkwgames.wx.IWXConnectCallback;
import com.dranoren.dkwgames.wx.WXAPIManage;
import com.dranoren.dkwgames.wx.bean.WXUserInfoBean;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    private ImageView img_return;
    private TextView tv_title, tv_user_account;
    private RecyclerView rv;
    private SettingAdapter settingAdapter;
    private Button btn_logout_user;
    private LoadingDialog loadingDialog;
    /**
     * Shared by the real-name and password cases; each dismiss listener destroys whatever builder
     * the field holds when the dialog closes.
     */
    private SubmitDataDialog.Builder submitDataDialog;
    private ConstraintLayout cl_user_account;
    /**
     * True from just before the update dialog is shown until its dismiss listener runs;
     * dispatchTouchEvent reads it to swallow all touches in between.
     */
    private boolean isShowUpdata;


    /**
     * The tapped row's string comes from getData, which fills the list with each constant's
     * getDesc, and getByValue turns that string back into the enum that picks the case.
     */
    OnItemClickListener itemChildClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            String item = (String) adapter.getItem(position);
            SettingEnum setting = SettingEnum.getByValue(item);
            switch (setting) {
                case real_name:
//                    显示实名制弹窗
                    if (!UserLoginInfo.getInstance().isLoginState()) {
                        ToastUtil.showToast(SettingActivity.this, getResources().getString(R.string.gb_not_login));
                        LoginActivity.gotoLoginActivity(SettingActivity.this);
                        // The user is sent to login and the list is rebuilt from the current login
                        // state before returning.
                        rv.removeAllViews();
                        settingAdapter.setList(getData());
                        return;
                    }
                    if (!UserLoginInfo.getInstance().isRealName()) {
//                    提交实名认证信息
                        submitDataDialog = new SubmitDataDialog.Builder(SettingActivity.this, 0);
                        // On dismiss the builder is released and the rows are rebuilt, so the list
                        // matches whatever state the dialog left behind.
                        submitDataDialog.addOnDismissListener(dialog -> {
                            submitDataDialog.onDestroy();
                            rv.removeAllViews();
                            settingAdapter.setList(getData());
                        }).show();
                    } else {
//                        已经实名认证
                        ToastUtil.showToast(SettingActivity.this, "实名认证成功，无需重复认证");
                    }
                    break;
                case modify_password:
//                    修改密码
                    if (!UserLoginInfo.getInstance().isLoginState()) {
                        ToastUtil.showToast(SettingActivity.this, getResources().getString(R.string.gb_not_login));
                        LoginActivity.gotoLoginActivity(SettingActivity.this);
                        return;
                    }
                    submitDataDialog = new SubmitDataDialog.Builder(SettingActivity.this, 1);
                    submitDataDialog.addOnDismissListener(dialog -> {
                        submitDataDialog.onDestroy();
                    }).show();
                    break;
                case change_bind_phone:
//                    跳转到更换手机号界面
                    startActivity(new Intent(SettingActivity.this, ChangeBindPhoneActivity.class));
                    break;
                case cancel_account:
//                    跳转到注销账号界面
                    startActivity(new Intent(SettingActivity.this, RemoveAccount01Activity.class));
                    break;
                case check_update:
//                    检查更新
                    showLoading();
                    // The no-argument Handler posts to this thread's looper, so the callback runs
                    // on the UI thread after 1000 ms. The loading dialog stays up for that second,
                    // and only then is the server version code in UpdataAppInfo compared with the
                    // installed one.
                    new Handler().postDelayed(() -> {
                        dimissLoading();
                        //判断服务器版本是否大于本地版本
                        if (MyAppUtils.isUpdata(UpdataAppInfo.getInstance().getVersionCode())) {
                            // Set before show so touches are blocked from the moment the update
                            // dialog appears.
                            isShowUpdata = true;
                            UpdateAppDialog.Builder updateAppDialog = new UpdateAppDialog.Builder(SettingActivity.this);
                            updateAppDialog.addOnDismissListener(dialog -> {
                                updateAppDialog.onDestroy();
                                isShowUpdata = false;
                            }).show();
                        } else {
//                        已是最新版本提示
                            ToastUtil.showLongToast(SettingActivity.this, "已经是最新的版本了");
                        }
                    }, 1000);
                    break;
                case clean_cache:
                    // The cache size is read before anything is cleared, so the toast reports the
                    // amount about to be removed rather than what is left.
                    ToastUtil.showToast(SettingActivity.this, "已清理" + DataCleanManager.getTotalCacheSize(SettingActivity.this) + "缓存");
                    //清理缓存
                    DataCleanManager.clearAllCache(SettingActivity.this);
                    // Glide's disk and memory image caches are cleared separately from the app
                    // caches handled by DataCleanManager.
                    GlideUtils.clearImageDiskCache(SettingActivity.this);
                    GlideUtils.clearImageMemoryCache(SettingActivity.this);
                    rv.removeAllViews();
                    settingAdapter.setList(getData());
                    break;
                case about_us:
//                    跳转到关于我们界面
                    Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_user_account = findViewById(R.id.tv_user_account);
        rv = findViewById(R.id.rv);
        btn_logout_user = findViewById(R.id.btn_logout_user);
        cl_user_account = findViewById(R.id.cl_user_account);
    }

    @Override
    public void initData() {
        tv_title.setText(getString(R.string.gb_setting));
        settingAdapter = new SettingAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(settingAdapter);
        refreshView();
    }

    private void refreshView() {
        // Existing child views are dropped before the new list is set. The login check below
        // matches the filter in getData: when logged out there is no cancel_account row and the
        // logout button is hidden.
        rv.removeAllViews();
        settingAdapter.setList(getData());
        if (!UserLoginInfo.getInstance().isLoginState()) {
            btn_logout_user.setVisibility(View.GONE);
            tv_user_account.setText("未登录，点击登录");
        } else {
            // When logged in, the label shows the user id, and tapping it copies that id (see
            // setViewClick).
            tv_user_account.setText(UserLoginInfo.getInstance().getUserId());
            btn_logout_user.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        btn_logout_user.setOnClickListener(this);
        cl_user_account.setOnClickListener(this);
        tv_user_account.setOnClickListener(this);
        // The item listener is attached only if initData has already created the adapter.
        if (settingAdapter != null) {
            settingAdapter.setOnItemClickListener(itemChildClickListener);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after returning from login, password, phone or account screens, so the rows
        // and header reflect any login change made there.
        refreshView();
    }

    /**
     * Every SettingEnum constant is added in declaration order, except cancel_account, which is
     * added only while logged in. The constants are matched by description. Example: with the user
     * logged out, the list holds all constants but cancel_account.
     */
    private List<String> getData() {
        List<String> dataList = new ArrayList<>();
        for (SettingEnum value : SettingEnum.values()) {
            if (SettingEnum.cancel_account.getDesc().equals(value.getDesc())) {
                if (UserLoginInfo.getInstance().isLoginState()) {
                    dataList.add(value.getDesc());
                }
            } else {
                dataList.add(value.getDesc());
            }
        }
        return dataList;
    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.img_return://返回
                finish();
                break;
            case R.id.cl_user_account://登录
                // When logged out, tapping opens login and closes this screen, so the settings are
                // built fresh on the next visit. When logged in, the tap does nothing.
                if (!UserLoginInfo.getInstance().isLoginState()) {
                    LoginActivity.gotoLoginActivity(this);
                    this.finish();
                }
                break;
            case R.id.tv_user_account://复制用户ID
                // The id is copied only when the user is logged in and the id is non-empty.
                if (UserLoginInfo.getInstance().isLoginState() && !TextUtils.isEmpty(UserLoginInfo.getInstance().getUserId())) {
                    StringUtils.copyStrToClipboard(UserLoginInfo.getInstance().getUserId());
                    ToastUtil.showToast("复制成功");
                }
                break;
            case R.id.btn_logout_user://退出登录
                if (UserLoginInfo.getInstance().isLoginState()) {
                    // The screen closes right after logout, so the hidden button and label text
                    // set in userLogout are seen only briefly.
                    userLogout();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void userLogout() {
        // The singleton is cleared first, so anything reacting to the LogoutEvent posted last
        // already sees the logged-out state. The stored WeChat token is removed in between.
        UserLoginInfo.getInstance().clearState();
        tv_user_account.setText("未登录,点击登录");
        btn_logout_user.setVisibility(View.GONE);
        ToastUtil.showToast(SettingActivity.this, "退出登录成功");
        UserInfoDBModul.getInstance().deleteWXTokenInfo();
        RxBus.get().post(new LogoutEvent());
    }


    /**
     * 微信绑定/解绑
     *
     * @函数名 bindingWX()
     */
    public void bindingWX() {
        // A logged-out user gets a toast and the login screen instead of a dialog.
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(SettingActivity.this, getResources().getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(SettingActivity.this);
            return;
        }
        // Both branches end in BindingPhoneActivity with an openid. Type 0 uses the stored openid
        // when WeChat is already bound (unbinding). Type 1 uses the openid returned by a fresh
        // authorization.
        if (UserLoginInfo.getInstance().isBindingWX()) {//已经绑定的状态
            new DkwDialog(SettingActivity.this)
                    .setWindowTitle("绑定/解绑微信")
                    .setWindowContent("是否解绑微信？")
                    .setOnClickCallback(dialog -> {
                        String openId = UserLoginInfo.getInstance().getOpenId();
                        // An empty stored openid means nothing is opened after the confirm.
                        if (!TextUtils.isEmpty(openId)) {
                            Intent intent = new Intent(SettingActivity.this, BindingPhoneActivity.class);
                            intent.putExtra("openid", openId);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        }
                    }).showWindow();
        } else {
            new DkwDialog(SettingActivity.this)
                    .setWindowTitle("绑定/解绑微信")
                    .setWindowContent("打开微信授权界面？")
                    .setOnClickCallback(dialog -> {
                        showLoading();
                        // The loading dialog shown above is dismissed in onSuccess once a non-null
                        // user bean arrives. Its openid, if non-empty, is then passed on as type
                        // 1.
                        WXAPIManage.getInstance().wxAuthorizeLogin(new IWXConnectCallback<WXUserInfoBean>() {
                            @Override
                            public void onSuccess(WXUserInfoBean wxUserInfoBean) {
                                if (wxUserInfoBean != null) {
                                    String openId = wxUserInfoBean.getOpenid();
                                    dimissLoading();
                                    if (!TextUtils.isEmpty(openId)) {
                                        Intent intent = new Intent(SettingActivity.this, BindingPhoneActivity.class);
                                        intent.putExtra("openid", openId);
                                        intent.putExtra("type", 1);
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg) {

                            }
                        });
                    }).showWindow();
        }
    }


    /**
     * 注销账号
     */
    private void cancelAccount() {
        // The dialog is given the account's phone number from getCallNum. Its callback treats a
        // response code of 15 as success: it shows a toast, logs out and finishes. Any other code
        // shows the server's message.
        CancelAccountDialog.Builder builder = new CancelAccountDialog.Builder(SettingActivity.this, UserLoginInfo.getInstance().getCallNum(), new MyUtils.Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean bean) {
                if (bean.getCode() == 15) {
                    ToastUtil.showToast("注销账号成功");
                    userLogout();
                    finish();
                } else {
                    ToastUtil.showToast(bean.getMessage());
                }
            }
        });
        builder.show();
    }


    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards, so repeated update checks
        // share one instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        // Before the first showLoading there is no dialog, so nothing is dismissed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //更新弹窗显示时屏蔽触摸事件
        if (isShowUpdata) return false;
        return super.dispatchTouchEvent(ev);
    }
}
