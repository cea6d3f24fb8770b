/*
 * Feeds banner pages of advertised games to the youth banner library. Each page shows the ad
 * image, an optional tag image, the game name, the ad title and the category. BannerViewHolder
 * looks up the page's views once, at creation. The adapter starts with an empty list.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.AdListBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class RecommendBannerAdapter extends BannerAdapter<AdListBean.DataBean.RowsBean, RecommendBannerAdapter.BannerViewHolder> {


    private Context mContext;

    public RecommendBannerAdapter(Context context) {
        super(new ArrayList<>());
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // A null context from the constructor is replaced by the parent's context when the first
        // page is created, so the Glide calls in onBindView always have a context.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(final BannerViewHolder holder, AdListBean.DataBean.RowsBean data, int position, int size) {
        GlideUtils.setVerticalPicture(mContext,holder.img,data.getImage(), ImageView.ScaleType.CENTER_CROP);
        // Both branches set visibility, so a reused page never keeps the previous page's tag. When
        // tag_type is not empty, its value is loaded as the tag image.
        if (TextUtils.isEmpty(data.getTag_type())) {
            holder.iv_tag_icon.setVisibility(View.GONE);
        } else {
            holder.iv_tag_icon.setVisibility(View.VISIBLE);
            GlideUtils.setPictureWithNoBg(mContext,holder.iv_tag_icon,data.getTag_type(),ImageView.ScaleType.FIT_XY);
        }
        holder.tv_title_name.setText(data.getGameName());
        holder.tv_mini_strategy_detail.setText(data.getAdv_title());
        holder.tv_type_01.setText(data.getCategory());


    }

    /**
     * Caches the page's views from layout_banner, so each bind only sets content and does not
     * search the view tree.
     */
    protected class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView img,iv_tag_icon;
        private TextView tv_title_name,tv_mini_strategy_detail,tv_type_01;
        private Button btn_download;



        public BannerViewHolder(@NonNull View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img_banner);
            tv_title_name = (TextView) view.findViewById(R.id.tv_title_name);
            tv_mini_strategy_detail = (TextView) view.findViewById(R.id.tv_mini_strategy_detail);
            tv_type_01 = (TextView) view.findViewById(R.id.tv_type_01);
            iv_tag_icon = (ImageView) view.findViewById(R.id.iv_tag_icon);
            btn_download = (Button) view.findViewById(R.id.btn_download);
        }
    }



}
