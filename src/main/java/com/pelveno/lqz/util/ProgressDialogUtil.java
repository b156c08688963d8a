/*
 * Shows one reusable please-wait dialog, created on the first show and reused after that.
 */
package com.pelveno.lqz.util;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

import com.pelveno.lqz.R;

public class ProgressDialogUtil {
    private ProgressDialog dialog;

    public void show(FragmentActivity activity) {
        // Showing a dialog on a finishing activity would fail, so such calls do nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(activity.getString(R.string.please_wait));
        }
        dialog.show();
    }

    public boolean isShowing() {
        // False before any show, since the dialog is created only then.
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
