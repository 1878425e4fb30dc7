package com.brisaria.sharecable.common.glide;

import android.widget.ImageView;

import c.a.a.d_2;
import c.a.a.h_2;
import c.a.a.o.g_2;
import c.a.a.o.i.b_2;

/**
 * 功能说明：图片加载封装
 */

public class ImageLoader {
    /**
     * iv must not be null, since its context is read first. pid is passed to two of the option
     * calls.
     */
    public static void loadImage(String url, int pid, ImageView iv) {
        d_2 dm = h_2.c(iv.getContext()).a(url);
        dm.b_5(pid);
        dm.a_8(pid);
        dm.e();
        dm.a_10(true);
        dm.b(new g_2[]{new e.a.a.a.a_2(h_2.a(iv.getContext()).b())});
        dm.a_9(b_2.RESULT);
        dm.a(iv);
    }

    /**
     * This sets fewer options than loadImage. All options are set before dm.a(iv), the last call.
     */
    public static void loadImagePlain(String url, int pid, ImageView iv) {
        d_2 dm = h_2.c(iv.getContext()).a(url);
        dm.f();
        dm.a_9(b_2.RESULT);
        dm.a_8(pid);
        dm.a(iv);
    }


}
