/*
 * Shows a single "you may like" section that holds a horizontal list of games and hides the
 * section container when the bound item has no games. Tapping a game opens its details screen with
 * the game's alias and package name and then records an analytics event naming the game.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.bean.MyGameBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.divider.SearchRecommendItemDecoration;

import java.util.List;

/**
 * 首页猜你喜欢
 */

public class HomeYouMayLikeAdapter extends BaseHomeAdapter<MyGameBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Created on the first non-empty bind and reused afterwards; the layout manager and divider
     * decoration are added only at that point, so rebinding does not stack decorations.
     */
    YouMayLikeAdapter dkwChoiceNessAdapter;

    public HomeYouMayLikeAdapter(Activity activity) {
        super(R.layout.layout_main_you_may_like, activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGameBean myGameBean) {
        super.convert(helper,myGameBean);

        List<RowsBean> rowsBeans = myGameBean.getList();
        // A null list and an empty list both take the hidden branch.
        if (rowsBeans != null && rowsBeans.size() > 0) {
            RecyclerView rvDkwChoiceness = helper.getView(R.id.rv_dkw_choiceness);
            if (dkwChoiceNessAdapter == null) {
                rvDkwChoiceness.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                rvDkwChoiceness.addItemDecoration(new SearchRecommendItemDecoration(SizeUtils.dp2px(10)));
                dkwChoiceNessAdapter = new YouMayLikeAdapter();
                dkwChoiceNessAdapter.setOnItemClickListener(gameClickListener);
            }
            // The inner list's data is replaced on every bind, so it always mirrors the latest
            // bound item.
            dkwChoiceNessAdapter.setList(rowsBeans);
            rvDkwChoiceness.setAdapter(dkwChoiceNessAdapter);
            helper.setVisible(R.id.cl_dkw_choiceness, true);
        } else {
            helper.setGone(R.id.cl_dkw_choiceness, true);
        }

        helper.getView(R.id.tv_dkw_choiceness_more).setOnClickListener(this);

    }
    @Override
    public int getItemCount() {
        // Always one row, which renders the whole bound item.
        return 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dkw_choiceness_more:
                break;
            default:
                break;
        }
    }
    private final OnItemClickListener gameClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Taps are ignored when isActivityLive reports false, so no screen is started from an
            // inactive host.
            if (!isActivityLive()) {
                return;
            }
            RowsBean rowsBean = (RowsBean) adapter.getItem(position);

            Intent intent = new Intent(getContext(), GameDetailsActivity.class);
            intent.putExtra("gameAlias", rowsBean.getAlias());
            intent.putExtra("packageName", rowsBean.getPackage_name());
            getActivity().startActivity(intent);

                    String gameName = rowsBean.getName();
                    // The event is sent after the details screen has been started.
                    UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click", "goto_game_detail", "用户点击'全部游戏'游戏列表中的 - " + gameName);
        }
    };
}
