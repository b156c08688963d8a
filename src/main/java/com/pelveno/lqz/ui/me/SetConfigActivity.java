/*
 * Edits the server address, prefilled with the saved value or AppConfig.HOSTHEA. On save it stores
 * the address, broadcasts CHANGE_CONFIG and starts SplashActivity so the new address is loaded. It
 * opens without sign-in, so the address can be set before logging in.
 */
package com.pelveno.lqz.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.almerel.weichat.ui.SplashActivity;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.PreferenceUtils;

/**
 * 设置服务器地址：保存后通知登录页关闭，并重新启动以加载新配置
 */
public class SetConfigActivity extends BaseActivity {

    public SetConfigActivity() {
        noLoginRequired();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_config);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.settings_server_address);
        final EditText address = findViewById(R.id.et_server_address);
        String saved = PreferenceUtils.getString(this, "server_address");
        // An empty or missing saved value shows the built-in default instead.
        address.setText(TextUtils.isEmpty(saved) ? AppConfig.HOSTHEA : saved);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = address.getText().toString().trim();
                // Adds a trailing slash, so "abc" is stored as "abc/"; an address already ending
                // in "/" is kept as it is.
                if (!value.endsWith("/")) {
                    value = value + "/";
                }
                PreferenceUtils.putString(SetConfigActivity.this, "server_address", value);
                // Sent before the restart so that receivers registered for CHANGE_CONFIG can close
                // first.
                sendBroadcast(new Intent("CHANGE_CONFIG"));
                startActivity(new Intent(SetConfigActivity.this, SplashActivity.class));
                finish();
            }
        });
    }
}
