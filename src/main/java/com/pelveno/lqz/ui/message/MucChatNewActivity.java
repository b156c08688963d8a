package com.pelveno.lqz.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 群聊：以群名称为标题，显示群的 ID（消息收发不在本程序中）
 */
public class MucChatNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(getIntent().getStringExtra("nickName"));
        ((TextView) findViewById(R.id.tv_message)).setText(getIntent().getStringExtra("userId"));
    }
}
