/*
 * Shows two linked lists: a category column on the left and a paged game list on the right for the
 * selected category. initData attaches CategoryPresenter, sets up both adapters, builds a
 * PagingHelper with requestGames as its load callback and asks for the categories. When the
 * categories arrive, the first one is selected and the helper refreshes, so requestGames loads
 * games for currentCategory; a category tap changes currentCategory and refreshes again. Game
 * results and failures come back through setSubCategoryData and setDataFail, and tapping a game
 * opens GameDetailsActivity.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.CategoryBean;
import com.dranoren.dkwgames.bean.GamesListBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.presenter.CategoryPresenter;
import com.dranoren.dkwgames.mvp.view.CategoryMainView;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.PagingHelper;

/**
 * 分类页的“分类”标签：左边分类列表，右边所选分类的游戏（下拉刷新，滑到底加载下一页）
 */
public class CategoryFragment extends BaseFragment implements CategoryMainView.CategoryView {

    private RecyclerView rv_category;
    private RecyclerView rv_games;
    private SwipeRefreshLayout srl;

    private CategoryPresenter presenter;
    private CategoryNameAdapter categoryAdapter;
    private SubCategoryAdapter gamesAdapter;
    private PagingHelper pagingHelper;
    /**
     * Null until the category list first arrives or a category is tapped; requestGames treats null
     * as the sign that the categories are still missing.
     */
    private String currentCategory;//当前选中的分类标识

    /**
     * currentCategory is set before the refresh so that the reload asks for the newly tapped
     * category's games, not the old one's.
     */
    private final OnItemClickListener categoryClickListener = (adapter, view, position) -> {
        CategoryBean.DataBean bean = categoryAdapter.getItem(position);
        // Moves the highlight; the adapter redraws every row, which clears the previous highlight.
        categoryAdapter.setSelectPosition(position);
        currentCategory = bean.getId();
        pagingHelper.refresh(true);
    };

    private final OnItemClickListener gameClickListener = (adapter, view, position) -> {
        // Rows are cast to RowsBean, and GameDetailsActivity receives both the alias and the
        // package name of the tapped game.
        RowsBean bean = (RowsBean) adapter.getItem(position);
        Intent intent = new Intent(mContext, GameDetailsActivity.class);
        intent.putExtra("gameAlias", bean.getAlias());
        intent.putExtra("packageName", bean.getPackage_name());
        startActivity(intent);
    };

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initView() {
        rv_category = rootView.findViewById(R.id.rv_category);
        rv_games = rootView.findViewById(R.id.rv_games);
        srl = rootView.findViewById(R.id.srl);
    }

    @Override
    public void initData() {
        presenter = new CategoryPresenter();
        presenter.attachView(this);
        srl.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.refresh_color));

        categoryAdapter = new CategoryNameAdapter();
        rv_category.setLayoutManager(new LinearLayoutManager(mContext));
        rv_category.setAdapter(categoryAdapter);

        gamesAdapter = new SubCategoryAdapter(R.layout.item_recom_game_select, DkwConstants.FROM_CATEGORY);
        rv_games.setLayoutManager(new LinearLayoutManager(mContext));
        rv_games.setAdapter(gamesAdapter);
        // The helper calls requestGames for each page it wants, and requestGames reads the page
        // number back from the helper.
        pagingHelper = new PagingHelper(mContext, gamesAdapter, srl, pageInfo -> requestGames(), null);

        // Only the categories are requested here; games load once setMainCategoryData has picked a
        // category.
        presenter.getCategoryList();
    }

    @Override
    public void initViewListener() {
        // These listeners use adapters built in initData, so initData must run first.
        categoryAdapter.setOnItemClickListener(categoryClickListener);
        gamesAdapter.setOnItemClickListener(gameClickListener);
    }

    private void requestGames() {
        // A page request made before any category is known fetches the categories instead;
        // setMainCategoryData then selects one and refreshes.
        if (currentCategory == null) {
            // 分类列表还没有回来时先取分类
            presenter.getCategoryList();
            return;
        }
        presenter.getCategoryGames(pagingHelper.getPage(), currentCategory);
    }

    @Override
    public void setMainCategoryData(CategoryBean categoryBean) {
        // Every arrival replaces the category names in the left column.
        categoryAdapter.setList(categoryBean.getData());
        // Only the first arrival picks a category: index 0 is highlighted and its games are
        // loaded. Later arrivals keep the current choice and only update the names.
        if (currentCategory == null) {
            currentCategory = categoryBean.getData().get(0).getId();
            categoryAdapter.setSelectPosition(0);
            pagingHelper.refresh(true);
        }
    }

    @Override
    public void setSubCategoryData(GamesListBean gamesListBean) {
        // Only the rows of the response go to the helper, which applies them to the current page.
        pagingHelper.adapterLoadData(gamesListBean.getData().getRows(), R.layout.default_no_data);
    }

    @Override
    public void setDataFail() {
        // Stops the pull-to-refresh spinner and marks the pending load-more as failed.
        srl.setRefreshing(false);
        gamesAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void setViewClick(int viewId) {
    }

    @Override
    public void onDestroyView() {
        if (gamesAdapter != null) {
            // Drops the download callbacks held by the game rows, whose views go away with this
            // view.
            gamesAdapter.clearHolderDownloadCallback();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and the helper released in onDestroy, which comes after
        // onDestroyView has already cleared the row callbacks.
        if (presenter != null) {
            presenter.detachView();
        }
        if (pagingHelper != null) {
            pagingHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }

    /**
     * 左边的分类名列表，选中的一项高亮
     */
    private static class CategoryNameAdapter extends BaseQuickAdapter<CategoryBean.DataBean, BaseViewHolder> {

        /**
         * -1 matches no real position, so no row is highlighted until a selection is made.
         */
        private int selectPosition = -1;

        CategoryNameAdapter() {
            super(R.layout.item_category_name);
        }

        void setSelectPosition(int position) {
            selectPosition = position;
            // Redraws all rows so that both the old and the new selection update.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, CategoryBean.DataBean item) {
            // Compares the item's current index in the data with selectPosition. The selected row
            // gets one text and background colour pair, and every other row gets the default pair.
            boolean selected = getItemPosition(item) == selectPosition;
            holder.setText(R.id.tv_category_name, item.getName())
                    .setTextColor(R.id.tv_category_name, selected ? Color.parseColor("#FFFF8A00") : Color.parseColor("#FF333333"))
                    .setBackgroundColor(R.id.tv_category_name, selected ? Color.WHITE : Color.parseColor("#FFF2F2F2"));
        }
    }
}
