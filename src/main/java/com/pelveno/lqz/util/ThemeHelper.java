/*
 * Looks up the app's primary color through the application context.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.pelveno.lqz.R;

/**
 * 应用的主题色
 */
public class ThemeHelper {
    private final Context context;

    private ThemeHelper(Context context) {
        // Because it keeps the application context rather than the one passed in, a helper never
        // holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static ThemeHelper getInstance(Context context) {
        return new ThemeHelper(context);
    }

    public int getThemeColor() {
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }
}
