/*
 * Two-level expandable list: each root row is a game and each item row holds a nested list of that
 * game's sub-accounts. The two node providers bind the levels, and getItemType routes each node to
 * one of them. A tap on a sub-account's button goes to recycle when type is "recycle" and to sell
 * for any other type. recycle reports its result to recycleView, which may be null.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.TransactionSellAccountActivity;
import com.dranoren.dkwgames.bean.TransactionSubUserBean;
import com.dranoren.dkwgames.bean.node.TransSelectSellSubItemNode;
import com.dranoren.dkwgames.bean.node.TransSelectSellSubRootNode;
import com.dranoren.dkwgames.mvp.view.TransactionRecycleView;
import com.dranoren.dkwgames.view.dialog.RecycleAccountDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 按游戏分组的小号：点游戏展开它的小号。type 为 "sell" 时小号的按钮打开出售页，
 * 为 "recycle" 时打开回收对话框，回收结果交给 recycleView
 */
public class TransactionSellSubAccountsAdapter extends BaseNodeAdapter {

    /**
     * Must match the view types returned by the two providers.
     */
    private static final int TYPE_ROOT = 0;
    private static final int TYPE_ITEM = 1;

    private final Activity activity;
    /**
     * Optional; recycle results are dropped when it is null.
     */
    private final TransactionRecycleView recycleView;
    /**
     * Fixed for the adapter; passed to every nested sub-account adapter and used to choose sell or
     * recycle.
     */
    private final String type;

    public TransactionSellSubAccountsAdapter(Activity activity, TransactionRecycleView recycleView, String type) {
        super();
        this.activity = activity;
        this.recycleView = recycleView;
        this.type = type;
        // Providers are matched to nodes by their view type, so both must be registered before
        // data is set.
        addNodeProvider(new RootProvider());
        addNodeProvider(new ItemProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Any node that is not a root node is bound by the item provider.
        return data.get(position) instanceof TransSelectSellSubRootNode ? TYPE_ROOT : TYPE_ITEM;
    }

    /**
     * 清空后换成新的分组
     */
    public void setTransSellSubAccounts(ArrayList<BaseNode> nodes) {
        // setList replaces the whole list, so groups from an earlier call do not remain.
        setList(nodes);
    }

    /**
     * 出售：带上所选小号打开出售页
     */
    private void sell(TransactionSubUserBean.DataBean game, TransactionSubUserBean.DataBean.SubBean sub) {
        // The sell page reads these keys from the "subData" bundle, not from top-level extras.
        Bundle subData = new Bundle();
        subData.putString("gameAlias", game.getAlias());
        subData.putString("gameName", game.getGameName());
        subData.putString("sNickName", sub.getNickName());
        subData.putString("count", sub.getCount());
        subData.putString("sUserId", sub.getsUserId());
        Intent intent = new Intent(activity, TransactionSellAccountActivity.class);
        intent.putExtra("subData", subData);
        activity.startActivity(intent);
    }

    /**
     * 回收：短信验证后换成咖币
     */
    private void recycle(TransactionSubUserBean.DataBean game, TransactionSubUserBean.DataBean.SubBean sub) {
        // Arguments follow the builder's order; the empty string and the "recycle" tag are passed
        // as they are.
        new RecycleAccountDialog.Builder(activity, game.getGameName(), sub.getsUserId(), sub.getNickName(), "",
                sub.getCount(), sub.getRecycle(), "recycle", isSuccess -> {
            // The dialog callback forwards only the success flag.
            if (recycleView != null) {
                recycleView.recycleResult(isSuccess);
            }
        }).show();
    }

    /**
     * 游戏一行：名称、小号数量、展开状态
     */
    private class RootProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_ROOT;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_trans_sel_sub_root;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode node) {
            TransSelectSellSubRootNode root = (TransSelectSellSubRootNode) node;
            TransactionSubUserBean.DataBean game = root.getData();
            // A null sub list counts as zero, e.g. "0个小号".
            int count = game.getSub() == null ? 0 : game.getSub().size();
            holder.setText(R.id.tv_game_name, game.getGameName())
                    .setText(R.id.tv_sub_count, count + "个小号");
            ((ImageView) holder.getView(R.id.img_arrow)).setImageResource(
                    root.isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        }

        @Override
        public void onClick(BaseViewHolder helper, android.view.View view, BaseNode data, int position) {
            // Tapping a game row toggles its children at that position.
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * 展开后的小号列表，每个小号带出售或回收按钮
     */
    private class ItemProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_ITEM;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_trans_sel_sub_item;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode node) {
            TransactionSubUserBean.DataBean game = ((TransSelectSellSubItemNode) node).getData();
            RecyclerView rvSub = holder.getView(R.id.rv_sub);
            // A new nested adapter is made on every bind, so listeners never point at another
            // game's data.
            TransactionSelSellSubAccountAdapter subAdapter = new TransactionSelSellSubAccountAdapter(type);
            subAdapter.addChildClickViewIds(R.id.btn_selete_sub_account);
            // The game is captured from this bind, so a tap always uses the group whose list was
            // tapped.
            subAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                TransactionSubUserBean.DataBean.SubBean sub = subAdapter.getItem(position);
                if ("recycle".equals(type)) {
                    recycle(game, sub);
                } else {
                    sell(game, sub);
                }
            });
            rvSub.setLayoutManager(new LinearLayoutManager(activity));
            // Nested scrolling is off so the inner list scrolls with the outer one.
            rvSub.setNestedScrollingEnabled(false);
            rvSub.setAdapter(subAdapter);
            subAdapter.setList(game.getSub());
        }
    }
}
