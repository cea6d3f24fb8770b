/*
 * Animates a LinearLayout's right padding between a target and the value it had when this manager
 * was built. Only one ValueAnimator is kept at a time: each request cancels the previous one and
 * starts from the current padding.
 */
package com.dranoren.dkwgames.manage;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * 控件右内边距的动画：列表滑动时把首页限时礼包气泡挪开，停止后恢复
 */
public class ValueAnimatorManager {

    private static final long DURATION = 300;

    private final LinearLayout view;
    private final int defaultPaddingRight;//初始的右内边距
    private ValueAnimator animator;

    public ValueAnimatorManager(LinearLayout view) {
        this.view = view;
        this.defaultPaddingRight = view.getPaddingRight();
    }

    /**
     * 右内边距从当前值动画到 padding
     */
    public void paddingRight(int padding) {
        animateTo(padding);
    }

    /**
     * 右内边距动画回到初始值
     */
    public void setDefaultPadding() {
        animateTo(defaultPaddingRight);
    }

    private void animateTo(int target) {
        // Without the cancel, two animators would set the padding on each frame and fight. For
        // example, restoring a default of 40 while a slide to 0 is at 18 cancels that slide and
        // animates 18 to 40 over 300 ms.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(view.getPaddingRight(), target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                (int) animation.getAnimatedValue(), view.getPaddingBottom()));
        animator.start();
    }
}
