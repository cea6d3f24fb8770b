/*
 * Feeds image URLs to a banner carousel, one page per URL, each loaded through GlideUtils with a
 * placeholder and an error image. When built for a guide, the last page also shows a button whose
 * click reports its position to the OnPictureCallback. A scale type set through setImageScaleType
 * is applied to image views as holders are created.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.callback.OnPictureCallback;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PictureBannerAdapter extends BannerAdapter<String, PictureBannerAdapter.ImageViewHolder> {
    private Context mContext;
    /**
     * The same list given to the base adapter; bind uses its size to find the last page.
     */
    private List<String> datas;
    private ImageView.ScaleType scaleType;
    private OnPictureCallback onPictureCallback;
    private boolean isGuide;

    public PictureBannerAdapter(List<String> mDatas,boolean isGuide) {
        super(mDatas);
        this.datas = mDatas;
        this.isGuide = isGuide;
    }

    //自由创建ViewHolder
    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Context is taken from the first parent and kept for image loading in onBindView.
        if(mContext == null){
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picture, parent, false);
        return new ImageViewHolder(view);
    }
    //数据绑定
    @Override
    public void onBindView(ImageViewHolder holder, String data, int position, int size) {
        // Disk caching at resource level, no animation, and a target size taken from the image
        // view's current width and height.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.default_bg_guide)
                .error(R.drawable.default_bg_guide)
                .dontAnimate()
                .override(holder.imageView.getWidth(), holder.imageView.getHeight());
        GlideUtils.setBitmapImageByOptions(mContext, holder.imageView, data,options);

        // With three URLs in guide mode only position 2 shows the button; every other page hides
        // it, which also clears it on recycled holders.
        if(isGuide&&position==datas.size()-1){
            holder.btn.setVisibility(View.VISIBLE);
            holder.btn.setOnClickListener(v -> {
                if(onPictureCallback != null){
                    // null is passed as the second argument.
                    onPictureCallback.onClickButton(position,null);
                }
            });
        }else{
            holder.btn.setVisibility(View.GONE);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private Button btn;

        ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            btn = view.findViewById(R.id.btn);
            // The scale type is read only here, so setImageScaleType affects only holders created
            // after it is called.
            if(scaleType != null){
                imageView.setScaleType(scaleType);
            }

        }
    }

    public void setOnPictureCallback(OnPictureCallback onPictureCallback){
        this.onPictureCallback = onPictureCallback;
    }


    public void setImageScaleType(ImageView.ScaleType scaleType){
        this.scaleType = scaleType;
    }
}
