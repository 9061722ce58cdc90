/*
 * Glide bitmap transformation that draws the source bitmap as a circle onto a pooled bitmap of the
 * requested output size. All instances count as equal and share one cache key built from the class
 * name, so results cached for one instance are reused for any other.
 */
package com.talvino.musera.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Draws the source bitmap through a bitmap drawable onto a pooled bitmap of the output size.
 */
class DrawableTransformation extends BitmapTransformation {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(null, toTransform);

        // Circular clipping leaves the area outside the circle transparent, which is why the
        // target bitmap uses ARGB_8888 with its alpha channel.
        drawable.setCircular(true);

        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        drawable.setBounds(0, 0, outWidth, outHeight);
        drawable.draw(canvas);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DrawableTransformation;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
