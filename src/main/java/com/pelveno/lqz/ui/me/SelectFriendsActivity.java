/*
 * Group-message entry point that shows only its title and the chat-unavailable text, with a back
 * button.
 */
package com.pelveno.lqz.ui.me;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 群发消息：选择好友（聊天服务不在本应用中，此界面只显示标题与说明）
 */
public class SelectFriendsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.popup_many_news), getString(R.string.im_unavailable));
    }
}
