/*
 * Writes debug and error messages under one fixed tag, with the caller's tag prefixed into debug
 * messages. logError does the same as error.
 */
package com.evmevio.weichat;

import android.util.Log;

public class AppLog {
    private static final String TAG = "weichat";

    public static void log(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logError(String message, Throwable e) {
        error(message, e);
    }
}
