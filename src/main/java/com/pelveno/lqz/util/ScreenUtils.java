/*
 * Gives the display height in pixels, read from the context's current display metrics.
 */
package com.pelveno.lqz.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
