/*
 * Glide bitmap transformation that rounds corners by a fixed pixel radius. equals, hashCode and
 * the disk cache key all depend on both the class and the radius, so Glide reuses cached results
 * only for the same transformation. Subclasses such as the centre-crop variant inherit this
 * identity.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners by radius pixels.
 */
public class CornerTransform extends BitmapTransformation {
    protected final int radius;

    public CornerTransform(Context context, float radius) {
        // Fractional radii are truncated, e.g. 8.7 becomes 8.
        this.radius = (int) radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Comparing exact classes keeps a subclass with the same radius from equalling this one,
        // which matches the class name used in the hash and the cache key.
        return o != null && o.getClass() == getClass() && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
