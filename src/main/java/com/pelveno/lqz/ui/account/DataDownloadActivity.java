package com.pelveno.lqz.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 登录后同步数据，完成后进入主界面
 */
public class DataDownloadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.data_downloading);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
