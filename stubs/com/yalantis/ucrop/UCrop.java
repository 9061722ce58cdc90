// Stand-in for uCrop's UCrop builder (com.yalantis:ucrop), which is not served for AndroidX (2.2.0 needs the old support
// library). start() opens the stand-in UCropActivity, which crops the picture and answers with REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_MAX_SIZE = "com.yalantis.ucrop.MaxSize";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_FORMAT = "com.yalantis.ucrop.CompressionFormat";
    static final String EXTRA_QUALITY = "com.yalantis.ucrop.CompressionQuality";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source);
        intent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_SIZE, new int[]{width, height});
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_X, x);
        intent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        intent.putExtra(EXTRA_FORMAT, options.format.name());
        intent.putExtra(EXTRA_QUALITY, options.quality);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        int quality = 90;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        /** The stand-in shows no crop screen, so it has no toolbar to colour. */
        public void setToolbarColor(int color) {
        }

        /** The stand-in shows no crop screen, so it has no status bar to colour. */
        public void setStatusBarColor(int color) {
        }
    }
}
