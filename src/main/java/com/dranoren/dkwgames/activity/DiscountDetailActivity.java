/*
 * Lists the games that belong to one platform activity. The previous screen passes the activity
 * id, a page flag, a title and a header image URL as intent extras. initData shows the title and
 * image, sets up the list and a PagingHelper, then calls request, which asks MoreGamePresenter for
 * games of type "platformActivity" filtered by that id. Results come back through setList into the
 * PagingHelper, and refreshes from the helper call request again. Tapping a game opens
 * GameDetailsActivity with the game's alias and package name, and marks that row as selected.
 */
package com.dranoren.dkwgames.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.presenter.MoreGamePresenter;
import com.dranoren.dkwgames.mvp.view.MoreGameView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.view.LoadingDialog;

import java.util.List;

public class DiscountDetailActivity extends BaseActivity implements MoreGameView {


    private RecyclerView categoryRv;
    private SubCategoryAdapter moreAdapter;
    private LoadingDialog loadingDialog;
    private MoreGamePresenter presenter;
    /**
     * Activity id from the intent; it is sent with every request to filter the games.
     */
    private String id;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PagingHelper pagingHelper;
    /**
     * Value of the jump_page_flag extra, passed unchanged to the presenter on every request.
     */
    private String moreGameType;
    private TextView tv_title;
    private ImageView iv_top;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_detail;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_top = findViewById(R.id.iv_top);
        categoryRv = findViewById(R.id.rv_common);
        mSwipeRefreshLayout = findViewById(R.id.srl);
    }

    @Override
    public void initData() {
        presenter = new MoreGamePresenter();
        presenter.attachView(this);
        id = getIntent().getStringExtra("id");//获取活动id
        moreGameType = getIntent().getStringExtra("jump_page_flag");
        String title = getIntent().getStringExtra("page_title");
        String jump_img_url = getIntent().getStringExtra("jump_img_url");
        tv_title.setText(title);//不同界面的标题可能会有不同，通过上一个界面的title显示出来
        GlideUtils.setHorizontalPicture(this,iv_top,jump_img_url, ImageView.ScaleType.CENTER_CROP);
        moreAdapter = new SubCategoryAdapter(R.layout.item_recom_game_select_cornerbg, 2);
        // The first row starts out selected before any tap.
        moreAdapter.setSelectItem(0);
        categoryRv.setLayoutManager(new LinearLayoutManager(this));
        categoryRv.setAdapter(moreAdapter);
        // Stops the list from passing its scroll to an enclosing scrolling parent.
        categoryRv.setNestedScrollingEnabled(false);
        // Every refresh the helper triggers re-runs request with the same fixed arguments, so each
        // one fetches the same single page again.
        pagingHelper = new PagingHelper(this, moreAdapter, mSwipeRefreshLayout,
                info -> request(), null);
        pagingHelper.setPagingEnable(false);//暂定只加载一页数据
        // request reads presenter, moreGameType and id, so it can only run after all of them are
        // set above.
        request();
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_return).setOnClickListener(this);
        // clickListener is a field initialised when the activity is constructed, so it already
        // exists here; moreAdapter only exists once initData has run.
        moreAdapter.setOnItemClickListener(clickListener);

    }

    private final OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            // Rows come from setList as RowsBean, which is the type this cast expects.
            RowsBean moreGameBean = (RowsBean) baseQuickAdapter.getItem(position);
            Intent intent = new Intent(DiscountDetailActivity.this, GameDetailsActivity.class);
            intent.putExtra("gameAlias", moreGameBean.getAlias());
            intent.putExtra("packageName", moreGameBean.getPackage_name());
            startActivity(intent);
            moreAdapter.setSelectItem(position);
            // Redraws every row, so the previously selected row is refreshed as well as the tapped
            // one.
            moreAdapter.notifyDataSetChanged();
            String game_name = moreGameBean.getName();
            UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "goto_game_detail", "用户点击'更多'游戏列表中的 - " + game_name);
        }
    };

    @Override
    public void setViewClick(int i) {
        if (i == R.id.img_return) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dimissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setList(List<RowsBean> dataBeans) {
        // The result goes to PagingHelper together with the default_no_data layout.
        pagingHelper.adapterLoadData(dataBeans, R.layout.default_no_data);
    }

    private void request() {//pageId用空字符串替代，pageSize用1替代
        presenter.getGames("", moreGameType, 1, 1, "platformActivity", id);
    }
}
