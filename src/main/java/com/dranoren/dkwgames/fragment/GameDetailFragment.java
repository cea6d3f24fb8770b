/*
 * Shows the game-detail tab: screenshots, an expandable introduction, version and open date, and a
 * horizontal row of recommended games. Game data arrives in one of two ways. The host page passes
 * it in through setGameInfo, and showGameInfo runs once both the data and the views exist,
 * whichever comes second. The recommended list comes from a presenter keyed by the "gameAlias"
 * argument and is delivered to setRecommendGameListResult. Tapping a recommended game opens its
 * own detail page.
 */
package com.dranoren.dkwgames.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.adapter.GameDetailPictureAdapter;
import com.dranoren.dkwgames.bean.GameInfoBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.mvp.presenter.GameDetailFragmentPresenter;
import com.dranoren.dkwgames.mvp.view.GdtGameDetailView;
import com.dranoren.dkwgames.utils.DateUtils;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.NumberUtils;
import com.dranoren.dkwgames.view.MyViewPager;
import com.dranoren.dkwgames.view.ScrollRecyclerView;

import java.util.List;

/**
 * 游戏详情->详情：截图、介绍（可展开）、推荐游戏、版本信息。游戏信息由详情页给出（setGameInfo）
 */
public class GameDetailFragment extends BaseFragment implements GdtGameDetailView {

    /**
     * Set only by the two-argument constructor. With the no-argument constructor these stay null
     * and 0, and initView skips registering with the pager.
     */
    private MyViewPager myViewPager;
    private int vp_position;

    private ScrollRecyclerView rv_game_picture;
    private TextView tv_generalize, tv_game_detail, tv_open_detail;
    private ImageView img_open_comment;
    private LinearLayout ll_recommend_game;
    private RecyclerView rv_recommend_game;
    private TextView tv_edition_info, tv_updata_game_time;

    private GameDetailPictureAdapter pictureAdapter;
    private BaseQuickAdapter<RowsBean, BaseViewHolder> recommendAdapter;
    private GameDetailFragmentPresenter presenter;

    /**
     * Can be set before the view exists. In that case it is held here until initData shows it.
     */
    private GameInfoBean.DataBean gameInfo;
    private boolean isDetailOpen;                                                                   // 介绍是否已展开

    public GameDetailFragment() {
    }

    public GameDetailFragment(MyViewPager myViewPager, int vp_position) {
        this.myViewPager = myViewPager;
        this.vp_position = vp_position;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    public void initView() {
        rv_game_picture = rootView.findViewById(R.id.rv_game_picture);
        tv_generalize = rootView.findViewById(R.id.tv_generalize);
        tv_game_detail = rootView.findViewById(R.id.tv_game_detail);
        tv_open_detail = rootView.findViewById(R.id.tv_open_detail);
        img_open_comment = rootView.findViewById(R.id.img_open_comment);
        ll_recommend_game = rootView.findViewById(R.id.ll_recommend_game);
        rv_recommend_game = rootView.findViewById(R.id.rv_recommend_game);
        tv_edition_info = rootView.findViewById(R.id.tv_edition_info);
        tv_updata_game_time = rootView.findViewById(R.id.tv_updata_game_time);

        // Hands this page's root view to the custom pager under its position index.
        if (myViewPager != null) {
            myViewPager.setObjectForPosition(rootView, vp_position);
        }

        pictureAdapter = new GameDetailPictureAdapter(R.layout.item_game_detail_picture);
        rv_game_picture.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Nested scrolling is turned off so the horizontal strip does not take vertical scroll
        // from the enclosing page.
        rv_game_picture.setNestedScrollingEnabled(false);
        rv_game_picture.setAdapter(pictureAdapter);

        recommendAdapter = new BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_gdt_recommend_game) {
            @Override
            protected void convert(BaseViewHolder holder, RowsBean item) {
                GlideUtils.setGameIcon(getContext(), holder.getView(R.id.iv_game_icon), item.getIcon());
                holder.setText(R.id.tv_game_name, item.getName());
            }
        };
        rv_recommend_game.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_recommend_game.setNestedScrollingEnabled(false);
        rv_recommend_game.setAdapter(recommendAdapter);
    }

    @Override
    public void initData() {
        presenter = new GameDetailFragmentPresenter();
        presenter.attachView(this);
        // getArguments() must carry "gameAlias". The presenter's answers come back through the
        // view callbacks further down.
        presenter.getGameDetailsInfo(getArguments().getString("gameAlias"));

        // Covers the case where setGameInfo ran before the views were bound. Otherwise
        // showGameInfo waits for the next setGameInfo call.
        if (gameInfo != null) {
            showGameInfo();
        }
    }

    @Override
    public void initViewListener() {
        tv_open_detail.setOnClickListener(this);
        img_open_comment.setOnClickListener(this);
        // 推荐游戏：打开该游戏的详情
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            RowsBean rowsBean = recommendAdapter.getItem(position);
            Intent intent = new Intent(mContext, GameDetailsActivity.class);
            intent.putExtra("gameAlias", rowsBean.getAlias());
            intent.putExtra("packageName", rowsBean.getPackage_name());
            startActivity(intent);
        });
    }

    @Override
    public void setViewClick(int viewId) {
        if (viewId == R.id.tv_open_detail || viewId == R.id.img_open_comment) {
            // Both the text and the arrow icon flip the same flag. Collapsed shows 3 lines;
            // expanded lifts the limit to Integer.MAX_VALUE.
            isDetailOpen = !isDetailOpen;
            tv_game_detail.setMaxLines(isDetailOpen ? Integer.MAX_VALUE : 3);
            tv_open_detail.setText(isDetailOpen ? R.string.gb_close_detail : R.string.gb_open_detail);
        }
    }

    /**
     * 详情页拿到游戏信息后交给本页
     */
    public void setGameInfo(GameInfoBean.DataBean gameInfo) {
        this.gameInfo = gameInfo;
        // A null rootView means initView has not run yet. Calling showGameInfo now would touch
        // unbound views, so the call is left to initData.
        if (rootView != null) {
            showGameInfo();
        }
    }

    /**
     * Needs gameInfo to be non-null and the views bound; both callers check this first.
     */
    private void showGameInfo() {
        List<String> pictures = gameInfo.getPictures();
        // The strip is hidden for a null or empty list, but the list is still handed to the
        // adapter.
        rv_game_picture.setVisibility(pictures != null && pictures.size() > 0 ? View.VISIBLE : View.GONE);
        pictureAdapter.setList(pictures);
        tv_generalize.setText(gameInfo.getGeneralize());
        tv_game_detail.setText(gameInfo.getContent());
        // 介绍为空时不显示展开
        boolean hasContent = !TextUtils.isEmpty(gameInfo.getContent());
        tv_open_detail.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        img_open_comment.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        tv_edition_info.setText(gameInfo.getVersion());
        long openTime = NumberUtils.parseLong(gameInfo.getOpen_time());
        // Only a positive parsed time is formatted. For example, "0" parses to 0 and leaves the
        // field blank.
        tv_updata_game_time.setText(openTime > 0 ? DateUtils.getYMD2(openTime) : "");
    }

    @Override
    public void setRecommendGameListResult(List<RowsBean> list) {
        // The section is made visible on the first result and is never hidden again here.
        ll_recommend_game.setVisibility(View.VISIBLE);
        recommendAdapter.setList(list);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dimissLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
