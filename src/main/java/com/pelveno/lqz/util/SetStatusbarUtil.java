/*
 * Colors the status bar from a color resource, or makes it transparent with content laid out
 * beneath it. setTransparent and setToolbarPadding go together: once content runs under the bar, a
 * toolbar needs the bar's height as extra top padding to stay clear of it.
 */
package com.pelveno.lqz.util;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏颜色与透明状态栏
 */
public class SetStatusbarUtil {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Without this flag the window does not draw the status bar background, so the color set
        // next would not show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 内容延伸到透明的状态栏下
     */
    public static void setTransparent(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(0);
    }

    /**
     * 为透明状态栏下的标题栏留出状态栏的高度
     */
    public static void setToolbarPadding(Activity activity, View toolbar) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform dimension is not found the id is 0, so the height is 0 and the padding
        // stays as it was; each call adds the height again, so call it once per toolbar.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
