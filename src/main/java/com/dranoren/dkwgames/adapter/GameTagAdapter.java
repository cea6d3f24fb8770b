/*
 * Binds tag text views whose size, color and background come from four settings fixed at
 * construction.
 */
package com.dranoren.dkwgames.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.bean.LabelLisBean;

/**
 * 游戏标签（横向列表中的一个个小标签）
 */
public class GameTagAdapter extends BaseQuickAdapter<LabelLisBean, BaseViewHolder> {

    private final boolean isLarge;                                                                  // 大号文字（详情页头部）
    private final boolean hasBackground;                                                            // 是否带标签底框
    private final int textColor;                                                                    // 文字颜色，-1 为默认
    private final int backgroundRes;                                                                // 底框图，-1 为默认

    public GameTagAdapter() {
        // The defaults are small text, the layout's own color, and the bg_game_tag background.
        this(false, true, -1, -1);
    }

    public GameTagAdapter(boolean isLarge, boolean hasBackground, int textColor, int backgroundRes) {
        super(R.layout.item_game_tag);
        this.isLarge = isLarge;
        this.hasBackground = hasBackground;
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
    }

    @Override
    protected void convert(BaseViewHolder holder, LabelLisBean item) {
        TextView tv_tag = holder.getView(R.id.tv_game_tag);
        tv_tag.setText(item.getText());
        // setTextSize with one argument uses sp, so tags are 12sp or 10sp.
        tv_tag.setTextSize(isLarge ? 12 : 10);
        // With -1 no color is set, so the layout's color stays.
        if (textColor != -1) {
            tv_tag.setTextColor(textColor);
        }
        if (hasBackground) {
            // The background is set on every bind from the settings: the given drawable, or else
            // bg_game_tag.
            tv_tag.setBackgroundResource(backgroundRes != -1 ? backgroundRes : R.drawable.bg_game_tag);
        } else {
            // Clearing the background also removes any background set in the item layout.
            tv_tag.setBackground(null);
        }
    }
}
