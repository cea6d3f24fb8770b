/*
 * Card container whose rounded corners come only from the layout's attributes; each constructor
 * passes its arguments unchanged to CardView and adds no behavior of its own.
 */
package com.dranoren.dkwgames.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * 圆角卡片（圆角由布局的 cardCornerRadius 给出）
 */
public class RadiusCardView extends CardView {

    public RadiusCardView(Context context) {
        super(context);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
