package com.pelveno.lqz.ui.contacts;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 我的群组
 */
public class GroupmyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.my_group);
        ((TextView) findViewById(R.id.tv_message)).setText("");
    }
}
