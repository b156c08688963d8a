/*
 * Reads resources, converts dp to pixels and shows toasts through MyApplication's context, so
 * callers pass no context; the application must exist before any call.
 */
package com.pelveno.lqz.util;

import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.pelveno.lqz.MyApplication;

/**
 * 取应用资源
 */
public class UiUtils {

    public static String getString(int id) {
        return MyApplication.getContext().getString(id);
    }

    public static String[] getStringArr(int id) {
        return MyApplication.getContext().getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(MyApplication.getContext(), id);
    }

    public static int dip2Px(int dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dip * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
