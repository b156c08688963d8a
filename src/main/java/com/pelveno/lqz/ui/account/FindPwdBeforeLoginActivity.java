/*
 * Shows a fixed forgot-password notice in the shared message layout, and can be opened without
 * being signed in.
 */
package com.pelveno.lqz.ui.account;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

public class FindPwdBeforeLoginActivity extends BaseActivity {

    /**
     * Set in the constructor because BaseLoginActivity.onCreate reads the flag, and that runs
     * before this class's onCreate body.
     */
    public FindPwdBeforeLoginActivity() {
        noLoginRequired();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.forget_password);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.forget_password_tip);
    }
}
