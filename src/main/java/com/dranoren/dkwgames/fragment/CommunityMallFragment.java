/*
 * Shows mall goods for one page type in a two-column grid and keeps that list in step with the
 * user's purchases. The presenter fetches lists in pages through PagingHelper, and its results
 * come back through the CommunityMallView callbacks. The three tab buttons switch goodsType, reset
 * to the first page and reload. A successful purchase in the dialog refreshes the user info and
 * re-fetches only the bought item, which then replaces its row in place. initData uses the views
 * found in initView, and initViewListener uses the adapter made in initData, so the three must run
 * in that order.
 */
package com.dranoren.dkwgames.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityMallAdapter;
import com.dranoren.dkwgames.bean.AddressListBean;
import com.dranoren.dkwgames.bean.CommunityMallListBean;
import com.dranoren.dkwgames.bean.CommunityUserInfoBean;
import com.dranoren.dkwgames.mvp.presenter.CommunityMallPresenter;
import com.dranoren.dkwgames.mvp.view.CommunityMallActivityView;
import com.dranoren.dkwgames.mvp.view.CommunityMallView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.MyViewPager;
import com.dranoren.dkwgames.view.dialog.CommunityMallPurchaseDialog;
import com.dranoren.dkwgames.view.divider.GridItemDecoration;

import java.util.List;

/**
 * 社区商城界面
 */

