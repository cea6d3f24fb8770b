/*
 * Shows a vertically scrolling, paged list of recent games, some rows with inline video. initData
 * attaches the presenter, registers on RxBus, builds the adapter and a PagingHelper with page size
 * 5, then requests the first page; results come back through setNewGameList, which feeds the
 * helper and rebuilds the video list. Row clicks open game details, taps on the player area start
 * that row's video, and playback pauses when the fragment pauses, becomes hidden or receives a
 * matching PauseVideoEvent. onDestroy undoes the presenter, helper and bus setup.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.adapter.RecentlyNewGameAdapter;
import com.dranoren.dkwgames.bean.RecentlyNewGameBean;
import com.dranoren.dkwgames.bean.event.HomePageEvent;
import com.dranoren.dkwgames.bean.event.PauseVideoEvent;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;
import com.dranoren.dkwgames.mvp.presenter.RecentlyNewGamePresenter;
import com.dranoren.dkwgames.mvp.view.RecentlyNewGameView;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.utils.PagingHelper;
import com.dranoren.dkwgames.utils.VideoViewListHelper;
import com.dranoren.dkwgames.view.LoadingDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

public class RecentlyNewGameFragment extends BaseFragment implements RecentlyNewGameView {
    private RecyclerView rc_recom_game;
    private LoadingDialog loadingDialog;
    private RecentlyNewGameAdapter adapter;
    /**
     * Umeng event id reported on every game-row click.
     */
    private String eventId = "recently_new_game_click";
    private SwipeRefreshLayout refreshLayout;
    private VideoViewListHelper videoViewListHelper;

    private RecentlyNewGamePresenter presenter;
    private PagingHelper pagingHelper;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_recently_new_game;
    }

    @Override
    public void initView() {
        rc_recom_game = rootView.findViewById(R.id.rv);
        refreshLayout = rootView.findViewById(R.id.src_category);
    }

    @Override
    public void initData() {
        presenter = new RecentlyNewGamePresenter();
        presenter.attachView(this);

        RxBus.get().register(this);

        // The first time this screen is set up, the stored flag is cleared and a
        // HomePageEvent(false, true) is posted once; later setups skip it.
        if (SharedPerferenceModul.getFirstIndexNewGame()) {
            SharedPerferenceModul.setFirstIndexNewGame(false);
            RxBus.get().post(new HomePageEvent(false, true));
        }

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.refresh_color));

        // The adapter must exist before PagingHelper is built around it, and the helper must exist
        // before request() reads its page number.
        initGamesList();
        // The load callback ignores its page argument because request() asks the helper for the
        // current page; the 5 here matches the page size request() sends.
        pagingHelper = new PagingHelper(mContext, adapter, refreshLayout, (page) -> {
            request();
        }, null, 5);

        videoViewListHelper = new VideoViewListHelper(mActivity, rc_recom_game);

        request();
    }

    @Override
    public void initViewListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(gameClickListener);

            //设置 item 子控件的点击监听
            adapter.addChildClickViewIds(R.id.player_container);
            adapter.setOnItemChildClickListener(itemChildClickListener);
        }
    }

    /**
     * games列表的adapter的点击监听回调
     */
    private final OnItemClickListener gameClickListener = (adapter, view, position) -> {
        // The lambda's adapter parameter shadows the field; the row is read from the clicked
        // adapter by position.
        RecentlyNewGameBean.DataBean data = (RecentlyNewGameBean.DataBean) adapter.getItem(position);
        Intent intent = new Intent(mContext, GameDetailsActivity.class);
        intent.putExtra("gameAlias", data.getAlias());
        intent.putExtra("packageName", data.getPackage_name());
        startActivity(intent);

        String gameName = data.getName();
        UmengEventManager.getInstance().onUmengMultiEvent(eventId, "goto_game_detail", "用户点击游戏列表中的 - " + gameName);
    };

    /**
     * Item 子控件空间点击监听器
     */
    private OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        if (view.getId() == R.id.player_container) {
            //播放当前位置的视频
            videoViewListHelper.startPlay(position);
        }
    };

    public void initGamesList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rc_recom_game.setLayoutManager(manager);

        //创建adapter
        adapter = new RecentlyNewGameAdapter(mActivity);

        // The divider footer goes in at footer index 0, below the game rows.
        adapter.addFooterView(getFooterView(), 0);
        rc_recom_game.setAdapter(adapter);
    }

    private View getFooterView() {
        return getLayoutInflater().inflate(R.layout.item_divider_footer_view, rc_recom_game, false);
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
    public void setNewGameList(RecentlyNewGameBean recentlyNewGameBean) {
        // A null result is ignored, leaving the list as it was.
        if (recentlyNewGameBean != null) {
            // The helper places this page in the adapter, with default_no_data as the empty
            // layout; video info is then rebuilt from the whole adapter list rather than only the
            // new page.
            pagingHelper.adapterLoadData(recentlyNewGameBean.getList(), R.layout.default_no_data);
            // 将带视频的item的信息保存
            videoViewListHelper.setVideos(VideoViewListHelper.getVideoInfo3(adapter.getData()));
        }
    }


    /**
     * 针对recy中包含视频播放的暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        // The helper is null until initData has run.
        if (videoViewListHelper != null) {
            videoViewListHelper.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible resumes playback and becoming hidden pauses it; both are skipped before
        // initData creates the helper.
        if (isVisibleToUser) {
            if (videoViewListHelper != null) {
                videoViewListHelper.resume();
            }
        } else {
            if (videoViewListHelper != null) {
                videoViewListHelper.pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each setup from initData is undone before super.onDestroy(): the presenter is detached,
        // the helper released and the bus registration removed.
        if (presenter != null) {
            presenter.detachView();
        }
        if (pagingHelper != null) {
            pagingHelper.release();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void pauseVideoCallback(PauseVideoEvent event) {
        //当不是本 fragment 的eventBus 就不需要执行暂停了
        if (event.getPreNvPosition() == 1L) {
            LogUtil.d("RecentlyNewGameFragment pauseVideoCallback");
            // Only events whose getPreNvPosition() equals 1 reach this pause.
            if (videoViewListHelper != null) {
                videoViewListHelper.pause();
            }
        }
    }

    private void request() {
        // Always asks for 5 items at the helper's current page; the presenter is attached in
        // initData, so this must not run earlier.
        presenter.getNewGameList(pagingHelper.getPage(), 5);
    }
}
