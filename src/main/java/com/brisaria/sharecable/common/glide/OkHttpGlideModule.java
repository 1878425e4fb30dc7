/*
 * Configures Glide when it builds its instance: bitmaps decode as ARGB_8888, and the memory cache
 * and bitmap pool are each sized at 1.2 times the defaults that Glide's MemorySizeCalculator picks
 * for the device. No components are registered.
 */
package com.brisaria.sharecable.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

/**
 * GlideModule实现
 */
public class OkHttpGlideModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);

        // 在默认缓存大小的基础上放大1.2倍
        com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator(context);
        int customMemoryCacheSize = calculator.getMemoryCacheSize();
        int customBitmapPoolSize = calculator.getBitmapPoolSize();
        // The product is truncated to int; for example, a computed 10,000,001 bytes becomes
        // 12,000,001.2 and then 12,000,001.
        builder.setMemoryCache(new LruResourceCache((int) (1.2 * customMemoryCacheSize)));
        builder.setBitmapPool(new LruBitmapPool((int) (1.2 * customBitmapPoolSize)));
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
    }
}
