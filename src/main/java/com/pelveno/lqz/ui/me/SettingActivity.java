/*
 * Shows the settings screen, titled with the setting string, whose only content is the signed-in
 * user's nickname from coreManager.
 */
package com.pelveno.lqz.ui.me;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 设置（显示当前账号）
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.setting), coreManager.getSelf().getNickName());
    }
}
