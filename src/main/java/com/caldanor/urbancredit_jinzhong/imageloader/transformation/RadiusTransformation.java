/*
 * Rounds a bitmap's corners for Glide, converting the radius from dp to pixels once in the
 * constructor. equals, hashCode and the cache key all include that pixel radius, so each radius is
 * cached separately.
 */
package com.caldanor.urbancredit_jinzhong.imageloader.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换, 圆角半径 radius 以 dp 计
 */
public class RadiusTransformation extends BitmapTransformation {

    private static final String ID = "com.caldanor.urbancredit_jinzhong.imageloader.transformation.RadiusTransformation";
    private final int radius;

    public RadiusTransformation(Context context, int radiusDp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, stored as 14.
        this.radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Only the pixel radius shapes the result; outWidth and outHeight are not used.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RadiusTransformation && ((RadiusTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Instances with the same radius get the same hash, which matches equals.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Appends the radius to ID, for example ID + "14", so each radius gets its own disk-cache
        // entry.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
