/*
 * Shows a list of picture paths as image cells, each with a delete button, followed by one add
 * cell while fewer than maxPicItem pictures are held. getItemCount decides whether the add cell
 * exists. onBindViewHolder tells the two kinds of cell apart by position. deletePicture removes an
 * entry from the held list and redraws everything, and taps on the add cell go to the registered
 * OnRecycleItemClickListener.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.listener.OnRecycleItemClickListener;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.LogUtil;
import com.dranoren.dkwgames.view.LookPictureWindow;

import java.util.ArrayList;

/**
 * 发帖 添加图片适配器
 */
public class SubmitPictureAdapter extends RecyclerView.Adapter<SubmitPictureAdapter.PostPictureViewHolder> {
    private Context mContext;
    //设置最大item数量
    private int maxPicItem = 6;
    private ArrayList<String> pictureList;
    private RecyclerView recyclerView;
    private OnRecycleItemClickListener onRecycleItemClickListener;
    private  int layoutId;

    /**
     * Chooses the item layout by exact match of enableImage against three size keys, and every
     * cell uses that one layout.
     */
    public SubmitPictureAdapter(RecyclerView recyclerView, String enableImage) {

        this.recyclerView = recyclerView;
        if("SQUARE_90".equals(enableImage)){
            layoutId = R.layout.item_submit_circle_post_picture_90dp;
        }else if("SQUARE_74".equals(enableImage)){
            layoutId = R.layout.item_submit_circle_post_picture_74dp;
        }else if("SQUARE_68".equals(enableImage)){
            layoutId = R.layout.item_submit_circle_post_picture_68dp;
        }
    }

    @NonNull
    @Override
    public PostPictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent and kept for Glide loads and the preview
        // window.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new PostPictureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SubmitPictureAdapter.PostPictureViewHolder holder, int position) {
        if (pictureList != null) {
            LogUtil.d("pictureList.size() " + pictureList.size() + "  position = " + position);
        }
        // The cell at index pictureList.size() is the add cell, and so is the single cell when no
        // list is set. With 3 pictures, positions 0 to 2 show images and position 3 shows the add
        // icon.
        if (pictureList != null && position != pictureList.size()) {
            holder.img_delete.setVisibility(View.VISIBLE);
            holder.img_delete.setClickable(true);
            GlideUtils.setSquarePicture(mContext, holder.img_picture, pictureList.get(position));
            holder.img_delete.setOnClickListener(v -> {
                deletePicture(position);
            });
            holder.img_picture.setOnClickListener(v -> {
                new LookPictureWindow(mContext, pictureList.get(position));
            });
        } else {
            // The add icon serves as both placeholder and error image, sized to the view's current
            // width and height.
            RequestOptions optionsList = new RequestOptions().placeholder(R.drawable.comment_add_pic)
                    .error(R.drawable.comment_add_pic)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .override(holder.img_picture.getWidth(), holder.img_picture.getHeight());

            holder.img_delete.setVisibility(View.GONE);
            holder.img_delete.setClickable(false);
            GlideUtils.setBitmapImageByOptions(mContext, holder.img_picture, R.drawable.comment_add_pic, optionsList);

            holder.img_picture.setOnClickListener(v -> {
                // The add-cell tap is forwarded only when both the RecyclerView and a listener are
                // set, and it passes a null item argument.
                if (recyclerView != null && onRecycleItemClickListener != null) {
                    onRecycleItemClickListener.onItemClick(v, position, null);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // With 4 of 6 pictures this returns 5 (4 pictures plus the add cell); with 6 it returns 6;
        // with no list it returns 1.
        if (pictureList != null) {
            if (pictureList.size() < maxPicItem) {
                return pictureList.size() + 1;
            } else {
                return pictureList.size();
            }
        }
        return 1;
    }

    public void setPictureList(ArrayList<String> pictureList) {
        // The caller's list is kept by reference, so deletePicture changes that same list.
        this.pictureList = pictureList;
        notifyDataSetChanged();
    }

    public void setMaxPicItem(int maxPicItem) {
        // No refresh is triggered here; the new cap takes effect at the next notify.
        this.maxPicItem = maxPicItem;
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    public void deletePicture(int position) {
        // Needs a list that has been set and a position inside it. The full refresh rebinds every
        // cell, so each cell's captured position matches the shortened list.
        pictureList.remove(position);
        notifyDataSetChanged();
    }

    protected class PostPictureViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_delete;
        private ImageView img_picture;

        public PostPictureViewHolder(@NonNull View itemView) {
            super(itemView);
            img_delete = itemView.findViewById(R.id.img_delete_picture);
            img_picture = itemView.findViewById(R.id.img_post_picture);
        }
    }
}
