/*
 * Shows a best-selling games screen: the first three games from the presenter fill fixed top-three
 * slots (icon, name, download button), and the remaining games go into a RecyclerView through
 * PagingHelper. initData creates the presenter and adapter and sends the first request. The
 * presenter answers through setList, which splits the list and rebuilds each filled slot's
 * DownloadOneHelper. Tapping a slot icon or a list row opens GameDetailsActivity, and each slot
 * button hands its click to that slot's helper.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.adapter.SubCategoryAdapter;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.presenter.MoreGamePresenter;
import com.dranoren.dkwgames.mvp.view.MoreGameView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.DownloadOneHelper;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.PagingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 畅销游戏
 */
public class TopGameFragment extends BaseFragment implements MoreGameView {
    /**
     * Slot views are numbered first to third and match top1Bean..top3Bean and the three download
     * helpers by position.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView rv_top_list;
    private ImageView iv_top1, iv_top2, iv_top3;
    private TextView tv_name_first, tv_name_second, tv_name_third;
    private Button btn_download_first, btn_download_second, btn_download_third;

    //下载游戏的DownloadHelper
    private DownloadOneHelper downloadFirstHelper, downloadSecondHelper, downloadThirdHelper;
    // 畅销游戏adapter
    private SubCategoryAdapter topGameAdapter;
    /**
     * Created in initData, so request() and setList only work after initData has run.
     */
    private MoreGamePresenter presenter;
    private PagingHelper pagingHelper;
    //top3的游戏bean
    private RowsBean top1Bean, top2Bean, top3Bean;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_top_game;
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout = rootView.findViewById(R.id.src_category);
        rv_top_list = rootView.findViewById(R.id.rv);
        iv_top1 = rootView.findViewById(R.id.iv_top1);
        iv_top2 = rootView.findViewById(R.id.iv_top2);
        iv_top3 = rootView.findViewById(R.id.iv_top3);

        tv_name_first = rootView.findViewById(R.id.tv_name_first);
        tv_name_second = rootView.findViewById(R.id.tv_name_second);
        tv_name_third = rootView.findViewById(R.id.tv_name_third);

