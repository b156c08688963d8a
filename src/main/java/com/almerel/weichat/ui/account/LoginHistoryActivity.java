/*
 * Shows the expired-login screen. It fills the shared message layout with a tip and the saved
 * user's telephone, and offers one button that opens LoginActivity.
 */
package com.almerel.weichat.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.User;
import com.pelveno.lqz.ui.account.LoginActivity;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 登录已失效：显示上次登录的账号，重新登录
 */
public class LoginHistoryActivity extends BaseActivity {

    public LoginHistoryActivity() {
        // Runs before any lifecycle method, because the constructor finishes before onCreate is
        // called.
        noLoginRequired();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.login);
        User user = coreManager.getSelf();
        // With no saved user the account line is empty, leaving only the tip.
        String account = user == null ? "" : user.getTelephone();
        ((TextView) findViewById(R.id.tv_message)).setText(getString(R.string.login_history_tip) + "\n" + account);
        Button login = findViewById(R.id.btn_action);
        login.setVisibility(View.VISIBLE);
        login.setText(R.string.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginHistoryActivity.this, LoginActivity.class));
                // Finishing here removes this screen, so going back from LoginActivity does not
                // return to it.
                finish();
            }
        });
    }
}
