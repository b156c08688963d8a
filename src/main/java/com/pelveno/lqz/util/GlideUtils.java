package com.pelveno.lqz.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 把网址的图片显示到 ImageView
 */
public class GlideUtils {

    /**
     * Glide.with ties the request to the context's lifecycle, so loading stops when that screen
     * goes away.
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
