/*
 * Holds a FragmentActivity and lazily creates one ProgressDialogUtil, which it shows on that
 * activity and dismisses only while it is showing. setActivity should run before
 * showProgressDialog so the dialog has an activity to attach to.
 */
package com.pelveno.lqz.util;

import android.support.v4.app.FragmentActivity;

public class Dialogutil {

    private ProgressDialogUtil dialogUtil;
    protected FragmentActivity activity;

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity a) {
        activity = a;
        getActivity();
    }


    /**
     * Synchronized so that concurrent first calls cannot each create their own ProgressDialogUtil;
     * later calls reuse the same instance.
     */
    public synchronized void showProgressDialog() {
        if (dialogUtil == null) {
            dialogUtil = new ProgressDialogUtil();
        }
        dialogUtil.show(activity);
    }

    public void dismissProgressDialog() {
        if (dialogUtil != null && dialogUtil.isShowing()) {
            dialogUtil.dismissDialog();
        }
    }
}
