/*
 * A placeholder room page: it inflates the shared room-page layout and, once the activity exists,
 * puts the room-messages tip into its only text view.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.EasyFragment;

/**
 * 群聊的消息页：消息收发经聊天服务器，不在本程序中，只显示提示
 */
public class MuChatFragment extends EasyFragment {

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_room_page;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        ((TextView) findViewById(R.id.tv_room_page)).setText(R.string.room_messages_tip);
    }
}
