/*
 * Shows the home page's "hot" game list in one request, with pull-to-refresh. PagingHelper owns
 * the refresh layout and feeds results into SubCategoryAdapter. Its refresh callback calls
 * request, which asks the presenter for the helper's current page sorted by "hot". The presenter
 * answers in setIndexHotList. Tapping a row opens that game's detail page.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.presenter.HomeHotPresenter;
import com.dranoren.dkwgames.mvp.view.HomeHotView;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.PagingHelper;

import java.util.List;

/**
 * 首页“热门”子页：热门游戏列表，下拉刷新，点击进入游戏详情
 */
public class HomeHotFragment extends BaseFragment implements HomeHotView {

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private SubCategoryAdapter adapter;
    private HomeHotPresenter presenter;
    private PagingHelper pagingHelper;

    /**
     * Casts the tapped item to RowsBean and forwards its alias and package name to the detail
     * page.
     */
    private final OnItemClickListener clickListener = (baseQuickAdapter, view, position) -> {
        RowsBean bean = (RowsBean) baseQuickAdapter.getItem(position);
        Intent intent = new Intent(mContext, GameDetailsActivity.class);
        intent.putExtra("gameAlias", bean.getAlias());
        intent.putExtra("packageName", bean.getPackage_name());
        startActivity(intent);
    };

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_home_hot;
    }

    @Override
    public void initView() {
        srl = rootView.findViewById(R.id.srl);
        rv = rootView.findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        presenter = new HomeHotPresenter();
        presenter.attachView(this);
        srl.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refresh_color));
        adapter = new SubCategoryAdapter(R.layout.item_recom_game_select, DkwConstants.FROM_HOME_PAGE);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The refresh callback ignores pageInfo and calls request, which reads the page number
        // back from the helper.
        pagingHelper = new PagingHelper(mContext, adapter, srl, pageInfo -> request(), null);
        // 热门列表一次返回
        pagingHelper.setPagingEnable(false);
        request();
    }

    @Override
    public void initViewListener() {
        adapter.setOnItemClickListener(clickListener);
    }

    /**
     * indexHotList 的参数为页码与排序方式
     */
    private void request() {
        // The page number comes from PagingHelper and is sent as a string, with "hot" as the sort
        // order.
        presenter.getIndexHotList(String.valueOf(pagingHelper.getPage()), "hot");
    }

    @Override
    public void setIndexHotList(List<RowsBean> list) {
        // The helper puts the list into the adapter and uses default_no_data as the empty layout.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data);
    }

    @Override
    public void setViewClick(int viewId) {
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            // Download callbacks held by the row holders are cleared before the views are torn
            // down.
            adapter.clearHolderDownloadCallback();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (pagingHelper != null) {
            // Released after the presenter is detached, so no callback arrives at a released
            // helper.
            pagingHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }
}
