/*
 * Lists games that offer recharge rebates, under a header image that is loaded from the
 * "gamePayWelfare" dictionary entry. getListData builds a new presenter and adapter each time,
 * both on first load and on pull-to-refresh, and requests the rebate list for type "list";
 * setRechargeRebateData stops the spinner and fills the adapter. Tapping a game opens
 * GameDetailsActivity and reports an analytics event. The adapter's download callbacks and timers
 * are cleared both when the list is rebuilt and when the screen is destroyed.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.RechargeRebateListAdapter;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.presenter.RechargeRebatePresenter;
import com.dranoren.dkwgames.mvp.view.RechargeRebateView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.view.LoadingDialog;

/**
 * 充值返利
 **/
public class RechargeRebateActivity extends BaseActivity implements RechargeRebateView {

    private SwipeRefreshLayout srl;//下拉刷新控件

    private TextView tv_title;//标题

    private ImageView
            img_return,//返回按钮
            img_limited_top;//充值返利图片
    private RecyclerView rv_limited;
    private LoadingDialog loadingDialog;
    /**
     * This is the type argument passed to presenter.getRechargeRebate on every load.
     */
    private String KB_LIMITED_TYPE = "list";//当前有充值返利数据

    private RechargeRebateListAdapter adapter;//适配器
    private RechargeRebatePresenter presenter;

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        img_return = findViewById(R.id.img_return);

        srl = findViewById(R.id.srl);
        img_limited_top = findViewById(R.id.img_limited_top);

        rv_limited = findViewById(R.id.rv_limited);

        srl.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_color));
        if (srl != null) {
            // The spinner is shown from the start and is stopped only in setRechargeRebateData.
            srl.setRefreshing(true);
        }
    }

    @Override
    public void initData() {
        tv_title.setText("充值返利");
        //充值特惠顶部图
        DictionariesManage.getInstance().getDictionariesImage("gamePayWelfare", imageBeanBaseBean -> {
            // The image is set only when the reply has a first entry that is not null; otherwise
            // the header keeps its layout default.
            if (imageBeanBaseBean != null && imageBeanBaseBean.getData() != null && !imageBeanBaseBean.getData().isEmpty()
                    && imageBeanBaseBean.getData().get(0) != null) {
                GlideUtils.setPictureWithNoBg(this, img_limited_top, imageBeanBaseBean.getData().get(0).getImg_src(), ImageView.ScaleType.FIT_XY);
            }
        });
        getListData();
    }

    /**
     * Before rebuilding, the old presenter is detached and the old adapter's download callbacks
     * and timers are cleared, so nothing from the previous list can call back into the new one.
     */
    private void getListData() {
        if (null != presenter) {
            presenter.detachView();
            presenter = null;
        }
        if (null != adapter) {
            adapter.clearHolderDownloadCallback();
            adapter.timerCancel();
            adapter = null;
        }
        // Removes the old rows before the new adapter is attached.
        rv_limited.removeAllViews();
        presenter = new RechargeRebatePresenter();
        presenter.attachView(this);
        adapter = new RechargeRebateListAdapter(this);
        adapter.setOnItemClickListener(clickListener);
        rv_limited.setLayoutManager((new LinearLayoutManager(this)));
        rv_limited.setAdapter(adapter);
        rv_limited.setNestedScrollingEnabled(false);

        presenter.getRechargeRebate(KB_LIMITED_TYPE);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        srl.setOnRefreshListener(onRefreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getListData();
        }
    };

    /**
     * Each item is cast to KbLimitedBean.DataBean, whose alias and package name are passed to the
     * detail screen.
     */
    private final OnItemClickListener clickListener = (adapter, view, position) -> {
        KbLimitedBean.DataBean dataBean = (KbLimitedBean.DataBean) adapter.getItem(position);
        Intent intent = new Intent(RechargeRebateActivity.this, GameDetailsActivity.class);
        intent.putExtra("gameAlias", dataBean.getAlias());
        intent.putExtra("packageName", dataBean.getPackage_name());
        startActivity(intent);
        String name = dataBean.getName();
        UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "goto_game_detail", "用户点击'充值返利'游戏列表中的 - " + name);
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_kb_limited;
    }

    @Override
    public void setViewClick(int id) {
        if (id == R.id.img_return) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showLoading() {
        // One dialog is created on first use and reused by every later call.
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
    public void setRechargeRebateData(KbLimitedBean kbLimitedBean) {
        // The refresh spinner stops even when the reply is null; in that case the freshly created
        // adapter stays empty.
        if (null != srl) {
            srl.setRefreshing(false);
        }
        if (kbLimitedBean != null) {
            adapter.setList(kbLimitedBean.getData());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Download callbacks and countdowns are cleared before the presenter detaches.
        if (adapter != null) {
            adapter.clearHolderDownloadCallback();
            adapter.timerCancel();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
