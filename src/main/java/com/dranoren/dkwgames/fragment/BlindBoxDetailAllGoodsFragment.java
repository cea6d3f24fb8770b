/*
 * One rarity tab of the blind box prize list, shown as a three-column grid. initData reads the
 * level filter from arguments, attaches the presenter and issues the first request.
 * Pull-to-refresh repeats the same request, since there is no paging. The presenter answers
 * through setAllGoods, which fills the grid and also hands the result to the host activity;
 * tapping a prize opens its goods detail page. The presenter is detached in onDestroyView.
 */
package com.dranoren.dkwgames.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.BlindBoxDetailAllGoodsActivity;
import com.dranoren.dkwgames.adapter.BlindBoxDetailAdapter;
import com.dranoren.dkwgames.bean.BlindBoxDetailAllGoodsBean;
import com.dranoren.dkwgames.bean.BlindBoxInfoBean;
import com.dranoren.dkwgames.mvp.presenter.BlindBoxAllGoodsPresenter;
import com.dranoren.dkwgames.mvp.view.BlindBoxAllGoodsView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.divider.BlindBoxDetailItemDecoration;

import java.util.ArrayList;

/**
 * 盲盒全部奖品的一个稀有度标签。jump_page_flag：4 王者款 3 星耀款 2 隐藏款 1 普通款，空为全部；
 * 盲盒id 取自所在的 BlindBoxDetailAllGoodsActivity，结果同时交给它显示盲盒名称与概率
 */
public class BlindBoxDetailAllGoodsFragment extends BaseFragment implements BlindBoxAllGoodsView {

    private static final int SPAN_COUNT = 3;
    private RecyclerView rv;
    private SwipeRefreshLayout srl;
    private BlindBoxDetailAdapter adapter;
    private BlindBoxAllGoodsPresenter presenter;
    /**
     * An empty string means no level filter; it stays empty when there are no arguments or the
     * flag is absent.
     */
    private String level = "";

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
            level = getArguments().getString("jump_page_flag", "");
        }
        presenter = new BlindBoxAllGoodsPresenter();
        // Attached before the first request so the presenter has a view to deliver setAllGoods to.
        presenter.attachView(this);
        adapter = new BlindBoxDetailAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        // Spacing of 10dp converted to pixels, with the same span count as the grid layout
        // manager.
        rv.addItemDecoration(new BlindBoxDetailItemDecoration(SPAN_COUNT, SizeUtils.dp2px(10)));
        rv.setAdapter(adapter);
        request();
    }

    private void request() {
        // The box id is read from the host activity, so any host other than
        // BlindBoxDetailAllGoodsActivity throws ClassCastException here.
        presenter.getAllGoods(((BlindBoxDetailAllGoodsActivity) mActivity).boxId, level);
    }

    @Override
    public void initViewListener() {
        srl.setOnRefreshListener(this::request);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            BlindBoxInfoBean.GoodsListBean item = adapter.getItem(position);
            // The item is taken from the adapter's current list by position and passes only its id
            // and image to the detail page.
            ActivityRouteUtils.gotoGoodsDetailActivity(mContext, item.getId(), item.getImg());
        });
    }

    @Override
    public void setAllGoods(BlindBoxDetailAllGoodsBean bean) {
        // Stops the refresh spinner first so it ends on every response, including null or empty
        // ones.
        srl.setRefreshing(false);
        // A null bean or null goods list clears the grid and shows the no-data view, and returns
        // before the host activity is updated.
        if (bean == null || bean.getData().getGoodsList() == null) {
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(R.layout.default_no_data);
            return;
        }
        adapter.setList(bean.getData().getGoodsList());
        // An empty list installs the empty view as well; in both the empty and non-empty cases the
        // activity then receives the bean.
        if (bean.getData().getGoodsList().isEmpty()) {
            adapter.setEmptyView(R.layout.default_no_data);
        }
        ((BlindBoxDetailAllGoodsActivity) mActivity).setActivityView(bean);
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
        // Guarded because presenter is only assigned in initData.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
