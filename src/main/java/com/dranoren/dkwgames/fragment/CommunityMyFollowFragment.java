/*
 * Shows the communities returned for currType as a three-column grid. Pages are loaded through
 * PagingHelper and the presenter. initData builds the list but sends no request itself. Loading
 * starts from pagingHelper.refresh(false), called in onResume and again whenever the fragment
 * becomes visible to the user. Tapping a community opens CommunityGameActivity for that
 * community's alias.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.CommunityGameActivity;
import com.dranoren.dkwgames.adapter.CommunityFollowAdapter;
import com.dranoren.dkwgames.bean.MyCommunityBean;
import com.dranoren.dkwgames.mvp.presenter.CommunityMyFollowPresenter;
import com.dranoren.dkwgames.mvp.view.CommunityMyFollowView;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.divider.GridItemDecoration;

import java.util.List;

/**
 * 我的社区界面
 */

public class CommunityMyFollowFragment extends BaseFragment implements CommunityMyFollowView {


    private RecyclerView rv;
    private SwipeRefreshLayout srl;

    private CommunityMyFollowPresenter presenter;
    private CommunityFollowAdapter adapter;
    /**
     * Column count used by both the GridLayoutManager and the GridItemDecoration.
     */
    private int SPAN_COUNT = 3;

    //分页加载
    private PagingHelper pagingHelper;
    private String currType = "my_community";
    private boolean isFirst = true;

    @Override
    public void initView() {
        srl = rootView.findViewById(R.id.srl);
        rv = rootView.findViewById(R.id.rv);
    }

    @Override
    public void initViewListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                MyCommunityBean.DataBean dataBean = (MyCommunityBean.DataBean) baseQuickAdapter.getItem(i);

                Intent intent = new Intent(mActivity, CommunityGameActivity.class);
                // CommunityGameActivity receives the tapped community's alias under the
                // "gameAlias" key.
                intent.putExtra("gameAlias", dataBean.getAlias());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Defaults to "my_community" when the argument is absent. The value is sent with every
        // getMyCommunity request.
        currType = getArguments().getString("jump_page_flag", "my_community");
        presenter = new CommunityMyFollowPresenter();
        presenter.attachView(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        rv.setLayoutManager(gridLayoutManager);
        rv.addItemDecoration(new GridItemDecoration(SPAN_COUNT, SizeUtils.dp2px(13), SizeUtils.dp2px(13)));
        // 15dp of padding on the left, top and right with none at the bottom; turning off
        // clipToPadding lets rows scroll through the padded area instead of being cut at its edge.
        rv.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(15), 0);
        rv.setClipToPadding(false);
        rv.setVerticalScrollBarEnabled(false);

        adapter = new CommunityFollowAdapter(mContext);
        rv.setAdapter(adapter);
        // Every refresh or load-more goes back to request(), which asks for the page pagingHelper
        // is currently on.
        pagingHelper = new PagingHelper(mContext, adapter, srl, refreshInfo ->
                request(), null, 15);
    }


    /**
     * 页面可见时刷新列表
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before initData has created the presenter and
        // pagingHelper, so a refresh happens only once both exist.
        if (isVisibleToUser && presenter != null && pagingHelper != null) {
            pagingHelper.refresh(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same guard as in setUserVisibleHint, so a resume before initData does not start a
        // refresh.
        if(presenter != null && pagingHelper != null){
            pagingHelper.refresh(false);
        }
    }

    private void request() {
        presenter.getMyCommunity(currType, pagingHelper.getPage());
    }

    @Override
    public void setMyCommunityList(List<MyCommunityBean.DataBean> list) {
        // The response can arrive after the fragment has left its activity; it is dropped in that
        // case.
        if(isAdded()) {
            pagingHelper.adapterLoadData(list, R.layout.default_no_data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.layout_recycleview_with_srl;
    }

    @Override
    public void setViewClick(int id) {

    }

    /**
     * No loading dialog is shown on this page; only the SwipeRefreshLayout handled by pagingHelper
     * indicates progress.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }
}
