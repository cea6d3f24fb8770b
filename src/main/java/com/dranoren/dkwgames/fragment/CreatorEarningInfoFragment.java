/*
 * Shows a paged list of a creator's earnings, where the single jump_page_flag argument picks the
 * view: daily, per transaction or per post. The same value is passed to the adapter's constructor
 * and sent as the sort parameter of every request, so the adapter and the data use one view type.
 * The PagingHelper calls request for each page, and results go back to the helper with the no-data
 * layout. onDestroy clears any pending requests.
 */
package com.dranoren.dkwgames.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CreatorEarningInfoDayAdapter;
import com.dranoren.dkwgames.bean.CreatorEarningInfoBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.utils.PagingHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 创作者收益明细，参数 jump_page_flag：day 每日收益，flow 逐笔收益，info 各帖子的收益
 */
public class CreatorEarningInfoFragment extends BaseFragment {

    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private CreatorEarningInfoDayAdapter adapter;
    private PagingHelper pagingHelper;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Holds the view type rather than an ordering; "day" is used when there are no arguments or
     * the key is missing.
     */
    private String sort = "day";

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
            sort = getArguments().getString("jump_page_flag", "day");
        }
        adapter = new CreatorEarningInfoDayAdapter(sort);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // PAGE_SIZE is given to the helper and also sent with every request.
        pagingHelper = new PagingHelper(mContext, adapter, srl, pageInfo -> request(), null, PAGE_SIZE);
        pagingHelper.refresh(true);
    }

    private void request() {
        String userId = UserLoginInfo.getInstance().getUserId();
        // A logged-out user is sent as an empty string.
        userId = TextUtils.isEmpty(userId) ? "" : userId;
        // The arguments are user, view type, page and size; for example, the second page of daily
        // earnings sends "day", "2", "10".
        CommunityModul.getInstance().getEarningsInfo(userId, sort, String.valueOf(pagingHelper.getPage()), String.valueOf(PAGE_SIZE))
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<CreatorEarningInfoBean>observableIO2Main())
                .subscribe(new MyRxObserver<CreatorEarningInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CreatorEarningInfoBean bean) {
                        if (isAdded()) {
                            // Reads getList rather than getData as the other lists do; only code
                            // 15 passes it on, and otherwise the helper gets null.
                            pagingHelper.adapterLoadData(bean.getCode() == 15 ? bean.getList() : null, R.layout.default_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Errors are shown the same way as an empty list.
                        if (isAdded()) {
                            pagingHelper.adapterLoadData(null, R.layout.default_no_data);
                        }
                    }
                });
    }

    @Override
    public void initViewListener() {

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
        disposable.clear();
        super.onDestroy();
    }
}
