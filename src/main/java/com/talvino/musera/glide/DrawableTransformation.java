package com.talvino.musera.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.security.MessageDigest;

/**
 * Draws the source bitmap through a bitmap drawable onto a pooled bitmap of the output size.
 */
class DrawableTransformation extends com.bumptech.glide.load.d.a.e {

    @Override
    protected Bitmap a(com.bumptech.glide.load.b.a.e pool, Bitmap toTransform, int outWidth, int outHeight) {

        androidx.core.graphics.drawable.b_2 drawable = androidx.core.graphics.drawable.d_2.a(null, toTransform);

        drawable.a(true);

        Bitmap result = pool.a(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        drawable.setBounds(0, 0, outWidth, outHeight);
        drawable.draw(canvas);

        return result;
    }

    @Override
    public void a(MessageDigest messageDigest) {

    }
}
