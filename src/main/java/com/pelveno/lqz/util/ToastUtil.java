/*
 * Shows short toasts from text or from a string resource, including fixed data-error and
 * network-error messages. It does nothing when the context is null.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.widget.Toast;

import com.pelveno.lqz.R;

public class ToastUtil {

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            // This goes through the text overload, which checks for null again before showing.
            showToast(context, context.getString(resId));
        }
    }

    public static void showErrorData(Context context) {
        showToast(context, R.string.data_exception);
    }

    public static void showErrorNet(Context context) {
        showToast(context, R.string.net_exception);
    }

    /**
     * Shows the same network-error message as showErrorNet.
     */
    public static void showNetError(Context context) {
        showErrorNet(context);
    }
}
