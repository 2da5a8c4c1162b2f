/*
 * Crops the source from its centre to fill outWidth by outHeight, then passes the cropped bitmap
 * to the parent, which rounds its corners.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Center crop to the target size, then round the corners by radius pixels.
 */
public class CornorCenterCrop extends CornerTransform {
    public CornorCenterCrop(Context context, int radius) {
        super(context, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Cropping first means the radius applies at the final target size rather than at the
        // source size.
        return super.transform(pool, cropped, outWidth, outHeight);
    }
}
