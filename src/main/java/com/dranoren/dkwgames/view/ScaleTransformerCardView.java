/*
 * Page transformer that shrinks and fades ViewPager pages in step with their distance from the
 * center page.
 */
package com.dranoren.dkwgames.view;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 卡片翻页效果：居中的卡片原大，两侧的卡片缩小并变淡
 */
public class ScaleTransformerCardView implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    public ScaleTransformerCardView(Activity activity) {
    }

    @Override
    public void transformPage(View page, float position) {
        // Distance is capped at one page, so position 0.5 gives scale 0.925 and alpha 0.8, while
        // position ±1 or farther stays at 0.85 and 0.6.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
