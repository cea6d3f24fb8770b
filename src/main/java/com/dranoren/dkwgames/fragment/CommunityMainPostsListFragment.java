/*
 * Shows a paged post list that reloads on RxBus events as well as on paging. onCreate registers
 * the fragment on RxBus and onDestroy unregisters it; in between, changeSort accepts
 * ChangeSortEvents from the community main page, swaps the list type and refreshes. initData reads
 * type, sort, gameAlias and ptype from the arguments and builds a PagingHelper whose load
 * callback, request(), calls CommunityModul and feeds the results back to the helper. The
 * fragment's own pull-to-refresh is turned off.
 */
package com.dranoren.dkwgames.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityPostCommonAdapter;
import com.dranoren.dkwgames.bean.CommunityPostListBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.event.ChangeSortEvent;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 社区首页底部的帖子列表
 * 参数 jump_page_flag 为 "index"（随便看看）或 "indexHot"（热门），另有 sort、gameAlias、ptype；
 * 社区首页切换热门或下拉刷新时发 ChangeSortEvent，本页按新的类型从第一页重新请求
 */
public class CommunityMainPostsListFragment extends BaseFragment {

    /**
     * 社区首页发出的 ChangeSortEvent 带的来源
     */
    private static final String FROM_COMMUNITY_MAIN = "来自社区首页";
    /**
     * Used as the page size both for the PagingHelper and in every request.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private CommunityPostCommonAdapter adapter;
    private PagingHelper pagingHelper;
    /**
     * Collects every request subscription for disposal in onDestroy.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Starts from the arguments and is then replaced by each accepted ChangeSortEvent.
     */
    private String type = "index";
    /**
     * sort, gameAlias and ptype come from the arguments and are sent unchanged with every page;
     * each is empty when not given.
     */
    private String sort = "";
    private String gameAlias = "";
    private String ptype = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists, so an event can arrive while pagingHelper
        // is still null; changeSort checks for this.
        RxBus.get().register(this);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.layout_recycleview_with_srl;
    }

    @Override
    public void initView() {
        srl = rootView.findViewById(R.id.srl);
        rv = rootView.findViewById(R.id.rv);
        // 下拉刷新由社区首页整体负责
        srl.setEnabled(false);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("jump_page_flag", "index");
            sort = getArguments().getString("sort", "");
            gameAlias = getArguments().getString("gameAlias", "");
            ptype = getArguments().getString("ptype", "");
        }
        // The adapter is always built with "index", whatever the current type is.
        adapter = new CommunityPostCommonAdapter("index");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        pagingHelper = new PagingHelper(mContext, adapter, srl, pageInfo -> request(), null, PAGE_SIZE);
        // Starts the first load; the helper calls request() for it and for every later page.
        pagingHelper.refresh(false);
    }

    @Override
    public void initViewListener() {
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            CommunityPostsDetailBean.DataBean item = (CommunityPostsDetailBean.DataBean) baseQuickAdapter.getItem(position);
            // Both the row and its view_click child open the same post by its pid.
            ActivityRouteUtils.gotoPostsDetailActivity(mContext, item.getPid());
        });
        // 图片格子上盖着 view_click，点它也打开帖子
        adapter.addChildClickViewIds(R.id.view_click);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            CommunityPostsDetailBean.DataBean item = (CommunityPostsDetailBean.DataBean) baseQuickAdapter.getItem(position);
            ActivityRouteUtils.gotoPostsDetailActivity(mContext, item.getPid());
        });
    }

    @Subscribe
    public void changeSort(ChangeSortEvent event) {
        // Events from any other source are ignored, and so are events that arrive before initData
        // has built pagingHelper.
        if (!FROM_COMMUNITY_MAIN.equals(event.getFrom()) || pagingHelper == null) {
            return;
        }
        // Only type changes; sort, gameAlias and ptype keep their argument values. For example, an
        // event whose getSort() is "indexHot" makes the next pages load the "indexHot" list.
        type = event.getSort();
        pagingHelper.refresh(false);
    }

    private void request() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // An empty string is sent when no user is logged in.
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        // The page number comes from the helper as text; the fixed empty strings and false are
        // sent exactly as written.
        CommunityModul.getInstance().getCommunityPostList(userId, "", type, String.valueOf(pagingHelper.getPage()),
                        String.valueOf(PAGE_SIZE), sort, gameAlias, ptype, "", "", "", false)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CommunityPostListBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityPostListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that onDestroy can cancel a request that is still running.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityPostListBean bean) {
                        // A response that arrives after the fragment is detached is dropped.
                        if (isAdded()) {
                            // Only code 15 passes its data; any other code reaches the helper as
                            // null, the same as a failure.
                            pagingHelper.adapterLoadData(bean.getCode() == 15 ? bean.getData() : null, R.layout.default_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (isAdded()) {
                            // A failure gives the helper null and the no-data layout.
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
        // Undoes the onCreate registration so that no more events arrive, then disposes of the
        // pending requests.
        RxBus.get().unregister(this);
        disposable.clear();
        super.onDestroy();
    }
}
