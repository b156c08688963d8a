/*
 * Writes msg at error level under the single tag lqz.
 */
package com.pelveno.lqz.lh;

import android.util.Log;

/**
 * 调试日志
 */
public class L {
    private static final String TAG = "lqz";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
