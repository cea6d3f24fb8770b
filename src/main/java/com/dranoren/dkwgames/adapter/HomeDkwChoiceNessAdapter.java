/*
 * Renders the home screen's featured-games block as one row: the first data group supplies the
 * heading and up to three games, shown in a three-column grid by a nested adapter that is created
 * once and reused on later binds. The group's type name is cached in a field so the "more" click
 * can use it as the next page's title. Tapping a game opens its details page, tapping "more" opens
 * the more-games screen, and each tap also sends an analytics event.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.GameDetailsActivity;
import com.dranoren.dkwgames.activity.MoreGameActivity;
import com.dranoren.dkwgames.bean.IndexGamesBean;
import com.dranoren.dkwgames.bean.RowsBean;
import com.dranoren.dkwgames.umeng.UmengEventManager;
import com.dranoren.dkwgames.utils.SizeUtils;
import com.dranoren.dkwgames.view.divider.GridSpaceItemDecoration;

import java.util.List;

public class HomeDkwChoiceNessAdapter extends BaseHomeAdapter<IndexGamesBean, BaseViewHolder>
        implements View.OnClickListener {
    /**
     * Column count for the nested grid; it is also passed to the spacing decoration so the gaps
     * line up with the columns.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * Created lazily in convert and kept across binds, so its null state also marks whether the
     * grid has been set up yet.
     */
    DkwChoiceNessAdapter dkwChoiceNessAdapter;
    /**
     * Set from the first data group on each bind and read by onClick; it stays null until a bind
     * finds data.
     */
    private String typeName;

    public HomeDkwChoiceNessAdapter(Activity activity) {
        super(R.layout.layout_main_dkw_choiceness, activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGamesBean item) {
        super.convert(helper, item);

        List<IndexGamesBean.DataBean> dataList = item.getData();
        // With no data group the whole block is hidden rather than shown empty.
        if (dataList != null && dataList.size() > 0) {
            IndexGamesBean.DataBean dataBean = dataList.get(0);
            helper.setText(R.id.tvv_recommend, dataBean.getType_name());
            typeName = dataBean.getType_name();
            RecyclerView rvDkwChoiceness = helper.getView(R.id.rv_dkw_choiceness);
            // Layout manager, decoration and listener are attached only on the first bind; adding
            // the decoration again would stack another set of gaps each time.
            if (dkwChoiceNessAdapter == null) {
                rvDkwChoiceness.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
                rvDkwChoiceness.addItemDecoration(new GridSpaceItemDecoration(SPAN_COUNT, SizeUtils.dp2px(1.0f)));
                dkwChoiceNessAdapter = new DkwChoiceNessAdapter();
                dkwChoiceNessAdapter.setOnItemClickListener(gameClickListener);
            }
            List<RowsBean> list = dataBean.getList();
            // 精品推荐最多展示3个
            if (list != null && list.size() > 0 && list.size() >= 3) {
                list = list.subList(0, 3);
            }
            dkwChoiceNessAdapter.setList(list);
            // The adapter is set again on every bind, so the shared adapter ends up attached to
            // whichever RecyclerView this holder now carries.
            rvDkwChoiceness.setAdapter(dkwChoiceNessAdapter);
            helper.setVisible(R.id.cl_dkw_choiceness, true);
        } else {
            helper.setGone(R.id.cl_dkw_choiceness, true);
        }
        helper.getView(R.id.tv_dkw_choiceness_more).setOnClickListener(this);
    }

    OnItemClickListener gameClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            if (!isActivityLive()) {
                return;
            }
            RowsBean gamesBean = (RowsBean) adapter.getItem(position);
            Intent intent = new Intent(getContext(), GameDetailsActivity.class);
            intent.putExtra("gameAlias", gamesBean.getAlias());
            intent.putExtra("packageName", gamesBean.getPackage_name());
            getActivity().startActivity(intent);

            String gameName = gamesBean.getName();
            UmengEventManager.getInstance().onUmengMultiEvent("all_game_list_game_on_click",
                    "goto_game_detail",
                    "用户点击'全部游戏'游戏列表中的 - " + gameName);
        }
    };

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dkw_choiceness_more) {
            Intent intent = new Intent(getContext(), MoreGameActivity.class);
            intent.putExtra("jump_page_flag", "choiceness");
            String pageTitle = "精品推荐";
            if (!TextUtils.isEmpty(typeName)) {
                pageTitle = typeName;
            }
            intent.putExtra("page_title", pageTitle);

            UmengEventManager.getInstance().onUmengMultiEvent("box_main_click",
                    "entrance_to_trigger",
                    "用户点击进入 - 查看更多 - " + typeName);

            getActivity().startActivity(intent);
        }
    }
}
