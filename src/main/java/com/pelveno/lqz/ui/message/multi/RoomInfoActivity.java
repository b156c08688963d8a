package com.pelveno.lqz.ui.message.multi;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 群组信息：显示调用方传来的群 ID
 */
public class RoomInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.room_info), getIntent().getStringExtra("userId"));
    }
}
