/*
 * Shows a paged list of mall records for the record type passed in the launching intent. initData
 * creates and attaches the presenter, sets up the RecyclerView and a PagingHelper, then fires the
 * first request. PagingHelper's refresh callback calls the same request(), which reads the current
 * page from the helper. The presenter answers through setList, which hands each page to
 * PagingHelper together with an empty-state layout. initListener needs the adapter that initData
 * builds, so it must run after initData.
 */
package com.dranoren.dkwgames.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.CommunityMallRecordAdapter;
import com.dranoren.dkwgames.bean.MallGoodsBean;
import com.dranoren.dkwgames.bean.PageInfo;
import com.dranoren.dkwgames.mvp.presenter.CommunityMallRecordPresenter;
import com.dranoren.dkwgames.mvp.view.CommunityMallRecordView;
import com.dranoren.dkwgames.utils.ActivityRouteUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.dranoren.dkwgames.view.divider.SpaceItemDecoration;

import java.util.List;

public class MallRecordListActivity extends BaseActivity implements CommunityMallRecordView {

    private CommunityMallRecordAdapter adapter;
    private RecyclerView rv;
    private TextView tv_title;
    private ImageView img_return;
    private PagingHelper pagingHelper;
    private CommunityMallRecordPresenter presenter;
    private LoadingDialog loadingDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout ll_bg;
    private View view_status_bar;

    /**
     * Only a starting value: initData replaces it with the "jump_page_flag" intent extra before
     * anything reads it.
     */
    private String recordType = "1";

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        img_return = findViewById(R.id.img_return);
        rv = findViewById(R.id.rv);
        mSwipeRefreshLayout = findViewById(R.id.src_category);
        view_status_bar = findViewById(R.id.view_status_bar);
    }

    @Override
    public void initData() {
        presenter = new CommunityMallRecordPresenter();
        presenter.attachView(this);
        recordType = getIntent().getStringExtra("jump_page_flag");
        // Only type "2" changes the title; any other type keeps the title from the layout. The
        // same type goes to the adapter below.
        if (recordType.equals("2")) {
            tv_title.setText("兑换记录");
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommunityMallRecordAdapter(this, recordType);
        rv.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10), false));
        rv.setAdapter(adapter);
        // The helper is built after the adapter and swipe layout it drives. Its refresh callback
        // just re-runs request(), so the page number always comes from the helper's own state.
        pagingHelper = new PagingHelper(this, adapter, mSwipeRefreshLayout, new PagingHelper.OnPageListener() {
            @Override
            public void refresh(PageInfo page) {
                request();
            }
        }, null, true);
        request();
    }


    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        adapter.setOnItemClickListener(clickListener);
    }

    /**
     * Only records whose status is "5" and that carry a non-empty goods id open the goods detail
     * screen. The goods image is passed along with the id. Taps on any other record do nothing.
     */
    private final OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MallGoodsBean.DataBean bean = (MallGoodsBean.DataBean) adapter.getItem(position);
            if (bean.getStatus().equals("5")) {
                String gid = bean.getGid();
                String goods_img = bean.getGoods_img();
                if (!TextUtils.isEmpty(gid)) {
                    ActivityRouteUtils.gotoGoodsDetailActivity(MallRecordListActivity.this, gid, goods_img);
                }
            }
        }
    };

    @Override
    public void setViewClick(int id) {
        if (id == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused for every later showLoading call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down, so it no longer holds this
        // view once destruction begins.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void request() {
        // The page number is PagingHelper's current page sent as a string, and the page size is
        // fixed at 10.
        presenter.getMallRecordList(pagingHelper.getPage() + "", "10");
    }

    @Override
    public void setList(List<MallGoodsBean.DataBean> list) {
        // The no-data layout is passed with each page, for PagingHelper to use when a load has
        // nothing to show.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_experience_records;
    }

}
