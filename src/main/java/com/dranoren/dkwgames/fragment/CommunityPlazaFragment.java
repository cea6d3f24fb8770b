/*
 * Shows a vertical list of plaza entries for currType, loaded in a single request with paging
 * turned off. Pull-to-refresh goes back through request(). Tapping a row opens either a plaza
 * detail page or a game page, depending on the entry's type. Tapping the ll_content child view
 * instead opens the post detail for the entry's posts_id.
 */
package com.dranoren.dkwgames.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityPlazaAdapter;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.mvp.presenter.CommunityPlazaPresenter;
import com.dranoren.dkwgames.mvp.view.CommunityPlazaView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.divider.SpaceItemDecoration;

import java.util.List;

/**
 * 社区广场界面
 */

public class CommunityPlazaFragment extends BaseFragment implements CommunityPlazaView {

    private RecyclerView categoryRv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommunityPlazaAdapter plazaAdapter;
    private LoadingDialog loadingDialog;
    private CommunityPlazaPresenter presenter;
    private int vp_position;
    /**
     * Replaced in initData by the "jump_page_flag" argument, with "recommend" as the fallback, and
     * passed to every list request.
     */
    private String currType = "recommend";

    //分页工具类
    private PagingHelper pagingHelper;

    @Override
    public void initView() {
        categoryRv = rootView.findViewById(R.id.rv);
        mSwipeRefreshLayout = rootView.findViewById(R.id.srl);
    }

    @Override
    public void initData() {
        presenter = new CommunityPlazaPresenter();
        presenter.attachView(this);
        currType = getArguments().getString("jump_page_flag", "recommend");
        plazaAdapter = new CommunityPlazaAdapter();
        categoryRv.setLayoutManager(new LinearLayoutManager(mContext));
        categoryRv.setAdapter(plazaAdapter);
        categoryRv.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10)));
        // This constructor call has no trailing count, unlike the mall and follow pages; the
        // refresh callback goes back to request().
        pagingHelper = new PagingHelper(mContext, plazaAdapter, mSwipeRefreshLayout, refreshInfo ->
                request(), null);
        // Paging is turned off, so the whole list comes from one request and request() sends no
        // page number.
        pagingHelper.setPagingEnable(false);
        request(); //请求列表
    }

    @Override
    public void initViewListener() {
        // plazaAdapter is created in initData, so listeners are attached only if that has already
        // run.
        if (plazaAdapter != null) {
            plazaAdapter.setOnItemClickListener(clickListener);
            // ll_content must be registered as a child click id, or the child click listener below
            // never fires for it.
            plazaAdapter.addChildClickViewIds(R.id.ll_content);
            plazaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                CommunityPlazaBean.DataBean item = (CommunityPlazaBean.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        // Child taps open a post by posts_id, while row taps use the entry's id.
                        ActivityRouteUtils.gotoPostsDetailActivity(mContext, item.getPosts_id());
                        break;
                }
            });
        }
    }

    private final OnItemClickListener clickListener = (adapter, view, position) -> {
        CommunityPlazaBean.DataBean item = (CommunityPlazaBean.DataBean) adapter.getItem(position);
        // The constant comes first, so a null type does not throw and takes the game branch.
        if ("0".equals(item.getType())) {
            ActivityRouteUtils.gotoCommunityPlazaDetailActivity(mContext, item.getId());
        } else {//游戏展示
            ActivityRouteUtils.gotoCommunityGameActivity(mContext, item.getId());
        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setViewClick(int id) {

    }

    public void request() {
        // Only the context and currType are sent; the current page from pagingHelper is not used.
        presenter.getCommunityPlazaList(mContext, currType);
    }

    @Override
    public void setList(List<CommunityPlazaBean.DataBean> list) {
        // An empty result shows the default no-data layout with the no-game text.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data
                , R.drawable.bg_default_nodata, getString(R.string.gb_no_game_list));
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.layout_common_refresh_recyclerview;
    }
}
