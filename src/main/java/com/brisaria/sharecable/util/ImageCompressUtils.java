/*
 * Shrinks a picked or captured image into a JPEG in the cache directory. It decodes in two passes:
 * first only the bounds, to pick a power-of-two sample size, then the pixels. It then scales down
 * exactly to the side limit and compresses to a timestamped file. Every failure is logged or
 * mapped to a null return, and the bitmap is recycled on all paths.
 */
package com.brisaria.sharecable.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片压缩
 * <p>
 * compress(activity, uri) reads the image behind a content:// or file:// Uri, scales it so its
 * longest side is at most 1280 px, and writes it as a JPEG (quality 80) into the app's cache dir.
 * Returns the file's path, or null when the image could not be read or written.
 */
public class ImageCompressUtils {

    private static final String TAG = "ImageCompressUtils";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static String compress(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = activity.getContentResolver();
        Bitmap bitmap = null;
        try {
            // 先只读尺寸，按2的幂采样，避免整张大图进内存
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With this flag decodeStream returns no bitmap and only fills outWidth and outHeight.
            options.inJustDecodeBounds = true;
            decode(resolver, uri, options);
            // Sizes stay at -1 when the stream is not a decodable image.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int longest = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            // Doubles the sample size while the sampled side would still be at least 1280. For
            // example, 5000 px tries 2500 (keep 2), then 1250 (stop), so the decode yields about
            // 2500 px.
            while (longest / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2;
            }
            // A fresh Options object clears inJustDecodeBounds, so this second pass returns real
            // pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            bitmap = decode(resolver, uri, options);
            if (bitmap == null) {
                return null;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // For example, a 2500 px side gives scale 0.512 and ends at 1280. Images at or below
            // 1280 are never scaled up.
            float scale = MAX_SIDE / (float) Math.max(width, height);
            if (scale < 1f) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                // createBitmap may hand back the same instance, which must not be recycled while
                // still in use.
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }

            // A timestamped name keeps successive results from overwriting each other.
            File file = new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            boolean written;
            try {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
                out.flush();
            } finally {
                // Closing in finally releases the file even when compress throws.
                out.close();
            }
            return written ? file.getAbsolutePath() : null;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "compress " + uri + " failed", e);
            return null;
        } finally {
            // The result is the file path, so the bitmap is freed on success as well as on
            // failure.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            // openInputStream can return null. Turning that into an IOException sends it through
            // the catch block in compress, which returns null.
            throw new IOException("cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
