/*
 * Lists sub-accounts offered for recycling as collapsible node rows, loaded through
 * TransactionRecyclePresenter and delivered back through the TransactionRecycleView methods
 * implemented here. The presenter is created in initData and must exist before onStart calls
 * request. Every load goes through request: on each onStart, on pull-to-refresh, on a tap of
 * view_recycle_list and after recycleResult. The header text and small icon open the recycle
 * description screen, and view_recycle_record opens the record screen. onDestroy detaches the
 * presenter.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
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
import com.dranoren.dkwgames.mvp.presenter.TransactionRecyclePresenter;
import com.dranoren.dkwgames.mvp.view.TransactionRecycleView;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecycleActivity extends BaseActivity implements TransactionRecycleView {

    private ImageView imgReturn;
    private TextView tvTitle;
    private TextView tvText;
    private ImageView imgSmall;
    private View viewList;
    private View viewRecord;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;

    private TransactionSellSubAccountsAdapter adapter;
    private TransactionRecyclePresenter presenter;

    private LinearLayout ll_null;

    @Override
    public void initView() {
        imgReturn = findViewById(R.id.img_return);
        tvTitle = findViewById(R.id.tv_title);
        tvText = findViewById(R.id.tv_text);
        imgSmall = findViewById(R.id.img_small);
        viewList = findViewById(R.id.view_recycle_list);
        viewRecord = findViewById(R.id.view_recycle_record);
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
        ll_null = findViewById(R.id.ll_null);

        // These header extras are shown here, and both are routed in setViewClick to
        // TransactionRecycleDesActivity.
        tvText.setVisibility(View.VISIBLE);
        imgSmall.setVisibility(View.VISIBLE);
        srl.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_color));
    }

    @Override
    public void initData() {
        tvTitle.setText("小号回收");
        tvText.setText("回收说明");
        //声明一个LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置布局管理器
        rv.setLayoutManager(manager);

        // The shared sell-sub-account adapter is built with the mode string "recycle" and receives
        // this activity in two arguments.
        adapter = new TransactionSellSubAccountsAdapter(this, this, "recycle");
        rv.setAdapter(adapter);

        presenter = new TransactionRecyclePresenter();
        presenter.attachView(this);
    }

    /**
     * The single entry point for loading; every refresh trigger calls it, so a change to how the
     * list loads belongs here.
     */
    private void request() {
        presenter.getRecycleList();
    }

    @Override
    public void initListener() {
        imgReturn.setOnClickListener(this);
        tvText.setOnClickListener(this);
        imgSmall.setOnClickListener(this);
        viewList.setOnClickListener(this);
        viewRecord.setOnClickListener(this);

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on each onStart, the list is fetched again whenever the user returns
        // from a screen this activity opened.
        request();
    }

    @Override
    public void setViewClick(int vId) {
        switch (vId) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_text:
            case R.id.img_small:
                startActivity(new Intent(this, TransactionRecycleDesActivity.class));
                break;
            case R.id.view_recycle_list:
                // The list is scrolled back to the top before it is reloaded.
                rv.smoothScrollToPosition(0);
                request();
                break;
            case R.id.view_recycle_record:
                startActivity(new Intent(this, TransactionRecycleRecordActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_recycle;
    }

    @Override
    public void showLoading() {
        // The null check covers loading callbacks that arrive before initView has bound srl.
        if (srl != null) {
            srl.setRefreshing(true);
        }
    }

    @Override
    public void dimissLoading() {
        if (srl != null) {
            srl.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        // presenter stays null if initData never ran; otherwise detachView drops the presenter's
        // link to this view before destruction.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Wraps each DataBean twice: once as an item node and once as a root node holding that item as
     * its only child. For example, 3 beans give 3 collapsed roots with one hidden child each. The
     * caller guarantees a non-null list.
     */
    private List<BaseNode> getEntity(List<TransactionSubUserBean.DataBean> data) {
        List<BaseNode> list = new ArrayList<>();

        for (TransactionSubUserBean.DataBean downBean : data) {

            List<BaseNode> list1 = new ArrayList<>();
            TransSelectSellSubItemNode item = new TransSelectSellSubItemNode(downBean);
            list1.add(item);

            TransSelectSellSubRootNode node = new TransSelectSellSubRootNode(list1, downBean);
            // Rows start collapsed, so only the root rows show until a row is expanded.
            node.setExpanded(false);
            list.add(node);
        }

        return list;
    }

    @Override
    public void setRecycleList(List<TransactionSubUserBean.DataBean> data) {
        // A null or empty result clears the adapter and shows ll_null.
        if (data != null && data.size() > 0) {
            adapter.setList(getEntity(data));
            ll_null.setVisibility(View.GONE);
        } else {
            // An empty list is passed instead of null, so setList still replaces any rows left
            // from the previous load.
            adapter.setList(new ArrayList<BaseNode>());
            ll_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void recycleResult(boolean flag) {
        // The flag is not read; the list is reloaded whether or not the recycle action succeeded.
        request();
    }
}
