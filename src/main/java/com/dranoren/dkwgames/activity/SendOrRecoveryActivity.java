/*
 * Lets the user tick warehouse items passed in through the intent, shows running gold and silver
 * rune totals for the ticked ones, and after confirmation sends their rids to
 * BlindBoxSendPresenter for recycling. Selection state is kept on the item beans: the adapter
 * displays them, item clicks and the select-all box change their flags, and updateTotal and
 * selectedRids read those flags from items. The presenter reports back through submitResult.
 */
package com.dranoren.dkwgames.activity;

import android.widget.CheckBox;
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
import com.dranoren.dkwgames.view.dialog.BaseDialog;
import com.dranoren.dkwgames.view.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库物品批量回收：jump_page_flag "8" 为回收，jump_page_data_extra 为可选的物品；勾选后回收换符石
 */
public class SendOrRecoveryActivity extends BaseActivity implements BlindBoxSendView {

    private RecyclerView rv;
    private TextView tv_total;
    private CheckBox cb_all;
    private BlindBoxDepositoryAdapter adapter;
    /**
     * Items on this screen; updateTotal and selectedRids both scan this list for selected beans.
     */
    private final ArrayList<BlindBoxDepositoryListBean.DataBean> items = new ArrayList<>();
    private BlindBoxSendPresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_or_recovery;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("批量回收");
        rv = findViewById(R.id.rv);
        tv_total = findViewById(R.id.tv_total);
        cb_all = findViewById(R.id.cb_all);
    }

    @Override
    public void initData() {
        // A missing extra leaves the list empty; every bean passed in is unselected first, so
        // nothing starts ticked.
        ArrayList<BlindBoxDepositoryListBean.DataBean> list = getIntent().getParcelableArrayListExtra("jump_page_data_extra");
        if (list != null) {
            for (BlindBoxDepositoryListBean.DataBean bean : list) {
                bean.setSelect(false);
                items.add(bean);
            }
        }
        adapter = new BlindBoxDepositoryAdapter(R.layout.item_blind_box_depository, true, true, "8");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setList(items);
        // The empty view is set only when no items were passed in.
        if (items.isEmpty()) {
            adapter.setEmptyView(R.layout.default_no_data);
        }
        presenter = new BlindBoxSendPresenter();
        presenter.attachView(this);
        // Nothing is selected yet, so this shows totals of 0 and 0.
        updateTotal();
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        cb_all.setOnClickListener(this);
        // A click flips the clicked item's flag, redraws only that row and recomputes the totals.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            BlindBoxDepositoryListBean.DataBean bean = adapter.getItem(position);
            bean.setSelect(!bean.isSelect());
            adapter.notifyItemChanged(position);
            updateTotal();
        });
    }

    @Override
    public void setViewClick(int viewId) {
        switch (viewId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.cb_all:
                // Every item takes the checkbox's new state, then all rows are redrawn.
                for (BlindBoxDepositoryListBean.DataBean bean : items) {
                    bean.setSelect(cb_all.isChecked());
                }
                adapter.notifyDataSetChanged();
                updateTotal();
                break;
            case R.id.btn_submit:
                // The rids collected here are the ones recycle receives when the dialog is
                // confirmed.
                List<String> rids = selectedRids();
                if (rids.isEmpty()) {
                    ToastUtil.showToast(this, "请选择要回收的物品");
                    return;
                }
                new MessageDialog.Builder(this, R.layout.dialog_common, R.layout.message_dialog)
                        .setTitle("回收确认")
                        .setMessage("确认回收选中的 " + rids.size() + " 件物品？回收后不可撤销，" + tv_total.getText())
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                presenter.recycle(rids);
                            }
                        })
                        .setConfirm("确认回收")
                        .setCancel("取  消")
                        .show();
                break;
        }
    }

    private List<String> selectedRids() {
        List<String> rids = new ArrayList<>();
        for (BlindBoxDepositoryListBean.DataBean bean : items) {
            if (bean.isSelect()) {
                rids.add(bean.getRid());
            }
        }
        return rids;
    }

    /**
     * 选中物品可回收的金、银符石合计
     */
    private void updateTotal() {
        // Items whose rune type is exactly "silver" add to silver and all others to gold; e.g.
        // selected items silver 5, gold 10 and gold 20 give 30 gold and 5 silver.
        int gold = 0;
        int silver = 0;
        for (BlindBoxDepositoryListBean.DataBean bean : items) {
            if (bean.isSelect()) {
                if ("silver".equals(bean.getRune_type())) {
                    silver += bean.getRecycle_rune();
                } else {
                    gold += bean.getRecycle_rune();
                }
            }
        }
        tv_total.setText("可获得：" + gold + "金符石 " + silver + "银符石");
    }

    @Override
    public void setDefaultAddress(AddressListBean.AddressBean bean) {
    }

    @Override
    public void submitResult(boolean isSuccess, String message) {
        // Success closes the screen; failure shows the presenter's message and keeps the
        // selection.
        if (isSuccess) {
            ToastUtil.showToast(this, "回收成功");
            finish();
        } else {
            ToastUtil.showToast(this, message);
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

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy runs.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
