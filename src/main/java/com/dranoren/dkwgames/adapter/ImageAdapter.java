/*
 * Binds a list of image URLs, loading each one through GlideUtils into the view with id image,
 * using the scale type fixed at construction.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.GlideUtils;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private ImageView.ScaleType scaleType;
    /**
     * The caller's layout must contain a view with id image, because convert casts it to
     * ImageView.
     */
    public ImageAdapter(Context context, int layoutResId, ImageView.ScaleType scaleType) {
        super(layoutResId);
        this.context = context;
        this.scaleType = scaleType;
    }

    @Override
    protected void convert(BaseViewHolder helper, String imageUrl) {
        GlideUtils.setPictureWithNoBg(context, (ImageView) helper.getView(R.id.image), imageUrl, scaleType);
    }
}
