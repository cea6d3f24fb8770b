/*
 * Shows community activities in a two-column paged grid and calls CommunityModul directly rather
 * than through a presenter. A PagingHelper drives the paging with request() as its load callback.
 * request sends the user id, activity type, page and page size, retries through RxJavaRetryWhere,
 * switches to the main thread and passes the results back to the helper. Each subscription is
 * collected so that onDestroy can clear them all.
 */
package com.dranoren.dkwgames.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityActivityGridAdapter;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.GotoPageUtil;
import com.dranoren.dkwgames.utils.PagingHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 社区活动列表，参数 jump_page_flag 为 "now"（本期活动）或 "old"（往期活动）
 */
public class CommunityActivitysFragment extends BaseFragment {

    /**
     * The same value is given to the PagingHelper and sent as the request page size, so both use
     * 10 items per page.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private CommunityActivityGridAdapter adapter;
    private PagingHelper pagingHelper;
    /**
     * Holds every request subscription so onDestroy can dispose of them all at once.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The activity type sent with each request; it stays "now" unless the arguments give another
     * jump_page_flag.
     */
    private String type = "now";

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
            type = getArguments().getString("jump_page_flag", "now");
        }
        adapter = new CommunityActivityGridAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(adapter);
        pagingHelper = new PagingHelper(mContext, adapter, srl, pageInfo -> request(), null, PAGE_SIZE);
        // This refresh makes the first load; the helper calls request() for each page.
        pagingHelper.refresh(true);
    }

    @Override
    public void initViewListener() {
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            DiscountAreaBean.DataBean dataBean = (DiscountAreaBean.DataBean) baseQuickAdapter.getItem(position);
            // The tapped item is cast to DiscountAreaBean.DataBean and passed to GotoPageUtil
            // along with "community_activity_click".
            new GotoPageUtil().gotoNextPage(mActivity, dataBean, "community_activity_click");
        });
    }

    private void request() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // A logged-out user has no id, so an empty string is sent instead.
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        CommunityModul.getInstance().communityActivity(userId, type, String.valueOf(pagingHelper.getPage()), String.valueOf(PAGE_SIZE))
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<DiscountAreaBean>observableIO2Main())
                .subscribe(new MyRxObserver<DiscountAreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added here so that clearing the composite also
                        // cancels a request still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(DiscountAreaBean bean) {
                        // The update is skipped once the fragment is no longer added, so a late
                        // response does not touch a helper whose views are gone.
                        if (isAdded()) {
                            // Only a response code of 15 passes its data; any other code is handed
                            // over as null, the same as the failure path.
                            pagingHelper.adapterLoadData(bean.getCode() == 15 ? bean.getData() : null, R.layout.default_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (isAdded()) {
                            // A failed request gives the helper null and the no-data layout, the
                            // same result as a non-15 code.
                            pagingHelper.adapterLoadData(null, R.layout.default_no_data);
                        }
                    }
                });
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
        // Disposes of every collected subscription, so no response reaches the fragment after
        // this.
        disposable.clear();
        super.onDestroy();
    }
}
