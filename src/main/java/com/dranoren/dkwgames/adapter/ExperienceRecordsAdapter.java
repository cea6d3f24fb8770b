/*
 * Pages experience records into a list through Paging's PagedListAdapter, which diffs pages by
 * record id. A record with an empty title or id is drawn as a full-size empty placeholder instead
 * of a card. Other records show an icon, title, creation date and experience value. Holders are
 * recycled between the two looks, so each branch resets the height and visibilities that the other
 * one changes.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.adapter.viewholder.ExperienceRecordViewHolder;
import com.dranoren.dkwgames.bean.ExperienceRecordBean;
import com.dranoren.dkwgames.utils.GlideUtils;

public class ExperienceRecordsAdapter extends PagedListAdapter<ExperienceRecordBean.DataBean, ExperienceRecordViewHolder> {

    private Context mContext;
    private static DiffUtil.ItemCallback<ExperienceRecordBean.DataBean> DIFF_CALLBACK = new DiffUtil.ItemCallback<ExperienceRecordBean.DataBean>() {
        @Override
        public boolean areItemsTheSame(ExperienceRecordBean.DataBean oldItem, ExperienceRecordBean.DataBean newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(ExperienceRecordBean.DataBean oldItem, ExperienceRecordBean.DataBean newItem) {
            // Both checks compare only ids, so a record whose other fields change under the same
            // id is not rebound.
            return oldItem.getId().equals(newItem.getId());
        }
    };

    public ExperienceRecordsAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public ExperienceRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            // The first parent's context is kept for all later image loads in onBindViewHolder.
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_experience_record, parent, false);
        return new ExperienceRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExperienceRecordViewHolder holder, int position) {
        ExperienceRecordBean.DataBean gameExperienceRecord = getItem(position);
        if (TextUtils.isEmpty(gameExperienceRecord.getTitle()) || TextUtils.isEmpty(gameExperienceRecord.getId())) {
            // The placeholder stretches to fill the parent, so the empty state covers the list
            // area.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            holder.ll_item.setLayoutParams(params);
            holder.cv_content.setVisibility(View.GONE);
            holder.ll_null.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams params = holder.ll_item.getLayoutParams();
            // A recycled holder that last showed the placeholder still has MATCH_PARENT height,
            // and this undoes it for a real record. Any other height is left alone.
            if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.ll_item.setLayoutParams(params);
            }
            holder.ll_null.setVisibility(View.GONE);
            holder.cv_content.setVisibility(View.VISIBLE);
            // Record rows hide the get button and show the experience text in its place.
            holder.btn_get.setVisibility(View.GONE);
            holder.tv_experience.setVisibility(View.VISIBLE);
        //  下载图片
            GlideUtils.setPictureWithNoPlaceholder(mContext, holder.iv_icon, gameExperienceRecord.getPic(), ImageView.ScaleType.FIT_XY);
            holder.tv_title.setText(gameExperienceRecord.getTitle());
            holder.tv_sub_title.setText(gameExperienceRecord.getCreate_date());
            holder.tv_experience.setText(gameExperienceRecord.getExpe());
        }
    }
}
