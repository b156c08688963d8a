/*
 * Gives each screen a CoreManager. Unless a subclass opted out in its constructor, it redirects to
 * LoginActivity when no user and token are stored.
 */
package com.pelveno.lqz.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelveno.lqz.ui.account.LoginActivity;

/**
 * 需要登录的界面：未登录时转到登录页。
 */
public abstract class BaseLoginActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    public CoreManager coreManager;
    protected Context mContext;
    private boolean loginRequired = true;

    protected void noLoginRequired() {
        loginRequired = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        coreManager = new CoreManager(this);
        // finish() only schedules the close, so the subclass's onCreate still continues after this
        // returns.
        if (loginRequired && !coreManager.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    public void addCoreStatusListener(CoreStatusListener listener) {
        // Calls back at once, since the CoreManager already exists once onCreate has run.
        listener.onCoreReady();
    }
}
