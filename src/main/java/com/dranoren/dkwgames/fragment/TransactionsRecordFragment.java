/*
 * Shows one paged list of transaction records, choosing which kind from the "type" argument: 0
 * requests record type 3 and anything else requests type 2. initData reads the argument, sets up
 * the adapter and a PagingHelper tied to the swipe layout, and fires the first request.
 * TransactionRecordPresenter returns each page through setList. Tapping a row opens the buy screen
 * with a "type" extra derived from the row's status and this fragment's type.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.TransactionBuyGameAccountActivity;
import com.dranoren.dkwgames.adapter.TransactionsRecordAdapter;
import com.dranoren.dkwgames.bean.PageInfo;
import com.dranoren.dkwgames.bean.TransactionShelveListBean;
import com.dranoren.dkwgames.mvp.presenter.TransactionRecordPresenter;
import com.dranoren.dkwgames.mvp.view.TransactionRecordView;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.PagingHelper;

import java.util.List;

public class TransactionsRecordFragment extends BaseFragment implements TransactionRecordView {


    private RecyclerView rv;
    private SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新控件
    private TransactionsRecordAdapter adapter;
    private PagingHelper pagingHelper;
    /**
     * Read from the arguments and set to 0 when there are none; the click mapping checks only 0
     * and 1.
     */
    private int type;
    private TransactionRecordPresenter presenter;
    private OnItemClickListener onRecycleItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            TransactionShelveListBean.DataBean dataBean = (TransactionShelveListBean.DataBean) adapter.getItem(position);
            Intent intent = new Intent(mContext, TransactionBuyGameAccountActivity.class);
            intent.putExtra("alias", dataBean.getAlias());
            intent.putExtra("shelvesId", dataBean.getShelvesId());

            // The checks run in order, and a later match overwrites an earlier extra. For example,
            // status "4" with type 0 gives 2, status "1" gives 5 for any type, and status "2" with
            // type 1 gives 1. Other combinations send no "type" extra.
            if (dataBean.getStatus().equals("1")) {
                intent.putExtra("type", 5);
            }

            if (type == 0 && (dataBean.getStatus().equals("5") || dataBean.getStatus().equals("6"))) {
                intent.putExtra("type", 4);
            }

            if (type == 1 && (dataBean.getStatus().equals("5") || dataBean.getStatus().equals("6"))) {
                intent.putExtra("type", 3);
            }

            if (type == 0 && dataBean.getStatus().equals("4")) {
                intent.putExtra("type", 2);
            }

            if (type == 1 && (dataBean.getStatus().equals("2") || dataBean.getStatus().equals("3"))) {
                intent.putExtra("type", 1);
            }

            startActivity(intent);
        }
    };

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_transactions_record;
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout = rootView.findViewById(R.id.srl);
        rv = rootView.findViewById(R.id.rv);
    }

    @Override
    public void initViewListener() {
        // The adapter is assigned in initData, so this attaches the click listener only if the
        // adapter already exists when it runs.
        if (adapter != null) {
            adapter.setOnItemClickListener(onRecycleItemClickListener);
        }
    }

    @Override
    public void setViewClick(int viewId) {

    }

    @Override
    public void initData() {
        presenter = new TransactionRecordPresenter();
        presenter.attachView(this);
        Bundle arguments = getArguments();
        // A missing "type" key inside non-null arguments also yields 0, through Bundle.getInt's
        // default.
        type = arguments != null ? arguments.getInt("type") : 0;
        LogUtil.d("\u5f53\u524d\u7684Type = " + type);
        adapter = new TransactionsRecordAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // Unlike the main list, this helper receives the swipe layout, so pull-to-refresh is
        // handled through PagingHelper.
        pagingHelper = new PagingHelper(mContext, adapter, mSwipeRefreshLayout,
                new PagingHelper.LoadDataListener() {
                    @Override
                    public void loadData(PageInfo info) {
                        //加载数据
                        request();
                    }
                }, null);
        request();
    }

    @Override
    public void setList(List<TransactionShelveListBean.DataBean> list) {
        // Skips responses that arrive after the fragment has left its activity, since loading them
        // would touch views that are no longer shown.
        if (isAdded()) {
            pagingHelper.adapterLoadData(list, R.layout.default_no_data);
        }
    }

    //获得请求的type
    private int getRequestType() {
        // Type 0 asks for record type 3; any other value, including 1, asks for 2.
        if (type == 0) {
            return 3;
        } else {
            return 2;
        }
    }

    private void request() {
        // Pages come from PagingHelper; the remaining arguments are fixed, with empty strings for
        // the last two.
        presenter.getRecord(pagingHelper.getPage(), getRequestType(), 1, "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }
}
