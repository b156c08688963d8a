/*
 * Base class for the request presenters. It holds the hosting activity, registers with the
 * activity's core manager when one exists, and owns a progress dialog that is created lazily. The
 * subclasses shown here call setActivity from their constructors and use the show and dismiss
 * methods around their requests.
 */
package com.pelveno.lqz.ui.uip;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.pelveno.lqz.ui.base.BaseLoginActivity;
import com.pelveno.lqz.ui.base.CoreManager;
import com.pelveno.lqz.ui.base.CoreStatusListener;
import com.pelveno.lqz.util.ProgressDialogUtil;

/**
 * Presenter 基类
 */

public class BaseUIP implements CoreStatusListener {
    protected CoreManager coreManager = null;

    protected FragmentActivity activity;

    private ProgressDialogUtil dialogUtil;


    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        Activity ctx = getActivity();
        if (ctx instanceof BaseLoginActivity) {
            BaseLoginActivity activitytwo = (BaseLoginActivity) ctx;
            coreManager = activitytwo.coreManager;
            // The listener is registered only when the activity already holds a core manager;
            // otherwise coreManager stays null and no registration happens.
            if (coreManager != null) {
                activitytwo.addCoreStatusListener(this);
            }
        }
    }

    @Override
    public void onCoreReady() {

    }
/**
 * 设置dialog
 */
/**添加显示和隐藏dialog的代码块*/
public synchronized void showProgressDialog() {
    // The dialog helper is created on first use and reused by every later request from this
    // presenter.
    if (dialogUtil == null) {
        dialogUtil = new ProgressDialogUtil();
    }
    dialogUtil.show(activity);
}

    public void dismissProgressDialog() {
        // A call with no dialog, or with a dialog already hidden, does nothing, so dismissing more
        // than once has no effect.
        if (dialogUtil != null && dialogUtil.isShowing()) {
            dialogUtil.dismissDialog();
        }
    }
}
