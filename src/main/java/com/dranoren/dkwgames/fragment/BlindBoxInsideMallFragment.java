/*
 * Paged two-column grid of blind box mall goods for one currency type. initData reads the type,
 * attaches the presenter and sets up a PagingHelper that calls request for refresh and load-more.
 * It then asks for the first page and, separately, the user's default address. Results come back
 * through setList and setDefaultAddress. Tapping an item opens its detail page with the type, the
 * item bean and whatever address has arrived.
 */
package com.dranoren.dkwgames.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.BlindBoxMallAdapter;
import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.KabiMallBean;
import com.dranoren.dkwgames.mvp.presenter.BlindBoxMallPresenter;
import com.dranoren.dkwgames.mvp.view.BlindBoxMallView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.divider.BlindBoxDetailItemDecoration;

import java.util.List;

/**
 * 盲盒商城商品。jump_page_flag："1" 咖币商品，"2" 平台币商品；点击进入商品详情兑换
 */
public class BlindBoxInsideMallFragment extends BaseFragment implements BlindBoxMallView {

    private static final int SPAN_COUNT = 2;
    private RecyclerView rv;
    private SwipeRefreshLayout srl;
    private BlindBoxMallAdapter adapter;
    private BlindBoxMallPresenter presenter;
    private PagingHelper pagingHelper;
    /**
     * Defaults to "1" when there are no arguments or the flag is missing.
     */
    private String mallType = "1";
    /**
     * Null until setDefaultAddress runs; a tap before the address arrives passes null to the
     * detail page.
     */
    private AddressListBean.AddressBean defaultAddress;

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
            mallType = getArguments().getString("jump_page_flag", "1");
        }
        presenter = new BlindBoxMallPresenter();
        presenter.attachView(this);
        adapter = new BlindBoxMallAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        rv.addItemDecoration(new BlindBoxDetailItemDecoration(SPAN_COUNT, SizeUtils.dp2px(10)));
        rv.setAdapter(adapter);
        // The helper holds the page number; its callback reloads through request, which reads the
        // current page from it each time.
        pagingHelper = new PagingHelper(mContext, adapter, srl, info -> request(), null, true);
        // Must come after the PagingHelper is created, since request reads the page from it.
        request();
        // Independent of the list request; the two responses can arrive in either order.
        presenter.getDefaultAddress();
    }

    private void request() {
        presenter.getMallList(mallType, pagingHelper.getPage());
    }

    @Override
    public void initViewListener() {
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            KabiMallBean.DataBean item = adapter.getItem(position);
            // The mall type and the whole item bean go to the detail page along with id and image,
            // so the detail page can exchange without another lookup.
            ActivityRouteUtils.gotoGoodsDetailActivity(mContext, item.getGid(), item.getGoods_img(), mallType, item, defaultAddress);
        });
    }

    @Override
    public void setList(List<KabiMallBean.DataBean> list) {
        // The list goes to the helper, which applies it to the adapter for the current page, with
        // this layout, image and message for the no-data state.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data, R.drawable.bg_default_nodata, getString(R.string.gb_no_goods_list));
    }

    @Override
    public void setDefaultAddress(AddressListBean.AddressBean bean) {
        // Replaces any previous address; later taps use this value.
        defaultAddress = bean;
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
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
