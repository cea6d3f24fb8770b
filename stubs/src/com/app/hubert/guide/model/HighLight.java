package com.app.hubert.guide.model;

import android.graphics.RectF;

/**
 * Stand-in (see NewbieGuide): an area of the screen left uncovered by the overlay.
 */
public class HighLight {

    public enum Shape {
        ROUND_RECTANGLE
    }

    final RectF rect;
    final float round;

    HighLight(RectF rect, float round) {
        this.rect = rect;
        this.round = round;
    }
}
