package com.pelveno.lqz.ui.other;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 二维码名片：显示调用方传来的用户（或群组）ID
 */
public class QRcodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.my_qrcode);
        ((TextView) findViewById(R.id.tv_message)).setText(getString(getIntent().getBooleanExtra("isgroup", false) ? R.string.qrcode_group : R.string.qrcode_user, getIntent().getStringExtra("userid")));
    }
}
