/*
 * Shows one tab of account recycle records, with jump_page_flag choosing the record kind, and
 * reloads it on pull-down or after a redeem dialog closes. The fragment asks its presenter for
 * records of its type and gets them back in setRecordList, which stops the spinner and fills the
 * adapter. Tapping a child view of a row opens a redeem dialog built from that row. When the
 * dialog reports, a success posts a user-info event, and the list reloads in either case.
 */
package com.dranoren.dkwgames.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.TransactionRecycleRecordAdapter;
import com.dranoren.dkwgames.bean.TransactionRecycleRecordBean;
import com.dranoren.dkwgames.bean.event.MyUserInfoEvent;
import com.dranoren.dkwgames.mvp.presenter.TransactionRecycleRecordPresenter;
import com.dranoren.dkwgames.mvp.view.TransactionRecycleRecordView;
import com.dranoren.dkwgames.view.dialog.RecycleAccountDialog;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

/**
 * 回收记录的一个标签页：jump_page_flag "1" 待赎回（可赎回），"2" 已赎回，"3" 已过期
 */
public class TransactionRecycleRecordFragment extends BaseFragment implements TransactionRecycleRecordView {

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private TransactionRecycleRecordAdapter adapter;
    private TransactionRecycleRecordPresenter presenter;
    /**
     * Stays "1" when the fragment has no arguments; the same value goes to the adapter and to
     * every request.
     */
    private String type = "1";

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_transactions_record;
    }

    @Override
    public void initView() {
        srl = rootView.findViewById(R.id.srl);
        rv = rootView.findViewById(R.id.rv);
        srl.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refresh_color));
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The value is also "1" when the bundle exists but lacks the key.
            type = arguments.getString("jump_page_flag", "1");
        }
        adapter = new TransactionRecycleRecordAdapter(type);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        presenter = new TransactionRecycleRecordPresenter();
        presenter.attachView(this);
        request();
    }

    @Override
    public void initViewListener() {
        // Pull-to-refresh repeats the request for the same type.
        srl.setOnRefreshListener(this::request);
        // 待赎回的记录点“赎回”：平台币在短信验证后支付，支付宝/微信在网页中支付
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            TransactionRecycleRecordBean.DataBean item = adapter.getItem(position);
            new RecycleAccountDialog.Builder(mActivity, item.getGameName(), item.getsUserId(), item.getsNickName(),
                    item.getRecycleId(), item.getCount(), item.getRecycle(), "redeem", isSuccess -> {
                if (isSuccess) {
                    // Posted on RxBus only after a successful redeem, so subscribers elsewhere can
                    // react to the changed user data.
                    RxBus.get().post(new MyUserInfoEvent());
                }
                // The list reloads whatever the outcome, so a failed redeem also refreshes the
                // tab.
                request();
            }).show();
        });
    }

    private void request() {
        presenter.getRecycleRecord(type);
    }

    @Override
    public void setRecordList(List<TransactionRecycleRecordBean.DataBean> list) {
        // The spinner is stopped for every response, both for the first load and for a pull-down.
        srl.setRefreshing(false);
        adapter.setList(list);
        // The list must not be null here; the empty view is set only when it has no rows.
        if (list.isEmpty()) {
            adapter.setEmptyView(R.layout.default_no_data);
        }
    }

    @Override
    public void setViewClick(int viewId) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onDestroy() {
        // The presenter is detached after the super call, with a null check for when initData
        // never ran.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
