package com.brisaria.sharecable.common.glide;

import android.content.Context;

import c.a.a.h_2;
import c.a.a.i_2;
import c.a.a.o.i.n.f_2;
import c.a.a.o.i.o.g_2;

/**
 * GlideModule实现
 */
public class OkHttpGlideModule implements c.a.a.q.a_2 {
    @Override
    public void a(Context context, i_2 builder) {
        // This requests ARGB_8888 decoding, four bytes per pixel.
        builder.a(c.a.a.o.a_2.PREFER_ARGB_8888);

        // 在默认缓存大小的基础上放大1.2倍
        c.a.a.o.i.o.i_2 calculator = new c.a.a.o.i.o.i_2(context);
        int customMemoryCacheSize = calculator.b();
        int customBitmapPoolSize = calculator.a();
        // The scaled size is truncated to int, so 1,000,001 becomes 1,200,001.
        builder.a(new g_2((int) (1.2 * customMemoryCacheSize)));
        builder.a(new f_2((int) (1.2 * customBitmapPoolSize)));
    }

    /**
     * Left empty: nothing is registered.
     */
    @Override
    public void a(Context context, h_2 registry) {
    }
}
