/*
 * Base for the app's screens, adding one helper that swaps in the title-and-message layout with a
 * working back button.
 */
package com.pelveno.lqz.ui.base;

import android.widget.TextView;

import com.pelveno.lqz.R;

/**
 * 界面基类
 */
public abstract class BaseActivity extends BaseLoginActivity {

    /**
     * 只有标题和一段说明的界面（R.layout.activity_message），左上角返回：本程序不含其服务的界面用它
     */
    protected void showMessageScreen(CharSequence title, CharSequence message) {
        setContentView(R.layout.activity_message);
        // The layout has its own title bar, so the action bar is hidden to avoid showing two.
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }
}
