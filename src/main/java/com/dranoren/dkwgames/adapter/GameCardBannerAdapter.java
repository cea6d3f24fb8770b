/*
 * Feeds a banner with discount-area cards, each showing a title, a click count and a
 * center-cropped vertical picture loaded through GlideUtils. The adapter starts with an empty
 * list, so no cards appear until data is given to it.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class GameCardBannerAdapter extends BannerAdapter<DiscountAreaBean.DataBean, GameCardBannerAdapter.BannerViewHolder> {
    private Context mContext;
    private MyUtils.ThrottleConsumer consumer;

    public void setItemClickListener(MyUtils.ThrottleConsumer consumer) {
        this.consumer = consumer;
    }

    public GameCardBannerAdapter(Context context) {
        // The banner base class gets an empty list here; cards appear only once data is supplied.
        super(new ArrayList<>());
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            // Falls back to the parent's context when the adapter was built with a null one.
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_activity_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DiscountAreaBean.DataBean data, int position, int size) {
        holder.setData(data);
        holder.tv_name.setText(data.getTitle());
        holder.tv_views.setText(data.getClick_num());
        // Images load with the kept context, which is either the one passed in or the first
        // parent's.
        GlideUtils.setVerticalPicture(mContext, holder.iv_game_icon, data.getImg(), ImageView.ScaleType.CENTER_CROP);
    }


    /**
     * Holds the three views of one card, found once when the holder is created so that binding
     * only sets their contents.
     */
    protected class BannerViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_views;
        private ImageView iv_game_icon;

        public BannerViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_views = (TextView) itemView.findViewById(R.id.tv_views);
            iv_game_icon = (ImageView) itemView.findViewById(R.id.iv_game_icon);
        }

        public void setData(DiscountAreaBean.DataBean myBean) {
        }
    }
}
