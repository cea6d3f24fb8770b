/*
 * Loads a ranked list of hot posts on start and again on each pull-to-refresh, and opens a post's
 * detail page when a row is tapped. request() keeps the current subscription in the request field
 * so that a new load or onDestroy can dispose the earlier one. Both the success and the error
 * callback stop the refresh spinner.
 */
package com.dranoren.dkwgames.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityHotListAdapter;
import com.dranoren.dkwgames.bean.IndexPostsBean;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.SizeUtils;

import io.reactivex.disposables.Disposable;

/**
 * 描述：热门话题榜
 **/
public class CommunityPostHotActivity extends BaseActivity {

    private ImageView imgReturn;
    private TextView tvTitle;
    private RecyclerView rv;

    private CommunityHotListAdapter adapter;
    private SwipeRefreshLayout srl;
    private Disposable request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_hot;
    }

    @Override
    public void initView() {
        imgReturn = findViewById(R.id.img_return);
        tvTitle = findViewById(R.id.tv_title);
        rv = findViewById(R.id.rv);
        srl = findViewById(R.id.srl);
        srl.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_color));
    }

    @Override
    public void initData() {
        tvTitle.setText("热门话题榜");
        adapter = new CommunityHotListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.setVerticalScrollBarEnabled(false);
        // A top padding of 3 dp with clipToPadding off lets rows scroll through the gap instead of
        // being cut at it.
        rv.setPadding(0, SizeUtils.dp2px(3), 0, 0);
        rv.setClipToPadding(false);
        // The footer is added once here; later loads only replace the list.
        View view = getLayoutInflater().inflate(R.layout.item_divider_footer_view, rv, false);
        adapter.addFooterView(view);

        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Disposing first means a refresh started while a load is still running drops the older
     * response, so only one callback updates the list.
     */
    private void request() {
        if (request != null) {
            request.dispose();
        }
        // Retries follow RxJavaRetryWhere, threads follow RxSchedulers, and doOnSubscribe stores
        // the Disposable before any result comes back.
        CommunityModul.getInstance().communityHotList()
                .retryWhen(new RxJavaRetryWhere())
                .compose(RxSchedulers.<IndexPostsBean>observableIO2Main())
                .doOnSubscribe(d -> request = d)
                .subscribe(new MyRxObserver<IndexPostsBean>() {
                    @Override
                    public void onSuccess(IndexPostsBean bean) {
                        if (srl != null) {
                            srl.setRefreshing(false);
                        }
                        // The list is shown only for code 15 with at least one top post; any other
                        // code, or a null or empty list, shows the no-data layout instead.
                        if (bean.getCode() == 15 && bean.getTop_posts() != null && bean.getTop_posts().size() > 0) {
                            adapter.setList(bean.getTop_posts());
                        } else {
                            adapter.setEmptyView(R.layout.default_no_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (srl != null) {
                            srl.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        imgReturn.setOnClickListener(this);
        adapter.setOnItemClickListener(onItemClickListener);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });
    }

    @Override
    public void setViewClick(int id) {
        switch (id) {
            case R.id.img_return:
                finish();
                break;
            default:
                break;
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Rows are IndexPostsBean.DataBean, the element type given to setList; the tapped
            // row's id opens the detail screen and is logged with the click event.
            IndexPostsBean.DataBean bean = (IndexPostsBean.DataBean) adapter.getItem(position);
            ActivityRouteUtils.gotoPostsDetailActivity(CommunityPostHotActivity.this, bean.getId());
            UmengEventManager.getInstance().onUmengEventObject("community_hot_click", "用户点击跳转 - " + bean.getId());
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so that no result is delivered to the screen after it
        // goes away.
        if (request != null) {
            request.dispose();
            request = null;
        }
        super.onDestroy();
    }

}
