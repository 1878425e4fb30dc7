/*
 * Turns Base64 text into a Bitmap and, for saving, re-encodes it as JPEG at quality 100 into the
 * given path, returning false on any failure.
 */
package com.nordebex.tools.view.camera.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Base64ImageUtil {

    /**
     * 保存Base64 图片
     */
    public static boolean saveBase64Image(String base64Data, String imgPath) {

        File file = new File(imgPath);
        FileOutputStream outStream;
        try {
            // The file is created and opened before decoding, so a decode failure leaves an empty
            // file at imgPath, and an existing file is truncated.
            file.createNewFile();
            outStream = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        Bitmap bitmap = null;
        try {
            bitmap = decodeBase64Image(base64Data);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Null covers both a Base64 decode error caught above and bytes that BitmapFactory cannot
        // read as an image.
        if (bitmap == null) {
            try {
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        // Quality 100 is the top of the 0-100 scale, so the file keeps the least loss at the cost
        // of size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        try {
            outStream.flush();
            outStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 解析 Base64 图片
     */
    public static Bitmap decodeBase64Image(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }
}
