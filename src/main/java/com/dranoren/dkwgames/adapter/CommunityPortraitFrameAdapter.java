/*
 * Binds portrait-frame rows with a state badge, the frame image and its name image. The badge
 * comes from two fields: an empty time means the frame is not owned, and is_use "1" marks the
 * frame in use. Both convert overloads end in the same binding.
 */
package com.dranoren.dkwgames.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.PortraitFrameBean;
import com.dranoren.dkwgames.utils.GlideUtils;

import java.util.List;

public class CommunityPortraitFrameAdapter extends BaseQuickAdapter<PortraitFrameBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;


    public CommunityPortraitFrameAdapter(Context context) {
        super(R.layout.item_community_portrait_frame);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PortraitFrameBean.DataBean item) {
        // Forwards to the payload overload and passes the data list as payloads. That overload
        // never reads payloads, so full and partial rebinds draw the same way.
        convert(holder, item, getData());
    }

    @Override
    protected void convert(BaseViewHolder holder, PortraitFrameBean.DataBean item, List<?> payloads) {
        // Ownership is checked first, so is_use is read only for owned frames. For example, time
        // "" with is_use "1" still shows the not-got badge.
        if (TextUtils.isEmpty(item.getTime())) {
            holder.setImageResource(R.id.img_state, R.drawable.tap_portrait_frame_notget);
        }else {
            if ("1".equals(item.getIs_use())) {
                holder.setImageResource(R.id.img_state, R.drawable.tap_portrait_frame_using);
            }else {
                holder.setImageResource(R.id.img_state, R.drawable.tap_portrait_frame_unused);
            }
        }
        ImageView image = (ImageView) holder.getView(R.id.img_portrait_frame);
        GlideUtils.setPictureWithNoBg(mContext, image, item.getPic(), ImageView.ScaleType.FIT_XY);

        ImageView imageView = holder.getView(R.id.img_name);
        // The name image loads without a placeholder, while the frame image above uses the
        // no-background helper.
        GlideUtils.setPictureWithNoPlaceholder(mContext, imageView, item.getFont_pic(), ImageView.ScaleType.FIT_XY);

    }

}
