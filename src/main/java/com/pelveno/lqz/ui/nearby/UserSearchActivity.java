package com.pelveno.lqz.ui.nearby;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 添加朋友：查找用户（聊天服务不在本应用中，此界面只显示标题与说明）
 */
public class UserSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.popup_add_friends);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.im_unavailable);
        TextView back = findViewById(R.id.tv_title_left);
        back.setText(R.string.web_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
