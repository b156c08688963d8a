package com.pelveno.lqz.ui.message.multi;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 群组信息：显示调用方传来的群 ID
 */
public class RoomInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.room_info);
        ((TextView) findViewById(R.id.tv_message)).setText(getIntent().getStringExtra("userId"));
    }
}
