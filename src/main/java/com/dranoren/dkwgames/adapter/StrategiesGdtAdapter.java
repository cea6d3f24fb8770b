/*
 * Binds article rows with a single layout that holds two alternative blocks: the item at data
 * position 0 shows the cv_strategy_first card with picture, title and time, and every other item
 * shows the cl_strategy block, which adds the short title. Both blocks get their visibility set on
 * each bind, so a recycled row switches cleanly between the two styles. LoadMoreModule lets the
 * list load further pages.
 */
package com.dranoren.dkwgames.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.ArticleListBean;
import com.dranoren.dkwgames.utils.GlideUtils;

public class StrategiesGdtAdapter extends BaseQuickAdapter<ArticleListBean.DataBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    public StrategiesGdtAdapter() {
        super(R.layout.item_gdt_strategy);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleListBean.DataBean.RowsBean dataBean) {
        // 第一条的展示样式
        if (getItemPosition(dataBean) == 0) {
            holder.getView(R.id.cv_strategy_first).setVisibility(View.VISIBLE);
            holder.getView(R.id.cl_strategy).setVisibility(View.GONE);
            // 第一张图片
            if (TextUtils.isEmpty(dataBean.getPicture()) || dataBean.getPicture().equals("http://test.static.example/") || "http://static.example/".equals(dataBean.getPicture())) {
                // Reached when the picture is empty or equals one of the two bare base URLs, i.e.
                // no image path; the default strategy drawable is set directly instead of loading.
                holder.setImageResource(R.id.first_img, R.drawable.default_img_strategy);
            } else {
                // Glide shows the default drawable as placeholder and crops the picture to fill
                // the view.
                GlideUtils.setHorizontalPicture(getContext(), holder.getView(R.id.first_img), dataBean.getPicture(), R.drawable.default_img_strategy, ImageView.ScaleType.CENTER_CROP);
            }
            holder.setText(R.id.tv_strategy_name,dataBean.getTitle());
            holder.setText(R.id.tv_date,dataBean.getTime());
        }
        // 其他条目的展示样式
        else {
            holder.getView(R.id.cv_strategy_first).setVisibility(View.GONE);
            holder.getView(R.id.cl_strategy).setVisibility(View.VISIBLE);
            // Same no-image test as the first-row branch, applied to img_strategy.
            if (TextUtils.isEmpty(dataBean.getPicture()) || dataBean.getPicture().equals("http://test.static.example/") || "http://static.example/".equals(dataBean.getPicture())) {
                holder.setImageResource(R.id.img_strategy, R.drawable.default_img_strategy);
            } else {
                GlideUtils.setHorizontalPicture(getContext(), holder.getView(R.id.img_strategy), dataBean.getPicture(), R.drawable.default_img_strategy, ImageView.ScaleType.CENTER_CROP);
            }
            holder.setText(R.id.tv_strategy_title, dataBean.getTitle());
            // Only the list style shows the short title.
            holder.setText(R.id.tv_mini_strategy_detail, dataBean.getShorttitle());
            holder.setText(R.id.tv_strategy_time, dataBean.getTime());
        }

    }


}
