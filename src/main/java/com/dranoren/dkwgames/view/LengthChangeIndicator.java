/*
 * Banner indicator that draws one rounded bar per page in a row, with the current page three times
 * as wide as the others. onMeasure sizes the view to fit the bars and gaps exactly, and onDraw
 * walks left to right using the same widths from BaseIndicator's config, so the two must agree.
 * With zero or one page, both leave the base class result as is.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播指示器：未选中的页是短条，选中的页是长条
 */
public class LengthChangeIndicator extends BaseIndicator {

    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();

    public LengthChangeIndicator(Context context) {
        this(context, null);
    }

    public LengthChangeIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LengthChangeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The selected width is derived from the normal width as it stands at construction time.
        config.setSelectedWidth(config.getNormalWidth() * 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Example: 4 pages, normal width 10, selected width 30 and gap 6 give 30 + 30 + 18 = 78.
        int width = config.getSelectedWidth() + config.getNormalWidth() * (count - 1)
                + config.getIndicatorSpace() * (count - 1);
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        // A radius of half the height gives the bars round ends.
        float radius = config.getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(rect, radius, radius, mPaint);
            // Advances by the bar just drawn plus one gap, matching the sum in onMeasure.
            left += width + config.getIndicatorSpace();
        }
    }
}
