/*
 * Shows a paged list of followed games and turns taps on parts of each row into navigation to
 * detail screens. initData creates the presenter, the adapter and a paging helper, then issues the
 * first request. Each request reads the helper's current page with a fixed size of 10. Results
 * come back through setMyFollows, which hands the rows and the empty-state resources to the
 * helper. The activity owns a lazily built loading dialog and detaches the presenter when it is
 * destroyed.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.MyFollowsAdapter;
import com.dranoren.dkwgames.bean.MyFollowsBean;
import com.dranoren.dkwgames.mvp.presenter.MyFollowsPresenter;
import com.dranoren.dkwgames.mvp.view.MyFollowsView;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.List;

public class MyFollowsActivity extends BaseActivity implements MyFollowsView {
    private TextView tv_title;
    private ImageView img_return;
    private MyFollowsAdapter myFollowsAdapter;
    private RecyclerView rv_my_follows;
    private MyFollowsPresenter myFollowsPresenter;
    private LoadingDialog loadingDialog;
    private PagingHelper pagingHelper;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_download;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        rv_my_follows = findViewById(R.id.rv);
        mSwipeRefreshLayout = findViewById(R.id.src_category);
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        // Child-click handling is wired only if the adapter already exists; the adapter is created
        // in initData.
        if (myFollowsAdapter != null) {
            myFollowsAdapter.addChildClickViewIds(R.id.img_game_icon, R.id.tv_game_name, R.id.tv_game_type, R.id.tv_game_text, R.id.tv_activities, R.id.tv_new, R.id.tv_activity);
            // The tapped view id picks the destination. Every branch first checks that the value
            // it passes on is non-empty, so a row lacking that field makes the tap do nothing.
            myFollowsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                MyFollowsBean.DataBean.RowsBean rowsBean = (MyFollowsBean.DataBean.RowsBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Taps on the icon, name, type or description all open the game's details,
                    // keyed by its alias.
                    case R.id.img_game_icon:
                    case R.id.tv_game_name:
                    case R.id.tv_game_type:
                    case R.id.tv_game_text:
                        if (!TextUtils.isEmpty(rowsBean.getAlias())) {
                            Intent gameDetailIntent = new Intent(MyFollowsActivity.this, GameDetailsActivity.class);
                            gameDetailIntent.putExtra("gameAlias", rowsBean.getAlias());
                            startActivity(gameDetailIntent);
                        }
                        break;
                    case R.id.tv_activities:
                        if (!TextUtils.isEmpty(rowsBean.getCardid())) {
                            Intent giftDetailIntent = new Intent(MyFollowsActivity.this, GiftDetailActivity.class);
                            giftDetailIntent.putExtra("cardId", rowsBean.getCardid());
                            startActivity(giftDetailIntent);
                        }
                        break;
                    case R.id.tv_new:
                        if (!TextUtils.isEmpty(rowsBean.getArchives_aid())) {
                            Intent strategyDetailIntent = new Intent(MyFollowsActivity.this, StrategyDetailActivity.class);
                            strategyDetailIntent.putExtra("strategyId", rowsBean.getArchives_aid());
                            strategyDetailIntent.putExtra("strategyTitle", rowsBean.getArchives_title());
                            // The same archives title is sent as both strategyTitle and
                            // shorttitle.
                            strategyDetailIntent.putExtra("shorttitle", rowsBean.getArchives_title());
                            startActivity(strategyDetailIntent);
                        }
                        break;
                    case R.id.tv_activity:
                        // Opening an activity needs both the activity id and the game alias. They
                        // travel wrapped in a Bundle under the single extra activityInfo, not as
                        // top-level extras.
                        if (!TextUtils.isEmpty(rowsBean.getActivity_id()) && !TextUtils.isEmpty(rowsBean.getAlias())) {
                            Intent intent = new Intent(MyFollowsActivity.this, GameActivityDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("activityId", rowsBean.getActivity_id());
                            bundle.putString("gameAlias", rowsBean.getAlias());
                            intent.putExtra("activityInfo", bundle);
                            startActivity(intent);
                        }
                        break;
                }
            });
        }
    }

    @Override
    public void initData() {
        myFollowsPresenter = new MyFollowsPresenter();
        myFollowsPresenter.attachView(this);
        tv_title.setText(getString(R.string.gb_my_follow));
        myFollowsAdapter = new MyFollowsAdapter();
        rv_my_follows.setLayoutManager(new LinearLayoutManager(this));
        rv_my_follows.setAdapter(myFollowsAdapter);
        // The helper gets a callback that re-runs request, so whenever it asks for data, the page
        // number comes from the helper's own state. The final argument is passed as null.
        pagingHelper = new PagingHelper(this, myFollowsAdapter, mSwipeRefreshLayout, info -> request(), null);
        // First load, for whatever page the helper starts on.
        request();
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once on first use and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, 15000L);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach the presenter from this view and close any open dialog, so nothing stays tied to
        // the destroyed activity.
        if (myFollowsPresenter != null) {
            myFollowsPresenter.detachView();
        }
        dimissLoading();
    }

    @Override
    public void setMyFollows(List<MyFollowsBean.DataBean.RowsBean> rows) {
        if (myFollowsAdapter != null) {
            // Rows go through the helper together with the empty-state layout, image and text it
            // uses when there is nothing to show.
            pagingHelper.adapterLoadData(rows, R.layout.default_no_data, R.drawable.bg_default_follow, getString(R.string.gb_no_follow));
        }
    }

    private void request() {
        // Page size is fixed at 10; the page index is whatever the helper currently holds.
        myFollowsPresenter.getMyFollows(pagingHelper.getPage(), 10);
    }
}
