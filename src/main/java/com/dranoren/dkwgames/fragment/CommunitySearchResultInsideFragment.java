/*
 * Shows community search results for either games or users, chosen once in initData from the
 * jump_page_flag argument. Only one of the two adapters is ever created, and the PagingHelper is
 * bound to it together with the matching request method. The null checks in initViewListener and
 * onDestroy therefore act on whichever adapter exists. Both requests use the keyword captured from
 * SearchInfo in initData and the helper's current page. On the user list, the follow button calls
 * followUser, which updates the tapped row in place from the server's reply.
 */
package com.dranoren.dkwgames.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.LoginActivity;
import com.dranoren.dkwgames.adapter.SearchGamesAdapter;
import com.dranoren.dkwgames.adapter.SearchResultUserAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.bean.SearchResultGameBean;
import com.dranoren.dkwgames.bean.SearchResultUserBean;
import com.dranoren.dkwgames.info.SearchInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.FragmentFactory;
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
 * 社区搜索结果：游戏或用户（jump_page_flag 为 search_community_game / search_community_user），
 * 关键词取自 SearchInfo
 */
public class CommunitySearchResultInsideFragment extends BaseFragment {

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private SearchGamesAdapter gamesAdapter;
    private SearchResultUserAdapter userAdapter;
    private PagingHelper pagingHelper;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Game results are the default: any type other than the user-search constant goes to the games
     * branch.
     */
    private String type = FragmentFactory.Type.SEARCH_COMMUNITY_GAME;
    private String keyword = "";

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
            type = getArguments().getString("jump_page_flag", FragmentFactory.Type.SEARCH_COMMUNITY_GAME);
        }
        // Read only once here, so a later keyword change in SearchInfo does not reach this
        // fragment's requests unless initData runs again.
        keyword = SearchInfo.getInstance().getKeyword();
        if (keyword == null) {
            keyword = "";
        }
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        if (FragmentFactory.Type.SEARCH_COMMUNITY_USER.equals(type)) {
            userAdapter = new SearchResultUserAdapter();
            rv.setAdapter(userAdapter);
            // Unlike the other lists, no page size is passed to the helper here, and neither
            // search request sends a size.
            pagingHelper = new PagingHelper(mContext, userAdapter, srl, pageInfo -> requestUsers(), null);
        } else {
            gamesAdapter = new SearchGamesAdapter();
            rv.setAdapter(gamesAdapter);
            pagingHelper = new PagingHelper(mContext, gamesAdapter, srl, pageInfo -> requestGames(), null);
        }
        // Loads the first page through whichever request method was bound above.
        pagingHelper.refresh(true);
    }

    @Override
    public void initViewListener() {
        // At most one of these two blocks runs, because initData creates only one adapter.
        if (gamesAdapter != null) {
            gamesAdapter.setOnItemClickListener((adapter, view, position) ->
                    ActivityRouteUtils.gotoGameDetailsActivity(mContext, ((RowsBean) adapter.getItem(position)).getAlias()));
        }
        if (userAdapter != null) {
            userAdapter.setOnItemClickListener((adapter, view, position) ->
                    ActivityRouteUtils.gotoCommunityMainMyActivity(mContext,
                            ((SearchResultUserBean.DataBean) adapter.getItem(position)).getUsername()));
            // Child clicks on btn_follow go to followUser instead of opening the user's page.
            userAdapter.addChildClickViewIds(R.id.btn_follow);
            userAdapter.setOnItemChildClickListener((adapter, view, position) ->
                    followUser((SearchResultUserBean.DataBean) adapter.getItem(position), position));
        }
    }

    private void requestGames() {
        // Only the keyword and the page are sent; the game search carries no user id.
        CommunityModul.getInstance().communitySearchGame(keyword, String.valueOf(pagingHelper.getPage()))
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<SearchResultGameBean>observableIO2Main())
                .subscribe(new MyRxObserver<SearchResultGameBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(SearchResultGameBean bean) {
                        if (isAdded()) {
                            // Only code 15 passes data to the helper; anything else is treated as
                            // an empty result.
                            pagingHelper.adapterLoadData(bean.getCode() == 15 ? bean.getData() : null, R.layout.default_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (isAdded()) {
                            pagingHelper.adapterLoadData(null, R.layout.default_no_data);
                        }
                    }
                });
    }

    private void requestUsers() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // The current user id is sent, or an empty string when logged out.
        CommunityModul.getInstance().communitySearchUser(keyword, String.valueOf(pagingHelper.getPage()),
                        TextUtils.isEmpty(userId) ? "" : userId)
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<SearchResultUserBean>observableIO2Main())
                .subscribe(new MyRxObserver<SearchResultUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(SearchResultUserBean bean) {
                        if (isAdded()) {
                            pagingHelper.adapterLoadData(bean.getCode() == 15 ? bean.getData() : null, R.layout.default_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (isAdded()) {
                            pagingHelper.adapterLoadData(null, R.layout.default_no_data);
                        }
                    }
                });
    }

    /**
     * 关注或取消关注搜到的用户
     */
    private void followUser(SearchResultUserBean.DataBean item, int position) {
        // A logged-out user gets a toast and the login screen, and no request is sent.
        if (!UserLoginInfo.getInstance().isLoginState()) {
            ToastUtil.showToast(mContext, getString(R.string.gb_not_login));
            LoginActivity.gotoLoginActivity(mContext);
            return;
        }
        // The same call serves both follow and unfollow, and the resulting state is read from the
        // reply code. Unlike the list loads, this call has no retry wrapper.
        CommunityModul.getInstance().followUser(UserLoginInfo.getInstance().getUserId(), item.getUsername())
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Code 15 marks the user as followed ("1") and 16 as not followed ("0").
                        // Any other code leaves the item unchanged but still shows the message.
                        if (baseBean.getCode() == 15 || baseBean.getCode() == 16) {
                            // The item is changed before the isAdded check, so the data stays
                            // current even when the row cannot be redrawn.
                            item.setIs_follow(baseBean.getCode() == 15 ? "1" : "0");
                            if (isAdded()) {
                                // Adapter positions count header rows, so the data position is
                                // shifted by the header count; with one header, item 0 is redrawn
                                // at position 1.
                                userAdapter.notifyItemChanged(position + userAdapter.getHeaderLayoutCount());
                            }
                        }
                        ToastUtil.showToast(baseBean.getMessage());
                    }

                    // Errors show nothing and leave the follow state unchanged.
                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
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
        // Cancels pending search and follow requests before the adapters go away.
        disposable.clear();
        if (gamesAdapter != null) {
            // Only the games adapter has download callbacks to release.
            gamesAdapter.clearHolderDownloadCallback();
        }
        super.onDestroy();
    }
}