public class CommunityMallFragment extends BaseFragment implements CommunityMallView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommunityMallAdapter adapter;
    private CommunityMallPurchaseDialog.Builder mallDialog;
    private LoadingDialog loadingDialog;
    private CommunityMallPresenter presenter;
    private AddressListBean.AddressBean defaultAddress;
    /**
     * Read from the "jump_page_flag" argument in initData, defaulting to "0", and passed to the
     * adapter and to every list and single-item request.
     */
    private String currType;
    /**
     * 福利类型  1:菊币兑换 2:优惠券 3:头像框
     */
    private String goodsType = "1";
    /**
     * Column count shared by the GridLayoutManager and the GridItemDecoration, so the spacing
     * matches the columns.
     */
    private int spanCount = 2;

    //分页工具类
    private PagingHelper pagingHelper;

    /**
     * Set only by the two-argument constructor; when the fragment is built with no arguments it
     * stays null and initView skips the pager registration.
     */
    private MyViewPager myViewPager;
    private int vp_position;
    private CommunityMallActivityView activityView;

    /**
     * Android needs a public no-argument constructor to recreate a fragment, and a fragment built
     * this way has no pager or position.
     */
    public CommunityMallFragment(){}

    public CommunityMallFragment(MyViewPager myViewPager, int pager_position){
        this.myViewPager = myViewPager;
        this.vp_position = pager_position;
    }

    @Override
    public void initView() {
        if (myViewPager != null) {
            // Hands this page's root view to the pager for position vp_position.
            myViewPager.setObjectForPosition(rootView, vp_position);
        }
        recyclerView = rootView.findViewById(R.id.rv);
        mSwipeRefreshLayout = rootView.findViewById(R.id.src_category);
    }

    @Override
    public void initData() {
        presenter = new CommunityMallPresenter();
        presenter.attachView(this);
        // Expects an arguments bundle to have been set on the fragment before initData runs.
        currType = getArguments().getString("jump_page_flag", "0");
        // The host activity must implement CommunityMallActivityView, or this cast throws
        // ClassCastException.
        activityView = (CommunityMallActivityView) getActivity();
        // User info goes to the host activity, not the adapter, so it can be requested before the
        // adapter exists.
        requestUserInfo();
        adapter = new CommunityMallAdapter(currType);
        GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridItemDecoration(spanCount,
                SizeUtils.dp2px(15), SizeUtils.dp2px(19)));
        // Pull-to-refresh and load-more both call request(), which reads the current page from
        // pagingHelper.
        pagingHelper = new PagingHelper(mContext, adapter, mSwipeRefreshLayout, refreshInfo ->
                request(), null, 8);
        request();
    }

    @Override
    public void initViewListener() {
        // Only taps on tv_button are handled; any other view id passed here does nothing.
        adapter.setThrottleClick((viewId, data) -> {
            CommunityMallListBean.DataBean item = (CommunityMallListBean.DataBean) data;
            switch (viewId) {
                case R.id.tv_button:
                    if (item.isActivity()) {
                        // defaultAddress stays null until the presenter calls setDefaultAddress,
                        // so the dialog may receive null.
                        mallDialog = new CommunityMallPurchaseDialog.Builder(getActivity(),
                                item, defaultAddress, (isSuccess, goodId) -> {
                            // On success the balance shown by the activity is refreshed and the
                            // bought item is re-fetched, so its row shows the new state without
                            // reloading the whole page.
                            if (isSuccess) {
                                requestUserInfo();
                                ToastUtil.showToast("兑换成功");
                                requestOne(goodId);
                            }
                        });
                        mallDialog.show();
                    } else {
                        ToastUtil.showToast("限时福利已结束，敬请期待下次活动");
                    }
                    break;
            }
        });
        adapter.setOnItemClickListener(itemClickListener);
        rootView.findViewById(R.id.rb_coin).setOnClickListener(sortListener);
        rootView.findViewById(R.id.rb_coupon).setOnClickListener(sortListener);
        rootView.findViewById(R.id.rb_portrait_frame).setOnClickListener(sortListener);
    }

    private void requestOne(String id) {
        // Passes the current page and goodsType along with the id, so the item is looked up under
        // the same filter the list was loaded with.
        presenter.getOneGoods(pagingHelper.getPage(), currType, id, goodsType);
    }

    private void request() {
        presenter.communityMallList(pagingHelper.getPage(), currType, goodsType);
    }

    @Override
    public void setOneGoods(List<CommunityMallListBean.DataBean> list) {
        // With no rows loaded there is nothing to replace, so the result is dropped.
        if (adapter == null || adapter.getData() == null
                || adapter.getData().size() <= 0) {
            return;
        }
        // Only the first element of the result is used; its id is matched by a linear scan. If no
        // row has that id, for example after a tab switch changed the list, nothing is updated.
        int index = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId().equals(list.get(0).getId())) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        adapter.getData().set(index, list.get(0));
        // Passing the item as a payload lets the adapter update just this row.
        adapter.notifyItemChanged(index, list.get(0));
    }

    private void requestUserInfo() {
        presenter.getCommunityUserInfo(mContext);
    }

    @Override
    public void setDefaultAddress(AddressListBean.AddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    @Override
    public void setList(List<CommunityMallListBean.DataBean> list) {
        // The adapter's time list is cleared on every list result, whichever page it belongs to.
        adapter.clearTimeList();
        pagingHelper.adapterLoadData(list, R.layout.default_no_data
                , R.drawable.bg_default_nodata, getString(R.string.gb_no_goods_list));
    }

    @Override
    public void setNewTab(boolean isNewTab) {
        activityView.setNewTab(isNewTab);
    }

    @Override
    public void setCommunityUserInfo(CommunityUserInfoBean.DataBean dataBean) {
        activityView.setCommunityUserInfo(dataBean);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for every later showLoading call.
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

    private final OnItemClickListener itemClickListener = (adapter, view, position) -> {
        CommunityMallListBean.DataBean item = (CommunityMallListBean.DataBean) adapter.getItem(position);
        // Only items whose is_real is "2" open a detail page; taps on other items are ignored.
        if (item.getIs_real().equals("2")) {//虚拟物品
            String id = item.getId();
            String goods_img = item.getGoods_img();
            ActivityRouteUtils.gotoGoodsDetailActivity(mContext, id, goods_img);
        }
    };

    private final View.OnClickListener sortListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_coin:
                    goodsType = "1";
                    break;
                case R.id.rb_coupon:
                    goodsType = "2";
                    break;
                case R.id.rb_portrait_frame:
                    goodsType = "3";
                    break;
            }
            // Any click, even on an id not listed above, resets to the first page, drops footers
            // and reloads with the current goodsType.
            pagingHelper.resetPage();
            adapter.removeAllFooterView();
            request();
        }
    };

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // presenter is created only in initData, so it can still be null if the fragment is
        // destroyed before then.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setViewClick(int id) {

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_community_mall;
    }
}
