/*
 * Shows a blind-box list fetched by BlindBoxMainPresenter and opens BlindBoxDetailActivity for a
 * tapped entry. initData reads the list type from the arguments, attaches the presenter, sets up
 * the RecyclerView and requests the first load. Pull-to-refresh repeats the same request. Results
 * come back through setList, which also stops the refresh spinner, and the presenter is detached
 * in onDestroyView.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.BlindBoxDetailActivity;
import com.dranoren.dkwgames.adapter.BlindBoxListAdapter;
import com.dranoren.dkwgames.bean.BlindBoxListBean;
import com.dranoren.dkwgames.mvp.presenter.BlindBoxMainPresenter;
import com.dranoren.dkwgames.mvp.view.BlindBoxMainView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.divider.SpaceItemDecoration;

import java.util.List;

/**
 * 盲盒首页：盲盒列表，点击进入盲盒详情。参数 jump_page_flag 作为列表类型请求
 */
public class BlindBoxMainFragment extends BaseFragment implements BlindBoxMainView {

    private RecyclerView rv;
    private SwipeRefreshLayout srl;
    private BlindBoxListAdapter adapter;
    private BlindBoxMainPresenter presenter;
    /**
     * The list type is sent with every request; it stays "1" when there are no arguments or
     * jump_page_flag is missing.
     */
    private String listType = "1";

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_blind_box_main;
    }

    @Override
    public void initView() {
        rv = rootView.findViewById(R.id.rv);
        srl = rootView.findViewById(R.id.srl);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            listType = getArguments().getString("jump_page_flag", "1");
        }
        // The presenter is created and attached before getBlindBoxList is called, so the result
        // has a view to deliver to.
        presenter = new BlindBoxMainPresenter();
        presenter.attachView(this);
        adapter = new BlindBoxListAdapter(mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10)));
        rv.setAdapter(adapter);
        presenter.getBlindBoxList(listType);
    }

    @Override
    public void initViewListener() {
        // This listener uses the presenter and adapter made in initData, so initData must run
        // first.
        srl.setOnRefreshListener(() -> presenter.getBlindBoxList(listType));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            BlindBoxListBean.ListBean item = adapter.getItem(position);
            Intent intent = new Intent(mContext, BlindBoxDetailActivity.class);
            // The detail screen receives the tapped box's id under the "blindBoxId" extra.
            intent.putExtra("blindBoxId", item.getId());
            startActivity(intent);
            // Reports the tap as a multi-event whose description ends with the box name.
            UmengEventManager.getInstance().onUmengMultiEvent("goto_blind_box_detail_click", "from_blind_box_main",
                    "用户点击'盲盒首页'列表中的盲盒 - " + item.getBox_name());
        });
    }

    @Override
    public void setList(List<BlindBoxListBean.ListBean> list) {
        // setList answers both the first load and pull-to-refresh, so clearing the spinner here
        // ends either one.
        srl.setRefreshing(false);
        adapter.setList(list);
        // The rows have already been replaced, so an empty result leaves no old rows behind and
        // shows the no-data layout instead.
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
    public void onDestroyView() {
        // presenter is still null if the view is destroyed before initData ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
