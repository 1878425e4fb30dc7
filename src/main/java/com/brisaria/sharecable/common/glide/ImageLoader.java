/*
 * Loads a URL into an ImageView through Glide in two styles: a center-cropped circular image and a
 * plain cross-faded one. Each request is built against the ImageView's own context.
 */
package com.brisaria.sharecable.common.glide;

import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 功能说明：图片加载封装
 */

public class ImageLoader {
    /**
     * Uses pid as both the placeholder and the error image, center-crops, then crops to a circle
     * using Glide's bitmap pool. The memory cache is skipped, and the disk cache keeps the
     * transformed result rather than the source.
     */
    public static void loadImage(String url, int pid, ImageView iv) {
        DrawableTypeRequest<String> dm = Glide.with(iv.getContext()).load(url);
        dm.error(pid);
        dm.placeholder(pid);
        dm.centerCrop();
        dm.skipMemoryCache(true);
        dm.bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(iv.getContext()).getBitmapPool())});
        dm.diskCacheStrategy(DiskCacheStrategy.RESULT);
        dm.into(iv);
    }

    /**
     * This sets fewer options than loadImage. All options are set before dm.into(iv), the last call.
     */
    public static void loadImagePlain(String url, int pid, ImageView iv) {
        DrawableTypeRequest<String> dm = Glide.with(iv.getContext()).load(url);
        // Unlike loadImage, there is no error image and no circle crop, and the memory cache stays
        // in use.
        dm.crossFade();
        dm.diskCacheStrategy(DiskCacheStrategy.RESULT);
        dm.placeholder(pid);
        dm.into(iv);
    }


}
