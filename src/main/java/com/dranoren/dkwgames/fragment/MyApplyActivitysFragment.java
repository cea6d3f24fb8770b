/*
 * Shows one tab of the user's activity applications. The tab is chosen by the "jump_page_flag"
 * argument. The presenter loads the full list and returns it to applyActivitysResult. There the
 * rows are filtered by status for that tab and put into the adapter. refresh is public so the host
 * can reload the tab after an application is submitted.
 */
package com.dranoren.dkwgames.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.MyApplyActivitysAdapter;
import com.dranoren.dkwgames.bean.MyApplyActivitysBean;
import com.dranoren.dkwgames.manage.FragmentFactory;
import com.dranoren.dkwgames.mvp.presenter.MyApplyActivitysPresenter;
import com.dranoren.dkwgames.mvp.view.MyApplyActivitysView;
import com.dranoren.dkwgames.utils.ToastUtil;

import java.util.List;

/**
 * 我的活动申请的一栏。参数 "jump_page_flag" 为 FragmentFactory.Type 的申请栏：待发放、审核中、审核失败或全部
 */
public class MyApplyActivitysFragment extends BaseFragment implements MyApplyActivitysView {

    private RecyclerView rv_apply;
    private MyApplyActivitysAdapter adapter;
    private MyApplyActivitysPresenter presenter;
    private String pageFlag;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_my_apply_activitys;
    }

    @Override
    public void initView() {
        rv_apply = rootView.findViewById(R.id.rv_apply);
    }

    @Override
    public void initData() {
        // Missing arguments or a missing key both fall back to ACTIVITY_ALL.
        pageFlag = getArguments() == null ? FragmentFactory.Type.ACTIVITY_ALL
                : getArguments().getString("jump_page_flag", FragmentFactory.Type.ACTIVITY_ALL);
        adapter = new MyApplyActivitysAdapter();
        rv_apply.setLayoutManager(new LinearLayoutManager(mContext));
        rv_apply.setNestedScrollingEnabled(false);
        rv_apply.setAdapter(adapter);

        presenter = new MyApplyActivitysPresenter();
        presenter.attachView(this);
        refresh();
    }

    @Override
    public void initViewListener() {

    }

    /**
     * 重新读取申请列表（提交申请之后）
     */
    public void refresh() {
        // The result comes back through applyActivitysResult.
        presenter.getUserApplyActivitys();
    }

    @Override
    public void applyActivitysResult(List<MyApplyActivitysBean.DataBean.RowsBean> rows) {
        // A null list is treated as a failed load: a toast is shown and the list already shown is
        // left as it was.
        if (rows == null) {
            ToastUtil.showToast("活动申请获取失败，请稍后重试");
            return;
        }
        // "全部" 不筛选；其余各栏按状态筛选：待发放 "1"、审核中 "0"、审核失败 "2"
        switch (pageFlag) {
            // For example, rows with statuses "1", "0", "1" on the give-out tab leave 2 rows; on
            // the review tab they leave 1.
            case FragmentFactory.Type.ACTIVITY_GIVE_OUT:
                rows = presenter.getApplyActivitysByStatus(rows, "1");
                break;
            case FragmentFactory.Type.ACTIVITY_REVIEW:
                rows = presenter.getApplyActivitysByStatus(rows, "0");
                break;
            case FragmentFactory.Type.ACTIVITY_FAIL:
                rows = presenter.getApplyActivitysByStatus(rows, "2");
                break;
            default:
                break;
        }
        // The filtered list is set even when empty. The no-data layout is added only when no rows
        // remain.
        adapter.setList(rows);
        if (rows.isEmpty()) {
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
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
