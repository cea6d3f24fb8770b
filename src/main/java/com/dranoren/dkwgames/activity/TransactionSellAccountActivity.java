/*
 * Form for listing a selected game sub-account for sale. initData reads the chosen game and
 * sub-account from the "subData" bundle and goes back to the selection screen if the bundle is
 * missing. The user fills in server, role, price, title and description, and picks screenshots
 * through the picture selector with request 2013. On sell, setSellInfo checks the fields and
 * writes them into the SellAccountInfo singleton. If the agreement box is unchecked a consent
 * dialog comes first; then VerificationActivity opens with request 1301, and a RESULT_OK reply
 * closes this form.
 */
package com.dranoren.dkwgames.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SubmitPictureAdapter;
import com.dranoren.dkwgames.info.SellAccountInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.utils.ListUtil;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.utils.PictureSelectorHelper;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏账号出售
 */
public class TransactionSellAccountActivity extends BaseActivity implements View.OnTouchListener, RadioGroup.OnCheckedChangeListener {
    private ImageView img_return;
    private TextView tv_title, tv_note;
    private TextView tv_select_account, tv_select_game;
    private EditText et_server, et_role_name, et_role_id, et_second_psw;
    private TextView tv_recharge_money;
    private EditText et_sell_money, et_title, et_describe;
    private RecyclerView rv_game_picture;
    private Button btn_sell;
    private RadioGroup rg_sell;
    private RadioButton rb_sell_platform;
    private SubmitPictureAdapter pictureAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Paths of the chosen screenshots, replaced as a whole on each picker result; setSellInfo
     * needs at least 3.
     */
    private ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * Last picker selection, handed back to the picker so it opens with the earlier choice.
     */
    private List<LocalMedia> localMediaList;
    /**
     * The bundle received from the intent; initData leaves the screen if it is null.
     */
    private Bundle subData;

    private String gameName;
    private String gameAlias;
    /**
     * Amount read from the bundle, shown with "元" and sent on as allAmount.
     */
    private String count;
    /**
     * Either "rmb" or "kabi": initData sets the default and onCheckedChanged sets it afterwards.
     */
    private String moneyType;
    private String sUserId;
    private ConstraintLayout cl_read;
    private CheckBox cb_read;


