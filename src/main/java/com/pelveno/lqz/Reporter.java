/*
 * Writes an error message and its throwable to the Android error log under one fixed tag.
 */
package com.pelveno.lqz;

import android.util.Log;

/**
 * 记录出错信息
 */
public class Reporter {
    private static final String TAG = "Reporter";

    public static void post(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
