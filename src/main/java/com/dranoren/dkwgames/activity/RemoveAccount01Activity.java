/*
 * First step of closing an account. The screen shows a declaration loaded as HTML from the
 * "userClose" dictionary entry. The user must tick the acceptance box, by tapping its row, before
 * Next opens RemoveAccount02Activity. This screen then finishes, so Back from the next step does
 * not return to it; without the tick, Next only shows a toast.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.utils.ToastUtil;

/**
 * 注销声明
 * */
public class RemoveAccount01Activity extends BaseActivity{
    private ImageView imgReturn;
    private TextView tvTitle;
    private TextView tvContent;
    private LinearLayout llAccept;
    private CheckBox cbAccept;
    private Button btnNext;

    @Override
    public void initView() {
        imgReturn = findViewById(R.id.img_return);
        tvTitle = findViewById(R.id.tv_title);
        tvContent =  findViewById(R.id.tv_content);
        llAccept = findViewById(R.id.ll_accept);
        cbAccept = findViewById(R.id.cb_accept);
        btnNext = findViewById(R.id.btn_next);
    }

    @Override
    public void initData() {
        tvTitle.setText("注销声明");
        DictionariesManage.getInstance().getDictionariesText("userClose", dictBeanBaseBean -> {
            // The text is set only if the reply has at least one entry, and only the first entry's
            // value is used.
            if (null != dictBeanBaseBean && null != dictBeanBaseBean.getData() && dictBeanBaseBean.getData().size() >= 1) {
                String content = dictBeanBaseBean.getData().get(0).getDict_value().trim();
                // On API 24 and above, the flag overload with compact mode is used; older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tvContent.setText(Html.fromHtml(content));
                }
            }
        });
    }

    @Override
    public void initListener() {
        imgReturn.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        llAccept.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.img_return:
                finish();
                break;
            case R.id.ll_accept:
                // Tapping anywhere on the row flips the checkbox.
                cbAccept.setChecked(!cbAccept.isChecked());
                break;
            case R.id.btn_next:
                if(cbAccept.isChecked()){
                    startActivity(new Intent(RemoveAccount01Activity.this, RemoveAccount02Activity.class));
                    // Finishing here removes the declaration from the back stack once the user
                    // moves on.
                    finish();
                } else {
                    ToastUtil.showToast("请先勾选同意注销声明");
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remove_account_01;
    }
}