        btn_download_first = rootView.findViewById(R.id.btn_download_first);
        btn_download_second = rootView.findViewById(R.id.btn_download_second);
        btn_download_third = rootView.findViewById(R.id.btn_download_third);
    }

    @Override
    public void initViewListener() {
        // topGameAdapter is assigned in initData, so this needs initData to have run first or it
        // throws a NullPointerException.
        topGameAdapter.setOnItemClickListener(clickListener);
        btn_download_first.setOnClickListener(this);
        btn_download_second.setOnClickListener(this);
        btn_download_third.setOnClickListener(this);
        iv_top1.setOnClickListener(this);
        iv_top2.setOnClickListener(this);
        iv_top3.setOnClickListener(this);
    }

    @Override
    public void setViewClick(int id) {
        // A slot's helper and bean stay null until setList has delivered at least that many games,
        // so clicks on an unfilled slot do nothing.
        switch (id) {
            case R.id.btn_download_first:
                if (downloadFirstHelper != null) downloadFirstHelper.downloadOnClick();
                break;
            case R.id.btn_download_second:
                if (downloadSecondHelper != null) downloadSecondHelper.downloadOnClick();
                break;
            case R.id.btn_download_third:
                if (downloadThirdHelper != null) downloadThirdHelper.downloadOnClick();
                break;
            case R.id.iv_top1:
                if (top1Bean != null) gotoGameDetail(top1Bean);
                break;
            case R.id.iv_top2:
                if (top2Bean != null) gotoGameDetail(top2Bean);
                break;
            case R.id.iv_top3:
                if (top3Bean != null) gotoGameDetail(top3Bean);
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new MoreGamePresenter();
        presenter.attachView(this);

        // The list shows its rows with the item_top_game layout, and no row starts out as the
        // selected one.
        topGameAdapter = new SubCategoryAdapter(R.layout.item_top_game, 6);
        topGameAdapter.setSelectItem(0);

        rv_top_list.setLayoutManager(new LinearLayoutManager(mContext));
        //添加分割线
        topGameAdapter.addFooterView(getFooterView(), 0);
        // The divider footer is added before the adapter is attached, so it appears from the first
        // layout.
        rv_top_list.setAdapter(topGameAdapter);
        // The refresh callback re-runs request(), which reloads the games with the page number
        // PagingHelper currently holds.
        pagingHelper = new PagingHelper(mContext, topGameAdapter, mSwipeRefreshLayout, info -> request(), null);
        // With paging off, only one page of up to 15 games is ever shown.
        pagingHelper.setPagingEnable(false);
        request();
    }

    //分类项item的分割线
    private View getFooterView() {
        return getLayoutInflater().inflate(R.layout.item_divider_footer_view, rv_top_list, false);
    }

    @Override
    public void onDestroy() {
        // The presenter and each slot's download helper are released before the base class tears
        // the fragment down.
        if (presenter != null) {
            presenter.detachView();
        }
        if (downloadFirstHelper != null) downloadFirstHelper.onDestroy();
        if (downloadSecondHelper != null) downloadSecondHelper.onDestroy();
        if (downloadThirdHelper != null) downloadThirdHelper.onDestroy();
        super.onDestroy();
    }

    private void request() {
        // Asks for page getPage() with 15 games per page, sorted by "salable", with the other
        // filters left as empty strings.
        presenter.getGames("", "", pagingHelper.getPage(), 15, "salable", "");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {

    }

    /**
     * Splits the result by position: for 10 games, indexes 0 to 2 become the top-three slots and
     * indexes 3 to 9 (7 games) go to the list. For 2 games, only slots one and two are filled and
     * the list is hidden. An empty result changes nothing, so the previous screen stays.
     */
    @Override
    public void setList(List<RowsBean> list) {
        List<RowsBean> heads = new ArrayList<>();
        List<RowsBean> list_downloads = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < 3) {
                    heads.add(list.get(i));
                } else {
                    RowsBean bean = list.get(i);
                    list_downloads.add(bean);
                }
            }

            setHeaderView(heads);
            // Only games past the third fill the list, so a result of three or fewer games hides
            // the RecyclerView completely.
            if (list_downloads.size() > 0) {
                rv_top_list.setVisibility(View.VISIBLE);
                //分页加载数据
                pagingHelper.adapterLoadData(list_downloads, R.layout.default_no_data);
            } else {
                rv_top_list.setVisibility(View.GONE);
                // dimissLoading is empty, so this call has no effect.
                dimissLoading();
            }
        }
    }

    /**
     * 设置top3的headView
     */
    private void setHeaderView(List<RowsBean> heads) {
        // The nested checks fill slots in order and stop at headSize. Slots beyond it keep their
        // old bean, views and helper, so a shorter result leaves stale entries in the higher
        // slots.
        int headSize = heads.size();
        if (headSize >= 1) {
            top1Bean = heads.get(0);
            GlideUtils.setGameIcon(getContext(), iv_top1, top1Bean.getIcon());
            tv_name_first.setText(top1Bean.getName());
            // The slot's old helper is destroyed before a new one is bound to the same button, so
            // at most one helper drives each button.
            if (downloadFirstHelper != null) downloadFirstHelper.onDestroy();
            downloadFirstHelper = new DownloadOneHelper(getContext(), top1Bean, btn_download_first);
            if (headSize >= 2) {
                top2Bean = heads.get(1);
                GlideUtils.setGameIcon(getContext(), iv_top2, top2Bean.getIcon());
                tv_name_second.setText(top2Bean.getName());
                if (downloadSecondHelper != null) downloadSecondHelper.onDestroy();
                downloadSecondHelper = new DownloadOneHelper(getContext(), top2Bean, btn_download_second);
                if (headSize >= 3) {
                    top3Bean = heads.get(2);
                    GlideUtils.setGameIcon(getContext(), iv_top3, top3Bean.getIcon());
                    tv_name_third.setText(top3Bean.getName());
                    if (downloadThirdHelper != null) downloadThirdHelper.onDestroy();
                    downloadThirdHelper = new DownloadOneHelper(getContext(), top3Bean, btn_download_third);
                }
            }
        }
        //刷新headView的游戏下载按钮
        refreshHeadViewBtn();
    }

    /**
     * 刷新headView的游戏下载按钮
     */
    private void refreshHeadViewBtn() {
        // Runs after every setHeaderView, even an empty one, so each existing helper re-reads its
        // download state and updates its button.
        if (downloadFirstHelper != null) downloadFirstHelper.changeDownloadBtnState();
        if (downloadSecondHelper != null) downloadSecondHelper.changeDownloadBtnState();
        if (downloadThirdHelper != null) downloadThirdHelper.changeDownloadBtnState();
    }

    //根据RowsBean跳转游戏详情
    private void gotoGameDetail(RowsBean bean) {
        // The detail screen gets the game alias and package name as extras. The game name is then
        // logged as an analytics event for the best-seller list.
        Intent intent = new Intent(mContext, GameDetailsActivity.class);
        intent.putExtra("gameAlias", bean.getAlias());
        intent.putExtra("packageName", bean.getPackage_name());
        startActivity(intent);

        String gameTitle = bean.getName();
        UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click",
                "goto_game_detail", "用户点击'畅销榜'游戏列表中的 - " + gameTitle);
    }

    //处理列表点击事件，跳转到游戏详情
    private final OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The cast assumes every item in the adapter is a RowsBean, which holds because only
            // list_downloads is loaded into it.
            RowsBean rowsBean = (RowsBean) adapter.getItem(position);

            // Unlike gotoGameDetail, this path starts the activity from mActivity and sends no
            // analytics event.
            Intent intent = new Intent(mActivity, GameDetailsActivity.class);
            intent.putExtra("gameAlias",rowsBean.getAlias());
            intent.putExtra("packageName",rowsBean.getPackage_name());
            startActivity(intent);
            // The whole list is redrawn after leaving, so rows show their current state again.
            topGameAdapter.notifyDataSetChanged();
        }
    };
}
