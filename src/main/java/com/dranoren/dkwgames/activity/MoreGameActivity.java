/*
 * Shows a paged list of games from one category. The category and title come from the
 * jump_page_flag and page_title extras. request() asks MoreGamePresenter for the current page of
 * PagingHelper with 10 rows. PagingHelper is also given request() as its load callback. setList
 * hands each page back to PagingHelper, which fills the adapter. Tapping a row opens
 * GameDetailsActivity with the game's alias and package name, and logs a Umeng event.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.presenter.MoreGamePresenter;
import com.dranoren.dkwgames.mvp.view.MoreGameView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.PagingHelper;

import java.util.List;

/**
 * 更多游戏：首页某一类游戏（jump_page_flag 为类型 id 或 "choiceness"）的分页列表，标题 page_title
 */
public class MoreGameActivity extends BaseActivity implements MoreGameView {

    private ImageView img_return;
    private TextView tv_title;
    private RecyclerView rv_more_game;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private SubCategoryAdapter moreAdapter;
    private MoreGamePresenter presenter;
    private PagingHelper pagingHelper;
    // 游戏类型
    private String moreGameType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_download;
    }

    @Override
    public void initView() {
        img_return = findViewById(R.id.img_return);
        tv_title = findViewById(R.id.tv_title);
        rv_more_game = findViewById(R.id.rv);
        mSwipeRefreshLayout = findViewById(R.id.src_category);
    }

    @Override
    public void initData() {
        // May be null if the extra is missing; it is passed to the presenter as is.
        moreGameType = getIntent().getStringExtra("jump_page_flag");
        tv_title.setText(getIntent().getStringExtra("page_title"));

        presenter = new MoreGamePresenter();
        presenter.attachView(this);

        // The shared SubCategoryAdapter is told it is used from this screen through the
        // FROM_MORE_GAME constant.
        moreAdapter = new SubCategoryAdapter(R.layout.item_recom_game_select, DkwConstants.FROM_MORE_GAME);
        rv_more_game.setLayoutManager(new LinearLayoutManager(this));
        rv_more_game.setAdapter(moreAdapter);
        // Must exist before the first request(), because request() reads its page number.
        pagingHelper = new PagingHelper(this, moreAdapter, mSwipeRefreshLayout, info -> request(), null);
        // Loads the first page.
        request();
    }

    @Override
    public void initListener() {
        img_return.setOnClickListener(this);
        moreAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast relies on the adapter holding only RowsBean items, which is what setList
            // feeds it.
            RowsBean rowsBean = (RowsBean) adapter.getItem(position);
            Intent intent = new Intent(this, GameDetailsActivity.class);
            intent.putExtra("gameAlias", rowsBean.getAlias());
            intent.putExtra("packageName", rowsBean.getPackage_name());
            startActivity(intent);
            UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "goto_game_detail", "用户点击'更多'游戏列表中的 - " + rowsBean.getName());
        });
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.img_return) {
            finish();
        }
    }

    private void request() {
        // Only the category, the page and a page size of 10 are set; the other filters are empty
        // strings.
        presenter.getGames("", moreGameType, pagingHelper.getPage(), 10, "", "");
    }

    @Override
    public void setList(List<RowsBean> list) {
        // Passes the no-data layout along with the page for the helper to use.
        pagingHelper.adapterLoadData(list, R.layout.default_no_data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dimissLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Clears the download callbacks held by the adapter's view holders once the presenter is
        // detached.
        moreAdapter.clearHolderDownloadCallback();
    }
}
