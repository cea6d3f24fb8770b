/*
 * Glide bitmap transformation that centre-crops to the target size and then rounds the corners.
 * The radius is converted from dp to pixels once and clamped for each image. equals, hashCode and
 * the disk cache key are all derived from the pixel radius, so Glide caches results separately for
 * each radius.
 */
package com.dranoren.dkwgames.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：radius 为圆角半径（dp），大于图片一半时即为圆形
 */
public class GlideCornerTransform extends BitmapTransformation {

    private static final String ID = "com.dranoren.dkwgames.utils.GlideCornerTransform";

    private final int radiusPx;

    public GlideCornerTransform(Context context, float radius) {
        // E.g. 8 dp at density 3 gives 24 px; the result is never below 1.
        this.radiusPx = Math.max(1, Math.round(radius * context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Clamps to half the shorter side; e.g. a 100×60 crop with radius 40 uses 30, which gives
        // fully rounded ends.
        int radius = Math.min(radiusPx, Math.min(cropped.getWidth(), cropped.getHeight()) / 2);
        // Guards against very small crops, where half the shorter side would be 0.
        return TransformationUtils.roundedCorners(pool, cropped, Math.max(1, radius));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when their pixel radii match, so transforms built from
        // different dp values can still share results if they convert to the same radius.
        return o instanceof GlideCornerTransform && ((GlideCornerTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must vary with the radius in the same way as equals, or cached bitmaps with
        // different corners would be mixed up.
        messageDigest.update((ID + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
