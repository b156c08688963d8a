/*
 * Nearby-people entry point that only shows its title and the chat-unavailable text through
 * showMessageScreen.
 */
package com.pelveno.lqz.ui.me;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 附近的人（聊天服务不在本应用中，此界面只显示标题与说明）
 */
public class NearPersonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.popup_near_person), getString(R.string.im_unavailable));
    }
}
