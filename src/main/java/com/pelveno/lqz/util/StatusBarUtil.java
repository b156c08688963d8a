/*
 * Sets the status bar color and whether its text and icons are dark, each only on platform levels
 * that support it.
 */
package com.pelveno.lqz.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * 状态栏颜色与文字模式
 */
public class StatusBarUtil {

    /**
     * @param darkText 状态栏文字与图标是否为深色
     * @param colorId  状态栏颜色
     */
    public static void setStatusBarMode(Activity activity, boolean darkText, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Only the light-status-bar bit is changed, so other flags already set, such as the
            // layout flags from SetStatusbarUtil.setTransparent, are kept.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
