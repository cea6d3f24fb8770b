/*
 * Shows one category of official posts in a pull-to-refresh list. initData reads the category from
 * the arguments, wires a presenter and an adapter, and gives paging to a PagingHelper whose load
 * callback asks the presenter for the helper's current page. Results come back through setList,
 * which hands them to the helper along with the no-data layout. The presenter is attached in
 * initData and detached in onDestroy, so its callbacks can reach this fragment only between those
 * two calls.
 */
package com.dranoren.dkwgames.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityOfficialAdapter;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.mvp.presenter.CommunityOfficialPostsPresenter;
import com.dranoren.dkwgames.mvp.view.OfficialPostsView;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.utils.PagingHelper;

import java.util.List;

/**
 * 官方帖子列表（家族滴滴 / 游戏滴滴 / 游戏攻略），参数 jump_page_flag 为官方帖子的分类
 */
public class CommunityOfficialFragment extends BaseFragment implements OfficialPostsView {

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private CommunityOfficialAdapter adapter;
    private CommunityOfficialPostsPresenter presenter;
    private PagingHelper pagingHelper;
    /**
     * Stays empty when no arguments were given, and is passed unchanged to every presenter
     * request.
     */
    private String type = "";

    @Override
    public int getFragmentLayoutId() {
        return R.layout.layout_recycleview_with_srl;
    }

    @Override
    public void initView() {
        srl = rootView.findViewById(R.id.srl);
        rv = rootView.findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("jump_page_flag", "");
        }
        presenter = new CommunityOfficialPostsPresenter();
        presenter.attachView(this);
        adapter = new CommunityOfficialAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // 官方帖子每页 10 条，与 presenter 请求的条数一致
        pagingHelper = new PagingHelper(mContext, adapter, srl, pageInfo ->
                presenter.getList(pagingHelper.getPage(), type), null, 10);
        // Runs only after pagingHelper is assigned, because the load callback reads that field to
        // get the page number; a load started before the assignment would dereference null.
        pagingHelper.refresh(true);
    }

    @Override
    public void initViewListener() {
        // 官方帖子按其跳转类型打开网页、游戏详情或活动游戏列表
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The tapped item is cast and passed on with the fixed tag community_popular_click,
            // and the page that opens depends on the item's jump type.
            DiscountAreaBean.DataBean dataBean = (DiscountAreaBean.DataBean) baseQuickAdapter.getItem(position);
            new GotoPageUtil().gotoNextPage(mActivity, dataBean, "community_popular_click");
        });
    }

    @Override
    public void setList(List<OfficialPostsBean.DataBean> list) {
        // A null or short list is left to the helper, which also gets the no-data layout for the
        // empty case.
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
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
