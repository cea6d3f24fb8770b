/*
 * Renders VIP level gift rows as banner pages, each showing a picture, the growth value needed and
 * still needed, and a translucent overlay when the gift cannot be received. The banner starts with
 * an empty list, so rows must be supplied later through the BannerAdapter base. onBindView picks a
 * text color per level by turning the row's dict_name into a VipLevelEnum and that enum's position
 * into a color resource name.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.VipLevelGiftBean;
import com.dranoren.dkwgames.bean.enums.VipLevelEnum;
import com.dranoren.dkwgames.utils.DkwConstants;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.utils.MyUtils;
import com.dranoren.dkwgames.utils.ResourceIdUtil;
import com.dranoren.dkwgames.utils.ToastUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public class VipCardBannerAdapter extends BannerAdapter<VipLevelGiftBean.DataBean.RowsBean, VipCardBannerAdapter.BannerViewHolder> {
    private Context mContext;
    private MyUtils.ThrottleConsumer consumer;

    public VipCardBannerAdapter(Context context) {
        super(new ArrayList<>());
        this.mContext = context;
    }

    /**
     * Stores the callback that the listeners attached by setOnClick forward to; it must be set
     * before such a click happens.
     */
    public void setItemClickListener(MyUtils.ThrottleConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // When the adapter was built with a null context, the first created holder supplies one,
        // which onBindView needs for resources and image loading.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_vip_card, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, VipLevelGiftBean.DataBean.RowsBean data, int position, int size) {
        // A row without a dict_name shows a toast and is not bound, so a recycled page keeps
        // whatever it last displayed.
        if (TextUtils.isEmpty(data.getDict_name())) {
            ToastUtil.showToast("升级礼包获取异常，请稍后重试");
            return;
        }
        VipLevelEnum byValue = VipLevelEnum.getByValue(data.getDict_name());
        String postion = byValue.getPosition();
        // The color is looked up by name: a level whose position is "2" uses the color resource
        // vip_update_text_2.
        int colorId = mContext.getResources().getColor(ResourceIdUtil.getColorId(mContext, "vip_update_text_" + postion));
        holder.setData(data);
        holder.tv_grow_value.setText("需要成长值" + data.getLp());
        holder.tv_grow_value.setTextColor(colorId);
        holder.tv_next_grow_value.setText("还需要" + data.getNext_lp() + "成长值升级");
        holder.tv_next_grow_value.setTextColor(colorId);
        GlideUtils.setHorizontalPicture(mContext, holder.iv_banner, data.getPic(), ImageView.ScaleType.CENTER_CROP);
        // The overlay is shown only when isReceive equals DkwConstants.CANT_RECEIVE and hidden
        // otherwise, so a recycled page is reset either way.
        holder.iv_banner_trans_bg.setVisibility(data.getIsReceive() == DkwConstants.CANT_RECEIVE ? View.VISIBLE : View.GONE);
    }

    protected class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_banner;
        private ImageView iv_banner_trans_bg;
        private TextView tv_grow_value;
        private TextView tv_next_grow_value;

        public BannerViewHolder(View itemView) {
            super(itemView);
            iv_banner = itemView.findViewById(R.id.iv_banner);
            iv_banner_trans_bg = itemView.findViewById(R.id.iv_banner_trans_bg);
            tv_grow_value = itemView.findViewById(R.id.tv_grow_value);
            tv_next_grow_value = itemView.findViewById(R.id.tv_next_grow_value);
        }

        public void setData(VipLevelGiftBean.DataBean.RowsBean data) {
        }

        /**
         * Attaches a listener that passes the clicked view's id and this row to the consumer set
         * through setItemClickListener.
         */
        private void setOnClick(View view, VipLevelGiftBean.DataBean.RowsBean data) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    consumer.accept(v.getId(), data);
                }
            });
        }
    }

}
