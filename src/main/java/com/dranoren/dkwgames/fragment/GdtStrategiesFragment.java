/*
 * Shows a paged list of strategy articles, seven per page, for the game alias in the fragment
 * arguments. initData attaches GdtStrategiesPresenter, and setAdapter builds the list and requests
 * the first page. PagingHelper asks for later pages through request, and each result comes back in
 * setList. Tapping an article opens StrategyDetailActivity with its id and titles.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.StrategyDetailActivity;
import com.dranoren.dkwgames.adapter.StrategiesGdtAdapter;
import com.dranoren.dkwgames.bean.ArticleListBean;
import com.dranoren.dkwgames.mvp.presenter.GdtStrategiesPresenter;
import com.dranoren.dkwgames.mvp.view.GdtStrategiesView;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.view.EasyLoadMoreView;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.MyViewPager;

import java.util.List;

/**
 * 游戏详情->攻略
 */
public class GdtStrategiesFragment extends BaseFragment implements GdtStrategiesView {
    private StrategiesGdtAdapter adapter;
    private GdtStrategiesPresenter presenter;
    private MyViewPager myViewPager;
    private PagingHelper pagingHelper;
    private LoadingDialog loadingDialog;

    private int theme, vp_position;
    private String gameAlias;
    public int dataCount;
    /**
     * Shared by PagingHelper and each request, so paging and the requested size agree.
     */
    private final int pageSize = 7;
    public boolean listIsLoading;

    private LinearLayout ll_strategies;
    private RecyclerView rv_strategy;
    private SwipeRefreshLayout srl_strategies;

    public GdtStrategiesFragment() {
    }

    /**
     * With a pager given, initView hands it the root view for vp_position; the no-argument
     * constructor skips that.
     */
    public GdtStrategiesFragment(int theme, MyViewPager myViewPager, int vp_position) {
        this.myViewPager = myViewPager;
        this.theme = theme;
        this.vp_position = vp_position;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_gdt_strategies;
    }

    @Override
    public void initView() {
        ll_strategies = rootView.findViewById(R.id.ll_strategies);
        rv_strategy = rootView.findViewById(R.id.rv);

        if (myViewPager != null) {
            myViewPager.setObjectForPosition(rootView, vp_position);
        }
        // The root view fills its parent in both directions.
        ViewGroup.LayoutParams ivLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(ivLayoutParams);

        ll_strategies.setFocusable(true);
        rv_strategy.setFocusable(false);
    }

    @Override
    public void initViewListener() {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Empty arguments end here with a NullPointerException from throw null; null arguments
        // fail at isEmpty.
        if (bundle.isEmpty()) {
            throw null;
        }
        gameAlias = bundle.getString("gameAlias");

        presenter = new GdtStrategiesPresenter();
        presenter.attachView(this);

        listIsLoading = false;

        // The presenter must exist before setAdapter, which sends the first request.
        setAdapter();
    }

    @Override
    public void setViewClick(int vId) {
    }

    //#region 设置攻略列表

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void setList(List<ArticleListBean.DataBean.RowsBean> rowsBeans) {
        // PagingHelper adds the page and shows the themed empty view with the no-strategy text
        // when needed.
        pagingHelper.adapterLoadData(rowsBeans, R.layout.default_transaction_by_theme, R.drawable.bg_default_nodata, getString(R.string.gb_null_strategy));
        dataCount = rowsBeans.size();
        listIsLoading = false;
    }

    public void setAdapter() {
        adapter = new StrategiesGdtAdapter();
        adapter.getLoadMoreModule().setLoadMoreView(new EasyLoadMoreView());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_strategy.setLayoutManager(linearLayoutManager);
        rv_strategy.setAdapter(adapter);
        rv_strategy.setNestedScrollingEnabled(false);

        if (adapter != null) {
            adapter.setOnItemClickListener(clickListener);
        }
        // The load-more callback fetches the next page.
        pagingHelper = new PagingHelper(mContext, adapter, info -> {
            request();
        }, null, false, pageSize);

        request();
    }

    //#endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private final OnItemClickListener clickListener = (adapter, view, position) -> {
        // The item is cast to the article row type; the detail page gets its aid, title and short
        // title.
        ArticleListBean.DataBean.RowsBean rowsBean = (ArticleListBean.DataBean.RowsBean) adapter.getItem(position);
        Intent intent = new Intent(mContext, StrategyDetailActivity.class);
        intent.putExtra("strategyId", rowsBean.getAid());
        intent.putExtra("strategyTitle", rowsBean.getTitle());
        intent.putExtra("shorttitle", rowsBean.getShorttitle());
        startActivity(intent);
    };

    public void request() {
        // The first argument is always the fixed string 1; the page comes from PagingHelper and
        // the size from pageSize.
        presenter.getArticleList("1", gameAlias, pagingHelper.getPage() + "", pageSize + "");
        listIsLoading = true;
    }
}
