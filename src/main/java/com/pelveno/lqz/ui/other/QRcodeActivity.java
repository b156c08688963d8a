package com.pelveno.lqz.ui.other;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 二维码名片：显示调用方传来的用户（或群组）ID
 */
public class QRcodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.my_qrcode), getString(getIntent().getBooleanExtra("isgroup", false) ? R.string.qrcode_group : R.string.qrcode_user, getIntent().getStringExtra("userid")));
    }
}
