/*
 * Lets the user request shipment of one depository record. The intent supplies the record id and
 * the items to list, the presenter prefills the receiver fields with the default address, and
 * submit sends the id with the entered name, phone and address. The presenter calls back into
 * setDefaultAddress, submitResult and the loading hooks. It is attached in initData and detached
 * in onDestroy.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.BlindBoxDepositoryAdapter;
import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.BlindBoxDepositoryListBean;
import com.dranoren.dkwgames.mvp.presenter.BlindBoxSendPresenter;
import com.dranoren.dkwgames.mvp.view.BlindBoxSendView;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 仓库物品申请发货：extras jump_page_string_data 为仓库记录id，jump_page_data_extra 为要发货的物品；
 * 收货信息默认填入默认收货地址
 */
public class BlindBoxSendActivity extends BaseActivity implements BlindBoxSendView {

    private String rid;
    private RecyclerView rv;
    private EditText et_consignee;
    private EditText et_tel;
    private EditText et_address;
    private BlindBoxSendPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blind_box_send;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("申请发货");
        rv = findViewById(R.id.rv);
        et_consignee = findViewById(R.id.et_consignee);
        et_tel = findViewById(R.id.et_tel);
        et_address = findViewById(R.id.et_address);
    }

    @Override
    public void initData() {
        // The id stays in this field until submit, where it becomes the only element of the list
        // the presenter sends.
        rid = getIntent().getStringExtra("jump_page_string_data");
        ArrayList<BlindBoxDepositoryListBean.DataBean> list = getIntent().getParcelableArrayListExtra("jump_page_data_extra");
        BlindBoxDepositoryAdapter adapter = new BlindBoxDepositoryAdapter(R.layout.item_blind_box_depository, false, false, "0");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setList(list);
        presenter = new BlindBoxSendPresenter();
        presenter.attachView(this);
        // The address is requested only after attachView, because the result comes back to this
        // view through setDefaultAddress.
        presenter.getDefaultAddress();
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_submit:
                String consignee = et_consignee.getText().toString().trim();
                String tel = et_tel.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                // All three fields are trimmed, so input made only of spaces counts as empty and
                // blocks the request.
                if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(tel) || TextUtils.isEmpty(address)) {
                    ToastUtil.showToast(this, "请填写完整的收货信息");
                    return;
                }
                presenter.send(Collections.singletonList(rid), consignee, tel, address);
                break;
        }
    }

    @Override
    public void setDefaultAddress(AddressListBean.AddressBean bean) {
        // A null bean leaves the fields as they are, so the user can fill them by hand. A non-null
        // bean overwrites whatever was typed.
        if (bean != null) {
            et_consignee.setText(bean.getConsignee());
            et_tel.setText(bean.getTel());
            et_address.setText(bean.getAddress());
        }
    }

    @Override
    public void submitResult(boolean isSuccess, String message) {
        // Success closes the page. Failure keeps it open with the server's message, so the user
        // can submit again.
        if (isSuccess) {
            ToastUtil.showToast(this, "发货申请已提交");
            finish();
        } else {
            ToastUtil.showToast(this, message);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused for later requests.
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
        // The presenter is checked before detaching, so no later presenter callback reaches this
        // destroyed view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
