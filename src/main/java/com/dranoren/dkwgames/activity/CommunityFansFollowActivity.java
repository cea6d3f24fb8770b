/*
 * Shows a paged list of one user's fans or followed users, chosen by the communityListBundle
 * extra. initData works out whose list it is, sets the title and wires the adapter to a
 * PagingHelper whose load callback is request. request asks for the page the helper currently
 * holds and hands the result back to the helper. Tapping a row opens that user's community page,
 * and the follow button calls followUser, which updates that row in place. Every network
 * subscription goes into one CompositeDisposable, which onDestroy clears.
 */
package com.dranoren.dkwgames.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityFansFollowAdapter;
import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CommunityFansFollowBean;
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
 * 某用户的粉丝或关注列表。传入 Bundle communityListBundle：communityListType（fans / follow）、
 * jumpUserId、jumpUserName。看自己的列表时可在列表里关注、取消关注
 */
public class CommunityFansFollowActivity extends BaseActivity {

    /**
     * Rows per request; passed both to PagingHelper and as the page-size parameter in request, so
     * the two stay in step.
     */
    private static final int PAGE_SIZE = 10;

    private TextView tv_title;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;

    private CommunityFansFollowAdapter adapter;
    private PagingHelper pagingHelper;
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Any value other than "fans" is titled as a follow list and is sent to the server unchanged.
     */
    private String type = "fans";
    private String userId = "";
    /**
     * Id of the logged-in user, or "" when nobody is logged in; it is sent with every list and
     * follow request.
     */
    private String myUserId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_title_list;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("communityListBundle");
        String userName = "";
        if (bundle != null) {
            type = bundle.getString("communityListType", "fans");
            userId = bundle.getString("jumpUserId", "");
            userName = bundle.getString("jumpUserName", "");
        }
        myUserId = UserLoginInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(myUserId)) {
            // Normalised to "" so that userId, which may be copied from it below, is never null.
            myUserId = "";
        }
        // With no target user the screen shows one's own list. If nobody is logged in and no
        // jumpUserId was given, both ids are "" and the screen counts as self.
        if (TextUtils.isEmpty(userId)) {
            userId = myUserId;
        }
        boolean self = userId.equals(myUserId);
        // Title subject is 我 for self, otherwise the passed name, or TA when that name is empty.
        String who = self ? "我" : (TextUtils.isEmpty(userName) ? "TA" : userName);
        tv_title.setText(who + ("fans".equals(type) ? "的粉丝" : "的关注"));

        adapter = new CommunityFansFollowAdapter(this, type, self);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // request ignores the pageInfo argument and reads the page from pagingHelper itself, so
        // this field must be set before any load runs.
        pagingHelper = new PagingHelper(this, adapter, srl, pageInfo -> request(), null, PAGE_SIZE);
        // Loading starts only after the adapter and the helper are both wired.
        pagingHelper.refresh(true);
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        // A row tap opens the tapped user's community page, looked up by username.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> ActivityRouteUtils.gotoCommunityMainMyActivity(this,
                ((CommunityFansFollowBean.RowBean) baseQuickAdapter.getItem(position)).getUsername()));
        // btn_follow must be registered as a child click view, or the child listener below never
        // receives its taps.
        adapter.addChildClickViewIds(R.id.btn_follow);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) ->
                followUser((CommunityFansFollowBean.RowBean) baseQuickAdapter.getItem(position), position));
    }

    private void request() {
        // Sends the viewer's id and the list owner's id, plus type, page and PAGE_SIZE, all as
        // strings.
        CommunityModul.getInstance().getFansFollerList(myUserId, userId, type, String.valueOf(pagingHelper.getPage()), String.valueOf(PAGE_SIZE))
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CommunityFansFollowBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityFansFollowBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Tracking the subscription lets onDestroy cancel a request that is still
                        // running.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityFansFollowBean bean) {
                        // Only code 15 counts as a loaded page. Any other code shows the server
                        // message and passes null to the pager, the same as a failed request.
                        if (bean.getCode() != 15) {
                            ToastUtil.showToast(bean.getMessage());
                        }
                        pagingHelper.adapterLoadData(bean.getCode() == 15 ? bean.getData() : null, R.layout.default_no_data);
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        pagingHelper.adapterLoadData(null, R.layout.default_no_data);
                    }
                });
    }

    /**
     * 关注或取消关注列表里的用户
     */
    private void followUser(CommunityFansFollowBean.RowBean item, int position) {
        CommunityModul.getInstance().followUser(myUserId, item.getUsername())
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Code 15 marks the row as followed (is_follow "1") and 16 as not followed
                        // ("0"). Other codes leave the row unchanged, but the message is shown in
                        // every case.
                        if (baseBean.getCode() == 15 || baseBean.getCode() == 16) {
                            item.setIs_follow(baseBean.getCode() == 15 ? "1" : "0");
                            // Adapter positions include header rows, so the header count is added:
                            // with one header, list position 3 refreshes adapter item 4.
                            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                        }
                        ToastUtil.showToast(baseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                    }
                });
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }

    @Override
    protected void onDestroy() {
        // Cancels pending list and follow requests. pagingHelper stays null if initData never
        // reached its creation.
        disposable.clear();
        if (pagingHelper != null) {
            pagingHelper.release();
        }
        super.onDestroy();
    }
}