    //设置EditText可以滑动，也是解决scrollView嵌套EditText 只可以滑动一点点
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the description field is handled; every other view is left alone.
        if (v.getId() == R.id.et_describe) {
            if (canVerticalScroll(et_describe)) {
                // While the text can scroll, the parent is told not to take the gesture, and it
                // gets it back on ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

    //设置EditText可以滑动，解决scrollView嵌套EditText 只可以滑动一点点
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // For example, content 600 px tall in a 400 px view gives a difference of 200. Content
        // that is shorter than the view gives a negative difference, and at scrollY 0 the method
        // then returns false as well.
        if (scrollDifference == 0) {
            return false;
        }

        // With a difference of 200, scrollY 0 gives true because 0 < 199, and scrollY 199 gives
        // true because it is above 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Lets the layout extend under the status bar and keeps its position stable, and the next
        // line makes the bar transparent.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        tv_select_game = findViewById(R.id.tv_select_game);
        tv_select_account = findViewById(R.id.tv_select_account);
        tv_note = findViewById(R.id.tv_08);
        et_server = findViewById(R.id.et_server);
        et_role_name = findViewById(R.id.et_role_name);
        et_role_id = findViewById(R.id.et_role_id);
        et_second_psw = findViewById(R.id.et_second_psw);
        tv_recharge_money = findViewById(R.id.tv_recharge_money);
        et_sell_money = findViewById(R.id.et_sell_money);
        et_title = findViewById(R.id.et_title);
        et_describe = findViewById(R.id.et_describe);
        rv_game_picture = findViewById(R.id.rv_game_picture);
        btn_sell = findViewById(R.id.btn_sell);
        rg_sell = findViewById(R.id.rg_sell);
        rb_sell_platform = findViewById(R.id.rb_sell_platform);
        cl_read = findViewById(R.id.cl_read);
        cb_read = findViewById(R.id.cb_read);
        // This default matches the "rmb" money type that initData sets.
        rb_sell_platform.setChecked(true);
        // Starts unchecked, so the first sell attempt shows the consent dialog.
        cb_read.setChecked(false);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        btn_sell.setOnClickListener(this);
        cl_read.setOnClickListener(this);
        // The adapter is created in initData, and the listener is attached here only if the
        // adapter already exists.
        if (pictureAdapter != null) {
            pictureAdapter.setOnRecycleItemClickListener(onRecycleItemClickListener);
        }
        //设置EditText可以上下滑动
        et_describe.setOnTouchListener(this);

        rg_sell.setOnCheckedChangeListener(this);

        // These watchers only recolor the fields; the real checks are in setSellInfo.
        et_sell_money.addTextChangedListener(sellMoneyTextWatcher);
        et_title.addTextChangedListener(titleTextWatcher);
        et_describe.addTextChangedListener(describeTextWatcher);
    }

    @Override
    public void initData() {
        tv_title.setText(getString(R.string.gb_business_account));

        //接收选择的小号数据信息
        subData = getIntent().getBundleExtra("subData");
        // Without the bundle the user is sent back to the selection screen, and the return skips
        // every read below, including the adapter setup.
        if (subData == null) {
            ToastUtil.showLongToast(this, "选择的小号数据为空，请重新选择");
            startActivity(new Intent(this, TransactionSelSellSubAccountActivity.class));
            finish();
            return;
        }
        gameAlias = subData.getString("gameAlias");
        gameName = subData.getString("gameName");
        String sNickName = subData.getString("sNickName");
        count = subData.getString("count");
        sUserId = subData.getString("sUserId");
        //显示选择的游戏和小号
        tv_select_game.setText(gameName);
        tv_select_account.setText(sNickName);

        // 设置可充值金额
        tv_recharge_money.setText(count + "元");

        //默认平台币出售
        moneyType = "rmb";
        // The note text follows the money type; onCheckedChanged swaps both together.
        tv_note.setText(getString(R.string.gb_sell_note_1));

        pictureAdapter = new SubmitPictureAdapter(rv_game_picture, "SQUARE_90");
        // Up to 6 screenshots in a 3-column grid.
        pictureAdapter.setMaxPicItem(6);
        rv_game_picture.setLayoutManager(new GridLayoutManager(this, 3));
        rv_game_picture.setAdapter(pictureAdapter);
        // Nested scrolling is off so the grid scrolls along with the surrounding page.
        rv_game_picture.setNestedScrollingEnabled(false);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_sell_account;
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                //关闭界面时置空账户
                subData.clear();
                finish();
                break;
            case R.id.btn_sell:
                sellAccount();
                break;
            case R.id.cl_read:
                // Tapping the agreement row toggles the checkbox.
                cb_read.setChecked(!cb_read.isChecked());
                break;
            default:
                break;
        }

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

    /**
     * 账号出售
     */
    public void sellAccount() {
        // Nothing happens unless every check passes and the data has been stored. A checked box
        // goes straight to verification; otherwise the user must confirm the dialog first.
        if (setSellInfo()) {
            if (!cb_read.isChecked()) {
                new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog)
                        .setTitle("温馨提示")
                        .setMessage("为避免给您造成不必要的损失，请确保账号真实性！\n如上传的账号信息与实际信息不符，平台将有权回收账号交易所得！")
                        // 确定按钮文本
                        .setConfirm("同意并继续")
                        .setCancel("不同意")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The dialog only appears while the box is unchecked, so this
                                // toggle checks it and the next attempt skips the dialog.
                                cb_read.setChecked(!cb_read.isChecked());
                                Bundle bundle = new Bundle();
                                // Type 1301 goes in the "info" bundle and is also the request code
                                // that onActivityResult checks.
                                bundle.putInt("type", 1301);
                                Intent intent = new Intent(TransactionSellAccountActivity.this, VerificationActivity.class);
                                intent.putExtra("info", bundle);
                                startActivityForResult(intent, 1301);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                // Cancelling only closes the dialog and shows a reminder, so no
                                // verification starts.
                                dialog.dismiss();
                                ToastUtil.showToast(getApplicationContext(), "温馨提示：请如实填写账号信息！");
                            }
                        })
                        .show();
            } else {

                Bundle bundle = new Bundle();
                // Same launch as the confirm branch, used when the agreement is already checked.
                bundle.putInt("type", 1301);
                Intent intent = new Intent(this, VerificationActivity.class);
                intent.putExtra("info", bundle);
                startActivityForResult(intent, 1301);
            }

        }
    }

    /**
     * Runs the checks in a fixed order: login, game, sub-account, server, role name, an empty
     * price, a price under 10, a title under 5 characters, a description under 10, and fewer than
     * 3 pictures. The first failure shows a toast and returns false. Role id and second password
     * are never checked.
     */
    private boolean setSellInfo() {
        String mUserId = UserLoginInfo.getInstance().getUserId();
        String server = String.valueOf(et_server.getText());
        String roleId = String.valueOf(et_role_id.getText());
        String roleName = String.valueOf(et_role_name.getText());
        String pwdTwo = String.valueOf(et_second_psw.getText());//二级密码非必填内容
        String title = String.valueOf(et_title.getText());
        String desc = String.valueOf(et_describe.getText());
        String price = String.valueOf(et_sell_money.getText());
        String allAmount = String.valueOf(count);

        if (TextUtils.isEmpty(mUserId)) {
            ToastUtil.showToast(this, getResources().getString(R.string.gb_not_login));
            // A user who is not logged in is sent to the login screen as well as shown a toast.
            LoginActivity.gotoLoginActivity(this);
            return false;
        }
        if (TextUtils.isEmpty(gameName)) {
            ToastUtil.showToast(this, "请选择需要出售小号的游戏");
            return false;
        }


        if (TextUtils.isEmpty(sUserId)) {
            ToastUtil.showToast(this, "请选择需要出售的小号");
            return false;
        }

        if (TextUtils.isEmpty(server)) {
            ToastUtil.showToast(this, "请输入角色所在区服");
            return false;
        }

        if (TextUtils.isEmpty(roleName)) {
            ToastUtil.showToast(this, "请输入该小号的游戏角色名");
            return false;
        }

        if (TextUtils.isEmpty(price)) {
            ToastUtil.showToast(this, "售价不可为空");
            return false;
        }

        // The price is parsed with NumberUtils.parseLong and rejected below 10, the same limit the
        // price watcher marks in red.
        if (NumberUtils.parseLong(price) < 10) {
            ToastUtil.showToast(this, "请调整价格，最低10");
            return false;
        }

        // Length counts characters, so a 4-character title is rejected and a 5-character one
        // passes.
        if (TextUtils.isEmpty(title) || title.length() < 5) {
            ToastUtil.showToast(this, "标题不可少于5个字");
            return false;
        }

        if (TextUtils.isEmpty(desc) || desc.length() < 10) {
            ToastUtil.showToast(this, "描述不可少于10个字");
            return false;
        }


        // Three is the lower limit here, and the adapter's limit of 6 is the upper one.
        if (picturePaths == null || picturePaths.size() < 3) {
            ToastUtil.showToast(this, "请上传3张以上的游戏截图");
            return false;
        }

        if (pwdTwo == null) {
            pwdTwo = "";
        }

        // The values go into the shared SellAccountInfo instance, so each successful check
        // overwrites the earlier values.
        SellAccountInfo sellInfo = SellAccountInfo.getInstance();
        sellInfo.setmUserId(mUserId);
        sellInfo.setsUserId(sUserId);
        sellInfo.setServer(server);
        sellInfo.setRoleId(roleId);
        sellInfo.setRoleName(roleName);
        sellInfo.setPwdTwo(pwdTwo);
        sellInfo.setTitle(title);
        sellInfo.setDesc(desc);
        sellInfo.setPrice(price);
        sellInfo.setMoneyType(moneyType);
        sellInfo.setAllAmount(allAmount);
        sellInfo.setSgame(gameAlias);
        sellInfo.setPicturePaths(picturePaths);

        LogUtil.d("sellInfo", sellInfo.toString());
        return true;
    }

    private OnRecycleItemClickListener onRecycleItemClickListener = new OnRecycleItemClickListener() {
        @Override
        public void onItemClick(View itemView, int id, Object data) {
            // The lists are rebuilt if null before they are passed to the helpers below.
            if (picturePaths == null) {
                picturePaths = new ArrayList<>();
            }

            if (localMediaList == null) {
                localMediaList = new ArrayList<>();
            }

            ListUtil.handlePicList(picturePaths, localMediaList);
            //当点击上传游戏截图时
            PictureSelectorHelper.createInsertSixPic(TransactionSellAccountActivity.this, 2013, localMediaList);

        }

        @Override
        public void onLongItenClick(View itemView, int id, Object data) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is accepted whatever the result code, and the new selection replaces
        // the old one.
        if (requestCode == 2013 && data != null) {
            localMediaList = PictureSelector.obtainSelectorList(data);
            // 图片选择结果回调
            picturePaths.clear();
            for (LocalMedia media : localMediaList) {
                // Null entries in the selection are skipped.
                if (media == null)
                    continue;

                picturePaths.add(media.getAvailablePath());
                LogUtil.d("可用路径:" + media.getAvailablePath() + "，初始路径:" + media.getPath() + "，绝对路径:" + media.getRealPath() + "，裁剪路径:" + media.getCutPath() + "，原图路径:" + media.getOriginalPath() + "，沙盒路径:" + media.getSandboxPath() + "，水印路径:" + media.getWatermarkPath());
            }

            pictureAdapter.setPictureList(picturePaths);
        }
        // Successful verification closes the form.
        if(requestCode == 1301 && resultCode == RESULT_OK) {
            finish();
        }
    }


    private TextWatcher sellMoneyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Strips one leading zero; setText runs this watcher again, so "007" becomes "07" and
            // then "7", and a lone "0" becomes empty.
            if (TextUtils.indexOf(s, "0") == 0) {
                s = s.delete(0, 1);
                et_sell_money.setText(s.toString());
            }
            // Prices under 10 turn red and everything else, including an empty field, stays grey.
            if (!TextUtils.isEmpty(s) && NumberUtils.parseInt(s.toString().trim()) < 10) {
                et_sell_money.setTextColor(ContextCompat.getColor(TransactionSellAccountActivity.this, R.color.red));
            } else {
                et_sell_money.setTextColor(ContextCompat.getColor(TransactionSellAccountActivity.this, R.color.gray33));
            }
        }
    };


    private TextWatcher titleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Red under 5 characters, the same minimum setSellInfo enforces for the title.
            if (s.length() < 5) {
                et_title.setTextColor(ContextCompat.getColor(TransactionSellAccountActivity.this, R.color.red));
            } else {
                et_title.setTextColor(ContextCompat.getColor(TransactionSellAccountActivity.this, R.color.gray33));
            }
        }
    };


    private TextWatcher describeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Red under 10 characters, the same minimum setSellInfo enforces for the description.
            if (s.length() < 10) {
                et_describe.setTextColor(ContextCompat.getColor(TransactionSellAccountActivity.this, R.color.red));
            } else {
                et_describe.setTextColor(ContextCompat.getColor(TransactionSellAccountActivity.this, R.color.gray33));
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Each money-type button sets moneyType and the matching note text; setSellInfo sends
        // moneyType on.
        switch (id) {
            case R.id.rb_sell_kb:
                moneyType = "kabi";
                tv_note.setText(getString(R.string.gb_sell_note_2));
                break;
            case R.id.rb_sell_platform:
                moneyType = "rmb";
                tv_note.setText(getString(R.string.gb_sell_note_1));
                break;
            default:
                break;
        }
    }
}
