/*
 * Shows the home screen's recharge-rebate block as a single row: a banner image fetched by
 * dictionary key above a non-scrolling list of games built from the bound data. The banner and the
 * "more" link both open the rebate screen, while tapping a listed game opens its details page.
 * Each of these routes also logs an analytics event.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.activity.RechargeRebateActivity;
import com.dranoren.dkwgames.bean.KbLimitedBean;
import com.dranoren.dkwgames.bean.KbLimitedIndexMultipleBean;
import com.dranoren.dkwgames.manage.DictionariesManage;
import com.dranoren.dkwgames.mvp.modul.http.GameRelatedModul;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.HashMap;

public class HomeKbLimitedAdapter extends BaseHomeAdapter<KbLimitedBean, BaseViewHolder>
        implements View.OnClickListener {
    /**
     * Replaced with a new instance on every bind, so a reference read from outside matches the
     * shown list only after the latest convert has run.
     */
    public RechargeRebateIndexAdapter kbLimitedAdapter;

    public HomeKbLimitedAdapter(Activity activity) {
        super(R.layout.layout_main_limited_time, activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, KbLimitedBean item) {
        super.convert(helper, item);
        // The banner arrives through a callback, and only the first entry's image is used; a null
        // or empty result, or a null first entry, leaves the banner unchanged.
        DictionariesManage.getInstance().getDictionariesImage("gamePayWelfare", response -> {
            if (response.getData() != null && !response.getData().isEmpty()
                    && response.getData().get(0) != null) {
                String imgPath = response.getData().get(0).getImg_src();
                ImageView bgImage = helper.getView(R.id.img_limited_top);
                GlideUtils.setHorizontalPicture(getContext(), bgImage, imgPath, ImageView.ScaleType.FIT_XY);
            }
        });

        kbLimitedAdapter = new RechargeRebateIndexAdapter(getActivity());
        RecyclerView indexLimitedRv = helper.getView(R.id.rv_limited_games);
        // Vertical scrolling is switched off here and nested scrolling is switched off below, so
        // the rows move with the enclosing home list instead of scrolling on their own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        indexLimitedRv.setLayoutManager(layoutManager);
        indexLimitedRv.setAdapter(kbLimitedAdapter);
        indexLimitedRv.setNestedScrollingEnabled(false);
        kbLimitedAdapter.setOnItemClickListener(kbLimitedClickListener);
        // handleKbLimitedIndex turns the bound bean into the KbLimitedIndexMultipleBean rows that
        // the inner adapter shows.
        kbLimitedAdapter.setList(GameRelatedModul.getInstance().handleKbLimitedIndex(item));

        helper.getView(R.id.img_limited_top).setOnClickListener(this);
        helper.getView(R.id.tv_limited_more).setOnClickListener(this);
    }

    private final OnItemClickListener kbLimitedClickListener = (adapter, view, position) -> {
        // Each row wraps its game in a DataBean reached through getContent; that bean's alias and
        // package name are the extras the details page is opened with.
        KbLimitedIndexMultipleBean gamesBean = (KbLimitedIndexMultipleBean) adapter.getItem(position);
        KbLimitedBean.DataBean dataBean = gamesBean.getContent();
        Intent intent = new Intent(getContext(), GameDetailsActivity.class);
        intent.putExtra("gameAlias", dataBean.getAlias());
        intent.putExtra("packageName", dataBean.getPackage_name());
        getActivity().startActivity(intent);

        String gameName = dataBean.getName();
        UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click",
                "goto_game_detail",
                "用户点击'充值返利'游戏列表中的 - " + gameName);
    };

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        // The banner and "more" share one target, and a fresh one-key map is built for each click.
        if (v.getId() == R.id.img_limited_top || v.getId() == R.id.tv_limited_more) {
            getActivity().startActivity(new Intent(getContext(), RechargeRebateActivity.class));
            HashMap<String, Object> homePageClickEventMap = new HashMap<>();
            homePageClickEventMap.put("entrance_to_trigger", "用户点击进入 - 充值返利");
            UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", homePageClickEventMap);

        }

    }
}
