/*
 * Shows a fixed notice that registration is closed, using the shared message layout.
 */
package com.pelveno.lqz.ui.account;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    /**
     * Clears the login requirement before onCreate, so signed-out users see this screen instead of
     * being sent to login.
     */
    public RegisterActivity() {
        noLoginRequired();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.register);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.register_closed);
    }
}
