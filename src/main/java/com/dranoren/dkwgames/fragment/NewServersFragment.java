/*
 * Lists the game servers that open on one day, chosen by the jump_page_flag argument, and opens a
 * game's detail page when a row is tapped. The fragment attaches itself as the presenter's view,
 * asks it for that day's servers and gets them back through setList. setList hands the list to a
 * paging helper, together with the no-data layout. Pull-to-refresh reruns the same request, and
 * paging is switched off.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.presenter.NewServerPresenter;
import com.dranoren.dkwgames.mvp.view.MoreGameView;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.PagingHelper;

import java.util.List;

/**
 * 新服列表：jump_page_flag 为 date_1 今日 / date_2 明日
 */
public class NewServersFragment extends BaseFragment implements MoreGameView {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView rv_new_servers;

    private SubCategoryAdapter adapter;
    private NewServerPresenter presenter;
    private PagingHelper pagingHelper;
    // 查询哪天的新服
    private String searchDate;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_new_servers;
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout = rootView.findViewById(R.id.src_category);
        rv_new_servers = rootView.findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        // The fragment must be created with arguments; the flag string goes to the presenter
        // unchanged with every request.
        searchDate = getArguments().getString("jump_page_flag");
        presenter = new NewServerPresenter();
        // The fragment is attached before the first request so that the result can come back
        // through setList.
        presenter.attachView(this);

        // 新服行显示开服时间和服务器名
        adapter = new SubCategoryAdapter(R.layout.item_recom_game_select, DkwConstants.FROM_NEW_SERVER);
        rv_new_servers.setLayoutManager(new LinearLayoutManager(mContext));
        rv_new_servers.setAdapter(adapter);
        // 一天的新服一次给全，不分页
        pagingHelper = new PagingHelper(mContext, adapter, mSwipeRefreshLayout, info -> request(), null);
        pagingHelper.setPagingEnable(false);
        request();
    }

    @Override
    public void initViewListener() {
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Each row is cast to RowsBean, and its alias and package name are the only data
            // passed to the detail page.
            RowsBean rowsBean = (RowsBean) baseQuickAdapter.getItem(position);
            Intent intent = new Intent(mContext, GameDetailsActivity.class);
            intent.putExtra("gameAlias", rowsBean.getAlias());
            intent.putExtra("packageName", rowsBean.getPackage_name());
            startActivity(intent);
        });
    }

    @Override
    public void setViewClick(int viewId) {

    }

    private void request() {
        presenter.getNewServer(searchDate);
    }

    @Override
    public void setList(List<RowsBean> list) {
        // Every response, including a refresh, goes through the paging helper rather than straight
        // into the adapter.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    public void onDestroy() {
        // Both fields are null-checked because they stay null if initData never ran; both are
        // released before the super call.
        if (presenter != null) {
            presenter.detachView();
        }
        if (adapter != null) {
            adapter.clearHolderDownloadCallback();
        }
        super.onDestroy();
    }
}
