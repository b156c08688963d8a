/*
 * Shows one progress dialog at a time through a static field, plus simple message dialogs with an
 * OK button. showDefaulteMessageProgressDialog closes any earlier dialog first, so only the latest
 * is tracked and dismissProgressDialog always targets it.
 */
package com.pelveno.lqz.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.pelveno.lqz.R;

public class DialogHelper {
    private static ProgressDialog progressDialog;

    public static void showDefaulteMessageProgressDialog(Activity activity) {
        dismissProgressDialog();
        // The dialog is indeterminate and cancelable, so the back key can close it without this
        // class knowing.
        progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.please_wait), true, true);
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 界面已关闭
            }
        }
        // Cleared even when the dialog is not showing, for example after a back-key cancel, so no
        // stale reference is kept.
        progressDialog = null;
    }

    public static Dialog showMessage(Context context, String message) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
