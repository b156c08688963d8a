/*
 * Shared base for the request presenters. It holds the activity a presenter works for and
 * registers the presenter with a login activity when one is attached. It also owns one lazily
 * created loading dialog, which subclasses show before a request and hide when it ends.
 */
package com.almerel.weichat.ui.request;

import android.support.v4.app.FragmentActivity;

import com.almerel.weichat.ui.base.AppContext;
import com.almerel.weichat.ui.base.BaseLoginActivity;
import com.almerel.weichat.ui.base.BaseView;
import com.almerel.weichat.util.LoadingDialogHelper;

/**
 * Presenter基类，负责绑定activity和进度条对话框。
 */
public class BaseRequestPresenter implements BaseView {
    protected FragmentActivity activity;
    private LoadingDialogHelper progressHelper;
    /**
     * Set only when the attached activity is a BaseLoginActivity. Otherwise it keeps whatever
     * value it already had.
     */
    protected AppContext loginHelper = null;

    public FragmentActivity getActivity() {
        return activity;
    }

    // 绑定activity，登录页中同时注册自身
    public void attachActivity(FragmentActivity activity) {
        this.activity = activity;
        FragmentActivity current = getActivity();
        // Registration happens only for a BaseLoginActivity whose appContext is non-null.
        if (current instanceof BaseLoginActivity) {
            BaseLoginActivity activity1 = (BaseLoginActivity) current;
            loginHelper = activity1.appContext;
            if (loginHelper != null) {
                ((BaseLoginActivity) current).registerPresenter(this);
            }
        }
    }

    /**
     * BaseView hook left empty, so detaching releases neither the activity nor the dialog.
     */
    @Override
    public void onDetached() {

    }

    // 显示进度条对话框
    public synchronized void showProgress() {
        // The helper is created on first use and reused afterwards. Because the method is
        // synchronized, two callers cannot each create one.
        if (progressHelper == null) {
            progressHelper = new LoadingDialogHelper();
        }
        progressHelper.show(activity);
    }

    // 取消进度条对话框
    public void hideProgress() {
        // Does nothing if showProgress was never called or the dialog is already closed, so both
        // success and error paths can call it.
        if (progressHelper != null && progressHelper.isShowing()) {
            progressHelper.dismiss();
        }
    }

}
