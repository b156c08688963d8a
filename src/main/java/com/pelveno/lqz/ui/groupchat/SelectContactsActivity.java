/*
 * Shows only the create-group title and the chat-unavailable message through showMessageScreen,
 * with a back button.
 */
package com.pelveno.lqz.ui.groupchat;

import android.os.Bundle;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 发起群聊：选择联系人（聊天服务不在本应用中，此界面只显示标题与说明）
 */
public class SelectContactsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMessageScreen(getString(R.string.popup_create_group), getString(R.string.im_unavailable));
    }
}
