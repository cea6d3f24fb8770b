/*
 * Lists the user's sub-accounts that can be offered for sale, for the user to pick one. initData
 * builds the presenter, attaches this activity as its view, sends the first request and sets up
 * the list with an empty adapter. onStart and pull-to-refresh both go through getData, which
 * empties the list and asks the presenter again. The presenter answers through
 * transSelSellSubAccountResult, which fills the adapter with tree nodes, and through noDate, which
 * swaps the list for the empty-state layout.
 */
package com.dranoren.dkwgames.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.TransactionSellSubAccountsAdapter;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.bean.node.TransSelectSellSubItemNode;
import com.dranoren.dkwgames.bean.node.TransSelectSellSubRootNode;
import com.dranoren.dkwgames.mvp.presenter.TransactionSelSellSubAccountPresenter;
import com.dranoren.dkwgames.mvp.view.TransSelSellSubAccountView;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择出售的小号
 */
public class TransactionSelSellSubAccountActivity extends BaseActivity implements TransSelSellSubAccountView {
    private ImageView img_return;
    private TextView tv_title;
    private RecyclerView rv_sell_sub_account;
    private TransactionSellSubAccountsAdapter sellSubAccountAdapter;
    private TransactionSelSellSubAccountPresenter mPresenter;             //获取可出售小号的presenter:作为具体数据控制层与视图层的连接桥梁
    private LoadingDialog loadingDialog;
    private LinearLayout ll_null;
    private SwipeRefreshLayout srl_refresh;
    /**
     * Holds whatever list was last passed to transSelSellSubAccountResult, which may be null.
     */
    List<TransactionSubUserBean.DataBean> TransDataBean;

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        img_return = findViewById(R.id.img_return);
        rv_sell_sub_account = findViewById(R.id.rv_common);
        ll_null = findViewById(R.id.ll_null);
        srl_refresh = findViewById(R.id.srl_refresh);
    }

    @Override
    public void initListener() {
        // Clicks go through the base class to setViewClick, which finishes the screen for any id.
        img_return.setOnClickListener(this);
        srl_refresh.setColorSchemeColors(ContextCompat.getColor(TransactionSelSellSubAccountActivity.this, R.color.refresh_color));
        // 设置颜色;
        srl_refresh.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void initData() {
        // Opened before the request so that the result callback's dimissLoading has a dialog to
        // close.
        showLoading();
        mPresenter = new TransactionSelSellSubAccountPresenter();
        //获取数据操作
        mPresenter.attachView(this);
        mPresenter.getSellSubAccount();
        tv_title.setText("选择要出售的小号");
        rv_sell_sub_account.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled later by transSelSellSubAccountResult.
        sellSubAccountAdapter=new TransactionSellSubAccountsAdapter(this,null,"sell");
        rv_sell_sub_account.setAdapter(sellSubAccountAdapter);
        showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }


    /**
     * Empties the list and requests fresh data, so old rows are gone before the new result
     * arrives.
     */
    public void getData() {
        rv_sell_sub_account.removeAllViews();
        // mPresenter stays null until initData runs, and in that case nothing is requested.
        if (mPresenter != null) {
            mPresenter.getSellSubAccount();
            if (sellSubAccountAdapter != null)
                sellSubAccountAdapter.setTransSellSubAccounts(new ArrayList<>());
            // The refresh spinner stops as soon as the request is sent, not when the data comes
            // back.
            if (srl_refresh.isRefreshing()) {
                srl_refresh.setRefreshing(false);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_sel_sell_sub_account;
    }

    /**
     * 具体设置点击事件资源id
     *
     * @param viewId 获取的点击事件资源id
     */
    @Override
    public void setViewClick(int viewId) {
        finish();
    }

    /**
     * 显示加载进度框
     */
    @Override
    public void showLoading() {
        // Created lazily and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载进度框
     */
    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Wraps each bean in a collapsed root node holding exactly one child item node built from the
     * same bean. For example, 3 beans give 3 root rows with one hidden child each, and an empty
     * list gives an empty list.
     */
    private List<BaseNode> getEntity(List<TransactionSubUserBean.DataBean> dataBeans) {
        List<BaseNode> list = new ArrayList<>();
        for (TransactionSubUserBean.DataBean dataBean : dataBeans) {
            List<BaseNode> childNode = new ArrayList<>();
            childNode.add(new TransSelectSellSubItemNode(dataBean));

            TransSelectSellSubRootNode parentNode = new TransSelectSellSubRootNode(childNode, dataBean);
            // Collapsed, so only the root rows are visible until the user expands one.
            parentNode.setExpanded(false);
            list.add(parentNode);
        }
        return list;
    }


    @Override
    public void transSelSellSubAccountResult(List<TransactionSubUserBean.DataBean> result) {
        dimissLoading();
        TransDataBean = result;
        // A null result leaves the adapter as it was; getData may already have emptied it.
        if (sellSubAccountAdapter != null && result != null) {
            sellSubAccountAdapter.setList(getEntity(result));
        }
    }


    @Override
    public void noDate(boolean showNoDateType) {
        if (showNoDateType) {
            rv_sell_sub_account.setVisibility(View.GONE);
            ll_null.setVisibility(View.VISIBLE);
        } else {
            rv_sell_sub_account.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新数据监听事件
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh takes the same path as onStart.
            getData();
        }
    };
}
