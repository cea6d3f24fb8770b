/*
 * Feeds home banner images to the banner library's adapter. It starts with an empty list, creates
 * one holder per page from layout_home_banner, and loads each item's image into that holder with
 * center crop. The activity given to the constructor is the context used for image loading.
 */
package com.dranoren.dkwgames.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.AdListBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

/**
 * 首页banner轮播图
 */
public class HomeBannerAdapter extends BannerAdapter<AdListBean.DataBean.RowsBean, HomeBannerAdapter.BannerViewHolder> {

    /**
     * Kept as an Activity and passed to GlideUtils for every banner image.
     */
    private Activity mContext;

    public HomeBannerAdapter(Activity mContext) {
        super(new ArrayList<>());
        this.mContext = mContext;

    }


    @Override
    public HomeBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_banner, parent, false);
        return new BannerViewHolder(view);
    }


    @Override
    public void onBindView(HomeBannerAdapter.BannerViewHolder holder, AdListBean.DataBean.RowsBean item, int position, int size) {
        // Only the image is bound; position and size are not used.
        GlideUtils.setVerticalPicture(mContext, holder.img, item.getImage(), ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Holds the banner's image view, looked up once when the holder is created.
     */
    protected class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public BannerViewHolder(View view) {
            super(view);
            this.img = view.findViewById(R.id.img_banner);
        }
    }

}
