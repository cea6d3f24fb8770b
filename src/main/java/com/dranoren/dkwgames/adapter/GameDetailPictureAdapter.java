/*
 * Shows a game's screenshots from a list of image URLs, using the layout passed to the
 * constructor, which must contain img_game_picture. Tapping an image opens LookPictureWindow with
 * the whole list and the tapped position, so viewing starts at that picture.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.utils.GlideUtils;
import com.dranoren.dkwgames.view.LookPictureWindow;

public class GameDetailPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GameDetailPictureAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        GlideUtils.setVerticalPicture(getContext(), holder.getView(R.id.img_game_picture),
                item, ImageView.ScaleType.FIT_CENTER);
        holder.getView(R.id.img_game_picture).setOnClickListener(view ->
                new LookPictureWindow(getContext()).setPictureUrls(getData(), holder.getAdapterPosition()));
    }
}
