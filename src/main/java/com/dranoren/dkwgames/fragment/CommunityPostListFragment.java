/*
 * Shows a paged list of posts whose kind (a user's posts or favorites, a game's posts, or search
 * hits) comes entirely from the fragment arguments. initData copies the arguments into fields and
 * builds the adapter for that list type, passing in the keyword. The PagingHelper calls request
 * for each page. request turns the stored fields into one CommunityModul call and feeds the result
 * back to the helper. Subscriptions are collected so that onDestroy can cancel the ones still
 * pending.
 */
package com.dranoren.dkwgames.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityPostCommonAdapter;
import com.dranoren.dkwgames.bean.CommunityPostListBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 帖子列表：某用户的动态、收藏，某游戏的帖子，帖子搜索结果
 * 参数 jump_page_flag 为列表类型（dynamic / collection / game / communitySearch …），
 * jumpUserId 为被查看的用户（为空时是当前用户），另有 sort、keyword、gameAlias、ptype
 */
public class CommunityPostListFragment extends BaseFragment {

    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private CommunityPostCommonAdapter adapter;
    private PagingHelper pagingHelper;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * These defaults apply when the fragment has no arguments; with arguments, each missing key
     * falls back to the same value.
     */
    private String type = "dynamic";
    private String jumpUserId = "";
    private String sort = "new";
    private String keyword = "";
    private String gameAlias = "";
    private String ptype = "";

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
            type = getArguments().getString("jump_page_flag", "dynamic");
            jumpUserId = getArguments().getString("jumpUserId", "");
            sort = getArguments().getString("sort", "new");
            keyword = getArguments().getString("keyword", "");
            gameAlias = getArguments().getString("gameAlias", "");
            ptype = getArguments().getString("ptype", "");
        }
        // The adapter is built from type, so the list type is fixed for the fragment's life.
        adapter = new CommunityPostCommonAdapter(type);
        // keyword is guarded against null before it reaches the adapter.
        adapter.setKeyword(keyword == null ? "" : keyword);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The helper calls request for each load and supplies the page; PAGE_SIZE is also sent
        // with every request.
        pagingHelper = new PagingHelper(mContext, adapter, srl, pageInfo -> request(), null, PAGE_SIZE);
        pagingHelper.refresh(true);
    }

    @Override
    public void initViewListener() {
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            CommunityPostsDetailBean.DataBean item = (CommunityPostsDetailBean.DataBean) baseQuickAdapter.getItem(position);
            ActivityRouteUtils.gotoPostsDetailActivity(mContext, item.getPid());
        });
        // 图片格子上盖着 view_click，点它也打开帖子
        adapter.addChildClickViewIds(R.id.view_click);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            CommunityPostsDetailBean.DataBean item = (CommunityPostsDetailBean.DataBean) baseQuickAdapter.getItem(position);
            ActivityRouteUtils.gotoPostsDetailActivity(mContext, item.getPid());
        });
    }

    private void request() {
        String userId = UserLoginInfo.getInstance().getUserId();
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        // 未指定用户时查看的是自己
        String toUserId = TextUtils.isEmpty(jumpUserId) ? userId : jumpUserId;
        // For example, a user logged in as "u1" with no jumpUserId gets toUserId "u1", so the list
        // shows that user's own posts. The arguments after the size are sort, gameAlias and ptype,
        // two empty plaza slots, then the keyword.
        CommunityModul.getInstance().getCommunityPostList(userId, toUserId, type, String.valueOf(pagingHelper.getPage()),
                        String.valueOf(PAGE_SIZE), sort, gameAlias, ptype, "", "", keyword, false)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CommunityPostListBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityPostListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityPostListBean bean) {
                        // Once the fragment is detached, the response is dropped, including its
                        // toast.
                        if (!isAdded()) {
                            return;
                        }
                        // A code other than 15 shows the server message, and the list then falls
                        // back to the no-data state.
                        if (bean.getCode() != 15) {
                            ToastUtil.showToast(bean.getMessage());
                        }
                        pagingHelper.adapterLoadData(bean.getCode() == 15 ? bean.getData() : null, R.layout.default_no_data);
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (isAdded()) {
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
        // Cancels pending page requests so their callbacks do not run after destruction.
        disposable.clear();
        super.onDestroy();
    }
}
