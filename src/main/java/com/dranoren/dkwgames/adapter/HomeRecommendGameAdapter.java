/*
 * Single home-list row for the featured game: a wide picture, icon, name, summary, a download
 * button, and a click that opens the game details page. The download button is driven by one
 * DownloadOneHelper, rebuilt on each bind and kept in a field. A bean with null data hides the
 * card.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.bean.StrongRecommendGameBean;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.DownloadOneHelper;
import com.dranoren.dkwgames.utils.GlideUtils;

/**
 * 首页重磅推荐：一行，强推游戏的大图、图标、名字、介绍和下载按钮，点击进入游戏详情；没有强推游戏时不显示
 */
public class HomeRecommendGameAdapter extends BaseHomeAdapter<StrongRecommendGameBean, BaseViewHolder> {

    /**
     * Only the helper from the latest bind is kept; the previous one is destroyed before it is
     * replaced.
     */
    private DownloadOneHelper downloadOneHelper;

    public HomeRecommendGameAdapter(Activity activity) {
        super(R.layout.layout_home_recommend_game, activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrongRecommendGameBean item) {
        RowsBean game = item.getData();
        // No featured game hides the card and skips all binding and listeners.
        if (game == null) {
            helper.setGone(R.id.cl_recommend_game, true);
            return;
        }
        helper.setVisible(R.id.cl_recommend_game, true);
        GlideUtils.setHorizontalPicture(getContext(), helper.getView(R.id.iv_recommend_picture), game.getPicture(),
                ImageView.ScaleType.CENTER_CROP);
        GlideUtils.setGameIcon(getContext(), helper.getView(R.id.iv_recommend_icon), game.getIcon());
        if (TextUtils.isEmpty(game.getShorttitle())) {
            helper.setText(R.id.tv_recommend_name, game.getName());
        } else {
            // Name and short title are joined with a dash, e.g. "Sword-Online"; an empty short
            // title shows the name alone.
            helper.setText(R.id.tv_recommend_name, game.getName() + "-" + game.getShorttitle());
        }
        helper.setText(R.id.tv_recommend_content, game.getGeneralize());

        // Destroying the old helper first leaves only one helper tied to the button after a
        // rebind.
        if (downloadOneHelper != null) {
            downloadOneHelper.onDestroy();
        }
        Button btnDownload = helper.getView(R.id.btn_recommend_download);
        downloadOneHelper = new DownloadOneHelper(getContext(), game, btnDownload);
        // The button's initial text is set right after the helper is created, before any click.
        downloadOneHelper.changeDownloadBtnState();
        // The lambda reads the field at click time, so it always uses the newest helper.
        btnDownload.setOnClickListener(v -> downloadOneHelper.downloadOnClick());

        helper.getView(R.id.cl_recommend_game).setOnClickListener(v -> {
            // Clicks after the activity has gone are ignored, so no intent is started.
            if (!isActivityLive()) {
                return;
            }
            // The details page receives the game alias and package name as extras.
            Intent intent = new Intent(getActivity(), GameDetailsActivity.class);
            intent.putExtra("gameAlias", game.getAlias());
            intent.putExtra("packageName", game.getPackage_name());
            getActivity().startActivity(intent);
            // Logs the entry event with the game name appended to the entry label.
            UmengEventManager.getInstance().onUmengMultiEvent("box_main_click", "entrance_to_trigger",
                    "用户点击进入 - 重磅推荐 - " + game.getName());
        });
    }

    @Override
    public int getItemCount() {
        // At most one row, so only the first bean in the data list is bound.
        return getData().isEmpty() ? 0 : 1;
    }
}
