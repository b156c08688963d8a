/*
 * Reads the Friend passed as the serializable "friend" extra and shows a message screen titled
 * with its display name, with its user ID as the body.
 */
package com.pelveno.lqz.ui.message;

import android.os.Bundle;

import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 单聊：以对方（好友或我的设备）的名称为标题，显示对方的 ID（消息收发不在本程序中）
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Friend friend = (Friend) getIntent().getSerializableExtra("friend");
        showMessageScreen(friend.getShowName(), friend.getUserId());
    }
}
