/*
 * Shows a paged list of rune records of one type, loaded by BlindBoxRecordPresenter. initData
 * reads the type, attaches the presenter and wires a PagingHelper to the adapter and swipe layout,
 * with request() as its load callback. It then fires the first request, and results reach setList,
 * which hands them to the helper. The helper refreshes whenever the page becomes visible, and the
 * presenter is detached in onDestroyView.
 */
package com.dranoren.dkwgames.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.BlindBoxRecordAdapter;
import com.dranoren.dkwgames.bean.BlindBoxRecordBean;
import com.dranoren.dkwgames.mvp.presenter.BlindBoxRecordPresenter;
import com.dranoren.dkwgames.mvp.view.BlindBoxRecordView;
import com.dranoren.dkwgames.utils.PagingHelper;

import java.util.List;

/**
 * 符石记录。jump_page_flag："blindBoxDraw" 抽奖消耗，"Exchange" 兑换获得
 */
public class BlindBoxRecordFragment extends BaseFragment implements BlindBoxRecordView {

    private RecyclerView rv;
    private SwipeRefreshLayout srl;
    private BlindBoxRecordAdapter adapter;
    private BlindBoxRecordPresenter presenter;
    private PagingHelper pagingHelper;
    /**
     * Stays "blindBoxDraw" when there are no arguments or the key is absent.
     */
    private String recordType = "blindBoxDraw";

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_blind_box_resell;
    }

    @Override
    public void initView() {
        rv = rootView.findViewById(R.id.rv);
        srl = rootView.findViewById(R.id.srl);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            recordType = getArguments().getString("jump_page_flag", "blindBoxDraw");
        }
        presenter = new BlindBoxRecordPresenter();
        presenter.attachView(this);
        adapter = new BlindBoxRecordAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The lambda makes the helper call request() whenever it wants a page, and request reads
        // the page number back from the helper, so the helper owns the paging state.
        pagingHelper = new PagingHelper(mContext, adapter, srl, info -> request(), null, true);
        request();
    }

    private void request() {
        // Sends the record type together with the page currently held by pagingHelper.
        presenter.getRecord(recordType, pagingHelper.getPage());
    }

    /**
     * 每次切到本页时从第一页重新加载，显示最新的抽奖与兑换
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before initData has built pagingHelper. The null check skips the
        // refresh in that case, and initData makes the first load instead.
        if (isVisibleToUser && pagingHelper != null) {
            pagingHelper.refresh(false);
        }
    }

    @Override
    public void initViewListener() {
    }

    @Override
    public void setList(List<BlindBoxRecordBean.DataBean> list) {
        // The list goes to the helper along with the no-data layout to use when nothing is shown.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data);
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
    public void onDestroyView() {
        // presenter stays null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
