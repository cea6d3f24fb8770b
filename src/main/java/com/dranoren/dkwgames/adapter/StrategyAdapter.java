/*
 * Paged RecyclerView adapter for article rows: position 0 uses view type FIRST_VIEW with
 * layout_first_strategies, every other position uses item_gdt_strategy. DIFF_CALLBACK lets the
 * paged list diff updates, matching rows by aid and treating them as unchanged when their titles
 * match. A row with an empty title and aid "0" is drawn as the empty-list message in the first-row
 * views. Clicks on any row reach this adapter's onClick, which maps the view back to an adapter
 * position through the RecyclerView given to the constructor and forwards the item to the
 * registered listener.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.StrategyViewHolder;
import com.dranoren.dkwgames.bean.ArticleListBean;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;

public class StrategyAdapter extends PagedListAdapter<ArticleListBean.DataBean.RowsBean, StrategyViewHolder> implements View.OnClickListener {


    /**
     * Used only by onClick to turn a clicked view into its adapter position.
     */
    private RecyclerView recyclerView;
    /**
     * Taken from the first parent seen in onCreateViewHolder, so it is null until a holder has
     * been created; onBindViewHolder reads it.
     */
    private Context mContext;
    /**
     * onBindViewHolder takes the first-row branch only while this is non-null; it is set when the
     * first-row holder is created or through setFirstView.
     */
    private View firstView;

    private final int FIRST_VIEW = 0;
    private final int ITEM = 1;

    private OnRecycleItemClickListener onRecycleItemClickListener;

    private static DiffUtil.ItemCallback<ArticleListBean.DataBean.RowsBean> DIFF_CALLBACK = new DiffUtil.ItemCallback<ArticleListBean.DataBean.RowsBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArticleListBean.DataBean.RowsBean oldItem, @NonNull ArticleListBean.DataBean.RowsBean newItem) {
            // Two rows are the same item when their aid strings are equal.
            return oldItem.getAid().equals(newItem.getAid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArticleListBean.DataBean.RowsBean oldItem, @NonNull ArticleListBean.DataBean.RowsBean newItem) {
            // Only titles are compared, so a change in picture, time or short title alone does not
            // trigger a rebind of that row.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    };


    public StrategyAdapter(RecyclerView recyclerView) {
        super(DIFF_CALLBACK);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public StrategyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (mContext == null) {
            mContext = parent.getContext();
        }

        View itemView;
        boolean isFirst = false;
        if (viewType == FIRST_VIEW) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_first_strategies, parent, false);
            // Replaces the inflated layout params with plain MATCH_PARENT width and WRAP_CONTENT
            // height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            firstView = itemView;
            isFirst = true;
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gdt_strategy, parent, false);
        }

        itemView.setOnClickListener(this);
        return new StrategyViewHolder(itemView, isFirst);
    }

    @Override
    public void onBindViewHolder(@NonNull StrategyViewHolder holder, int position) {
        LogUtil.d("========== StrategyAdapter onBindViewHolder=========");
        ArticleListBean.DataBean.RowsBean dataBean = getItem(position);
        // Marker row: empty title together with aid "0". The views touched here belong to the
        // first-row layout, which only position 0 inflates, and the method returns before the
        // normal binding.
        if ("".equals(dataBean.getTitle()) && "0".equals(dataBean.getAid())) {
            holder.first_img.setVisibility(View.GONE);
            holder.tv_date.setVisibility(View.GONE);
            holder.tv_first_strategy_name.setVisibility(View.GONE);
            holder.tv_null.setVisibility(View.VISIBLE);
            holder.tv_null.setText(mContext.getString(R.string.gb_null_strategy));
            return;
        }
        // getItemViewType(position) == 0 holds only for position 0.
        if (firstView!= null && getItemViewType(position) ==0){
            // 第一张图片
            if (TextUtils.isEmpty(dataBean.getPicture()) || dataBean.getPicture().equals("http://test.static.example/") || "http://static.example/".equals(dataBean.getPicture())) {
                holder.first_img.setImageResource(R.drawable.default_img_strategy);
            } else {
                GlideUtils.setHorizontalPicture(mContext, holder.first_img, dataBean.getPicture(), R.drawable.default_img_strategy, ImageView.ScaleType.CENTER_CROP);
            }
            holder.tv_first_strategy_name.setText(dataBean.getTitle());
            holder.tv_date.setText(dataBean.getTime());
        } else {
            // 横图
            if (TextUtils.isEmpty(dataBean.getPicture()) || dataBean.getPicture().equals("http://test.static.example/") || "http://static.example/".equals(dataBean.getPicture())) {
                holder.img_strategy.setImageResource(R.drawable.default_img_strategy);
            } else {
                GlideUtils.setHorizontalPicture(mContext, holder.img_strategy, dataBean.getPicture(), R.drawable.default_img_strategy, ImageView.ScaleType.CENTER_CROP);
            }
            holder.tv_strategy_title.setText(dataBean.getTitle());
            holder.tv_mini_strategy_detail.setText(dataBean.getShorttitle());
            holder.tv_strategy_time.setText(dataBean.getTime());
        }
    }

    public void setFirstView(View view) {
        this.firstView = view;
        // Rebinds every row so position 0 can take the first-row branch with the new view set.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (onRecycleItemClickListener != null) {
            if (recyclerView == null) {
                return;
            }
            int position = recyclerView.getChildAdapterPosition(view);
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that no
            // longer has an adapter position; such clicks are dropped.
            if (position < 0) {
                return;
            }
            onRecycleItemClickListener.onItemClick(view, position, getItem(position));
        }
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets FIRST_VIEW whatever its item is.
        if (position == 0) return FIRST_VIEW;
        return ITEM;
    }
}
