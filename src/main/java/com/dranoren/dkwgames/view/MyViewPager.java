/*
 * ViewPager whose height follows the current page. Pages register their root views through
 * setObjectForPosition, and onMeasure forces an exact height from the view registered for
 * getCurrentItem before the normal measure. A page change calls requestLayout so the next measure
 * uses the new page. Positions with no registered view fall back to the incoming height spec.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页变化的 ViewPager：各页把自己的根布局登记到对应位置，测量时按当前页的高度
 * （页面根布局给了固定高度时用该高度，否则按内容高度），放在滚动容器里也能完整显示
 */
public class MyViewPager extends ViewPager {

    /**
     * Keyed by page position. Registering the same position again overwrites the earlier view.
     */
    private final Map<Integer, View> pageViews = new HashMap<>();

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            // Without this requestLayout, the pager would keep the previous page's height until
            // something else triggered a layout.
            @Override
            public void onPageSelected(int position) {
                // 换页后按新页的高度重新测量
                requestLayout();
            }
        });
    }

    /**
     * 登记某一页的根布局
     */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(getCurrentItem());
        if (page != null) {
            int height;
            ViewGroup.LayoutParams params = page.getLayoutParams();
            // Example: a fixed height of 400 px is used as is. wrap_content (−2) and match_parent
            // (−1) are not above 0, so the page is measured instead.
            if (params != null && params.height > 0) {
                height = params.height;
            } else {
                // UNSPECIFIED lets the page report its full content height rather than one limited
                // by the parent.
                page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = page.getMeasuredHeight();
            }
            // EXACTLY makes the pager take precisely that height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
