// Stand-in for uCrop's crop screen (com.yalantis:ucrop), which is not served for AndroidX. It shows nothing: it cuts the
// largest centred part of the picture with the asked aspect ratio, scales it down to the maximum size, writes it to the
// output Uri and finishes with RESULT_OK (or UCrop.RESULT_ERROR and the error).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream((Uri) request.getParcelableExtra(UCrop.EXTRA_INPUT))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalArgumentException("The picture can't be read");
            }
            float aspect = request.getFloatExtra(UCrop.EXTRA_ASPECT_X, source.getWidth())
                    / request.getFloatExtra(UCrop.EXTRA_ASPECT_Y, source.getHeight());
            int width = Math.min(source.getWidth(), Math.round(source.getHeight() * aspect));
            int height = Math.min(source.getHeight(), Math.round(width / aspect));
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);

            int[] maxSize = request.getIntArrayExtra(UCrop.EXTRA_MAX_SIZE);
            if (maxSize != null && (width > maxSize[0] || height > maxSize[1])) {
                float scale = Math.min(maxSize[0] / (float) width, maxSize[1] / (float) height);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }

            String format = request.getStringExtra(UCrop.EXTRA_FORMAT);
            // as uCrop does, the output is a file Uri written to its path
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        request.getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
