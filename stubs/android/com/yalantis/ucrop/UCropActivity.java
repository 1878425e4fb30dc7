/*
 * Small working replacement, written for this project from its callers, of uCrop's UCropActivity
 * (the served uCrop's UCropActivity is a crop screen that waits for a person to confirm). It crops
 * without a screen of its own: the source image, turned upright by its EXIF orientation, is
 * center-cropped to the requested aspect ratio, scaled down to the max result size, and written as
 * a JPEG to the destination Uri. It finishes with RESULT_OK and the output Uri (UCrop.getOutput),
 * or with UCrop.RESULT_ERROR and the error. The gesture constants are those
 * UCrop.Options.setAllowedGestures takes.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    /**
     * Fixed here; uCrop reads the quality from its options and uses 90 only as the default.
     */
    private static final int COMPRESS_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            crop(input, output,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            // Only the output Uri goes back; uCrop's result also carries the crop's aspect ratio,
            // size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri input, Uri output, float ratioX, float ratioY, int maxWidth, int maxHeight)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(input, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode image " + input);
        }
        int degrees = readRotation(input);
        boolean swap = degrees == 90 || degrees == 270;
        int uprightWidth = swap ? options.outHeight : options.outWidth;
        int uprightHeight = swap ? options.outWidth : options.outHeight;

        // The crop rectangle on the upright image, and the output size (never scaled up).
        int[] cropSize = cropSize(uprightWidth, uprightHeight, ratioX, ratioY);
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / (float) cropSize[0], maxHeight / (float) cropSize[1]));
        }
        int sampleSize = 1;
        while (sampleSize * 2 * scale <= 1f) {
            sampleSize *= 2;
        }

        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap source = decode(input, options);
        if (source == null) {
            throw new IOException("Cannot decode image " + input);
        }
        Bitmap result = null;
        try {
            if (degrees != 0) {
                Matrix rotate = new Matrix();
                rotate.postRotate(degrees);
                Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
                if (upright != source) {
                    source.recycle();
                    source = upright;
                }
            }
            int[] sampledCrop = cropSize(source.getWidth(), source.getHeight(), ratioX, ratioY);
            int left = (source.getWidth() - sampledCrop[0]) / 2;
            int top = (source.getHeight() - sampledCrop[1]) / 2;
            int outWidth = Math.max(1, Math.round(cropSize[0] * scale));
            int outHeight = Math.max(1, Math.round(cropSize[1] * scale));
            Matrix matrix = new Matrix();
            matrix.postScale(outWidth / (float) sampledCrop[0], outHeight / (float) sampledCrop[1]);
            result = Bitmap.createBitmap(source, left, top, sampledCrop[0], sampledCrop[1], matrix, true);
            write(result, output);
        } finally {
            if (result != null && result != source) {
                result.recycle();
            }
            source.recycle();
        }
    }

    /**
     * The largest rectangle of ratio x:y inside width x height; the whole image when no ratio is set.
     */
    private static int[] cropSize(int width, int height, float ratioX, float ratioY) {
        if (ratioX <= 0f || ratioY <= 0f) {
            return new int[]{width, height};
        }
        float ratio = ratioX / ratioY;
        if (width / (float) height > ratio) {
            return new int[]{Math.max(1, Math.round(height * ratio)), height};
        }
        return new int[]{width, Math.max(1, Math.round(width / ratio))};
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private int readRotation(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return 0;
            }
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored orientations (flips, transpose, transverse) land here as 0, so such
                // images come out unmirrored; uCrop applies these as well when it loads an image.
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void write(Bitmap bitmap, Uri output) throws IOException {
        OutputStream out;
        if ("file".equals(output.getScheme()) || output.getScheme() == null) {
            out = new FileOutputStream(output.getPath());
        } else {
            out = getContentResolver().openOutputStream(output);
        }
        if (out == null) {
            throw new IOException("Cannot write " + output);
        }
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out)) {
                throw new IOException("Cannot write JPEG to " + output);
            }
            out.flush();
        } finally {
            out.close();
        }
    }
}
